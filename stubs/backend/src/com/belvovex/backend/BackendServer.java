/*
 * 后台替身（stand-in）：代替 App 连接的三个远端服务，用 JDK 自带的 com.sun.net.httpserver 在 127.0.0.1:18080 提供
 *  1. App 业务接口（MainService 的全部路由，路径无前缀，Authorization: Bearer <token>）；
 *  2. 萤石开放平台：取 token POST /ez/api/lapp/token/get、查设备 POST /ez/api/lapp/device/info（按序列号）；
 *  3. 阿里云 OSS 的路径式对象存储 PUT/GET /belvovex/<对象键>；
 *  4. 崩溃上报 POST /bugly：保存请求体，应答 200。
 * 数据在内存中，启动时读 stubs/backend/seed.json（可用系统属性 backend.seed 指定别的文件）。
 * 短信验证码不经网络发出：打印到标准输出，并可由 BackendServer.lastCode(手机号) 读取。
 * 启动：main()（阻塞）；测试中：BackendServer.start() / reset() / stop()。
 */
package com.belvovex.backend;

import com.belvovex.backend.Http.Reply;
import com.belvovex.backend.Http.Req;
import com.belvovex.backend.Http.Route;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18080;
    /** 对象存储的桶名（与 App 的 oss_bucket 设置一致） */
    public static final String BUCKET = "belvovex";
    /** 验证码有效期 5 分钟 */
    private static final long CODE_TTL = 5 * 60 * 1000L;

    private static BackendServer instance;
    /** 手机号 → 最近一次下发的验证码 */
    private static final Map<String, SmsCode> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final ExecutorService executor;
    private Store store;
    private Map<String, Entry> routes;
    private OssApi oss;
    private EzApi ez;

    private static final class SmsCode {
        final String code;
        final String purpose;
        final long expiresAt;

        SmsCode(String code, String purpose, long expiresAt) {
            this.code = code;
            this.purpose = purpose;
            this.expiresAt = expiresAt;
        }
    }

    /** 路由访问级别 */
    private static final int PUBLIC = 0, LOGIN = 1, LOGIN_HTTP = 2;

    private static final class Entry {
        final Route route;
        final int access;

        Entry(Route route, int access) {
            this.route = route;
            this.access = access;
        }
    }

    /** 各业务区注册路由用 */
    static final class Routes {
        private final Map<String, Entry> map = new HashMap<>();

        /** 无需登录 */
        void pub(String key, Route r) {
            map.put(key, new Entry(r, PUBLIC));
        }

        /** 需登录；未登录时 HTTP 200 + 信封 code 400 */
        void auth(String key, Route r) {
            map.put(key, new Entry(r, LOGIN));
        }

        /** 需登录；未登录时 HTTP 401（App 不看这两个接口的 code） */
        void strict(String key, Route r) {
            map.put(key, new Entry(r, LOGIN_HTTP));
        }
    }

    private BackendServer() throws IOException {
        load();
        server = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        System.out.println("[backend] 已启动 http://" + HOST + ":" + PORT + "/ ，种子文件 " + seedPath().toAbsolutePath());
    }

    private void load() throws IOException {
        store = new Store(seedPath());
        Routes r = new Routes();
        new UserApi(store).register(r);
        new ElevatorApi(store).register(r);
        new MaintainApi(store).register(r);
        new ServiceApi(store).register(r);
        new SuperviseApi(store).register(r);
        r.pub("POST bugly", q -> {
            store.crashReports.add(q.body);
            return new Reply(200, new byte[0], "text/plain");
        });
        routes = r.map;
        oss = new OssApi(store);
        ez = new EzApi(store);
    }

    private static Path seedPath() {
        String p = System.getProperty("backend.seed");
        if (p != null) return Paths.get(p);
        Path def = Paths.get("stubs", "backend", "seed.json");
        return Files.exists(def) ? def : Paths.get("seed.json");
    }

    // ---------------- 静态 API（main 与测试用） ----------------

    /** 启动（已启动则直接返回正在运行的实例） */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new UncheckedIOException("后台替身启动失败", e);
            }
        }
        return instance;
    }

    /** 停止并释放端口 */
    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop(0);
            instance.executor.shutdownNow();
            instance = null;
            System.out.println("[backend] 已停止");
        }
    }

    /** 丢弃所有运行中写入的数据（用户、令牌、验证码、记录、对象），重新读种子文件 */
    public static synchronized void reset() {
        BackendServer s = start();
        synchronized (s) {
            try {
                s.load();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        CODES.clear();
    }

    /** 最近一次发给该手机号的短信验证码（注册或找回密码），没有则 null */
    public static String lastCode(String phone) {
        SmsCode c = CODES.get(phone);
        return c == null ? null : c.code;
    }

    /** 启动并阻塞，直到进程被结束 */
    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    // ---------------- 验证码 ----------------

    /** 生成 6 位验证码，"发短信"即打印到标准输出 */
    static String issueCode(String phone, String purpose) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        CODES.put(phone, new SmsCode(code, purpose, System.currentTimeMillis() + CODE_TTL));
        System.out.println("[backend] 短信验证码（" + purpose + "） 手机号 " + phone + " ： " + code);
        return code;
    }

    /** 校验并作废验证码 */
    static boolean checkCode(String phone, String purpose, String code) {
        SmsCode c = CODES.get(phone);
        if (c == null || code == null || !c.purpose.equals(purpose) || c.expiresAt < System.currentTimeMillis()
                || !c.code.equals(code.trim())) {
            return false;
        }
        CODES.remove(phone);
        return true;
    }

    // ---------------- 分发 ----------------

    private void handle(HttpExchange ex) {
        try (ex) {
            Reply reply;
            try {
                Req r = new Req(ex);
                synchronized (this) {
                    reply = dispatch(r);
                }
            } catch (IOException e) {
                // 连接已断（读请求体失败，或路由读写时断开）：不再应答
                System.out.println("[backend] 连接中断：" + e);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.json(500, Reply.envelope(500, "服务器内部错误：" + e));
            }
            send(ex, reply);
        } catch (IOException e) {
            System.out.println("[backend] 应答发送失败：" + e);
        }
    }

    private Reply dispatch(Req r) throws Exception {
        if (r.path.startsWith(BUCKET + "/")) return oss.handle(r, r.path.substring(BUCKET.length() + 1));
        if (r.path.startsWith("ez/api/")) return ez.handle(r, r.path.substring("ez/api/".length()));
        Entry e = routes.get(r.method + " " + r.path);
        if (e == null) return Reply.json(404, Reply.envelope(404, "接口不存在：" + r.method + " /" + r.path));
        String userId = r.token.isEmpty() ? null : store.tokens.get(r.token);
        r.user = userId == null ? null : store.user(userId);
        if (r.user == null && e.access != PUBLIC) {
            JsonObject body = Reply.envelope(400, "未登录或登录已过期");
            return Reply.json(e.access == LOGIN_HTTP ? 401 : 200, body);
        }
        return e.route.handle(r);
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head && reply.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body);
            }
        }
    }
}
