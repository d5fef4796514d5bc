/*
 * 后台替身：代替阿里云 OSS 的路径式对象存储（终端节点为 IP 时 OSS Android SDK 用 http://host/<bucket>/<对象键>）。
 * PUT 保存请求体（不校验签名），应答 200 + ETag + x-oss-request-id；GET / HEAD 取回内容并带 Content-Type；
 * 对象不存在时按 OSS 的 XML 错误格式应答 404 NoSuchKey。
 */
package com.belvovex.backend;

import com.belvovex.backend.Http.Reply;
import com.belvovex.backend.Http.Req;

import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

final class OssApi {

    private final Store db;

    OssApi(Store db) {
        this.db = db;
    }

    Reply handle(Req q, String rawKey) throws NoSuchAlgorithmException {
        String key = URLDecoder.decode(rawKey.replace("+", "%2B"), StandardCharsets.UTF_8);
        String requestId = Store.newToken().substring(0, 24).toUpperCase();
        if (key.isEmpty()) return error(400, "InvalidObjectName", "The specified object is not valid.", key, requestId);
        Reply reply;
        switch (q.method) {
            case "PUT":
                String type = q.headers.get("content-type");
                if (type == null || type.isEmpty() || type.startsWith("application/octet-stream")) {
                    String guess = URLConnection.guessContentTypeFromName(key);
                    type = guess != null ? guess : "application/octet-stream";
                }
                db.objects.put(key, q.body);
                db.objectTypes.put(key, type);
                reply = new Reply(200, new byte[0], "application/xml");
                break;
            case "GET":
            case "HEAD":
                byte[] data = db.objects.get(key);
                if (data == null) return error(404, "NoSuchKey", "The specified key does not exist.", key, requestId);
                reply = new Reply(200, data, db.objectTypes.get(key));
                break;
            // DELETE also lands here and gets 405 MethodNotAllowed in this stub. In OSS, DELETE on
            // an object key removes the object and answers 204 No Content.
            default:
                return error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.", key, requestId);
        }
        reply.headers.put("ETag", etag(db.objects.get(key)));
        reply.headers.put("x-oss-request-id", requestId);
        return reply;
    }

    private static String etag(byte[] data) throws NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder("\"");
        for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", b));
        return sb.append('"').toString();
    }

    private static Reply error(int status, String code, String message, String key, String requestId) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>" + BackendServer.HOST
                + "</HostId>\n  <Key>" + key.replace("&", "&amp;").replace("<", "&lt;") + "</Key>\n</Error>\n";
        Reply r = new Reply(status, xml.getBytes(StandardCharsets.UTF_8), "application/xml");
        r.headers.put("x-oss-request-id", requestId);
        return r;
    }
}
