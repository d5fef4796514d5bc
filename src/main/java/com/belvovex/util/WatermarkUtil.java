/*
 * Decodes the image file, draws the text on a mutable copy and writes the result back over the
 * same file as JPEG; a single lazily created shared instance holds no state.
 */
package com.belvovex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 给照片加文字水印（如拍照时间），画在图片左下角，结果写回原文件
 */
public class WatermarkUtil {

    private static WatermarkUtil instance;

    public static WatermarkUtil getInstance() {
        if (null == instance) {
            synchronized (WatermarkUtil.class) {
                if (instance == null) {
                    instance = new WatermarkUtil();
                }
            }
        }
        return instance;
    }

    /**
     * @param color 水印颜色（ARGB）
     * @param text  水印文字
     * @param path  图片路径
     * @return 加好水印的图片路径
     */
    public String addWatermark(int color, String text, String path) throws IOException {
        // decodeFile gives null when the file is missing or can't be decoded, and that case
        // surfaces as an IOException.
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            throw new IOException("图片读取失败：" + path);
        }
        // Canvas needs a mutable bitmap, so the image is copied as a mutable ARGB_8888 bitmap and
        // the decoded original is recycled at once.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        source.recycle();

        // 字号和边距随图片宽度变化
        float textSize = Math.max(bitmap.getWidth() / 20f, 12f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        Canvas canvas = new Canvas(bitmap);
        // The baseline sits half a text size in from the left and up from the bottom: a photo 4000
        // px wide gives size 200 and a baseline at x 100, y height minus 100, and any width under
        // 240 px uses the 12 px floor.
        canvas.drawText(StringUtil.replaceEmpty(text), textSize / 2, bitmap.getHeight() - textSize / 2, paint);

        try (FileOutputStream out = new FileOutputStream(path)) {
            // The file is always written as JPEG at quality 90, whatever its source format; the
            // finally block recycles the bitmap even when opening or writing the file fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            bitmap.recycle();
        }
        return path;
    }
}
