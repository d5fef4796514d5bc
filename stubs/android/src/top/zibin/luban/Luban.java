// 替身：Luban 图片压缩库的 top.zibin.luban.Luban（Luban 不在可用的仓库中）。
//
// Luban.with(context).load(路径或 Uri)….get()：同步地把每张载入的图片解码、按比例缩小到长边不超过 1280 像素、
// 以 JPEG（质量 80）写到 cacheDir/luban/ 下的新文件，按载入顺序返回这些文件（每次 load 一个）。
// 图片无法读取或解码时抛 IOException。
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        /**
         * String 路径或 Uri
         */
        private final List<Object> sources = new ArrayList<>();

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            sources.add(path);
            return this;
        }

        public Builder load(Uri uri) {
            sources.add(uri);
            return this;
        }

        /**
         * 压缩全部载入的图片（在调用线程上进行）
         */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            // Every image is re-encoded here, whereas the library by default returns files under
            // 100 KB unchanged. EXIF rotation is not applied either.
            for (Object source : sources) {
                files.add(compress(source));
            }
            return files;
        }

        private File compress(Object source) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = open(source)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("无法读取图片：" + source);
            }
            int sampleSize = 1;
            // The long side is capped at 1280 px with JPEG quality 80, whereas the library chooses
            // its own sample size and encodes at quality 60.
            while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap;
            try (InputStream in = open(source)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                throw new IOException("无法解码图片：" + source);
            }
            int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longSide > MAX_SIDE) {
                float scale = (float) MAX_SIDE / longSide;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
                bitmap.recycle();
                bitmap = scaled;
            }
            File dir = new File(context.getCacheDir(), "luban");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("无法创建目录：" + dir);
            }
            File out = File.createTempFile("luban_", ".jpg", dir);
            try (OutputStream os = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) {
                    throw new IOException("图片压缩失败：" + source);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private InputStream open(Object source) throws IOException {
            if (source instanceof Uri) {
                InputStream in = context.getContentResolver().openInputStream((Uri) source);
                if (in == null) {
                    throw new IOException("无法打开：" + source);
                }
                return in;
            }
            return new FileInputStream((String) source);
        }
    }
}
