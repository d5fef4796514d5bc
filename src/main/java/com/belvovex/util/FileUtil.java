/*
 * Builds image file paths in the app's picture directory and writes bitmaps there. getPictureDir
 * picks the external files Pictures directory, falls back to the internal files directory when
 * external storage is unavailable, and creates the directory if it is missing. createImgFile and
 * saveImageAsBitmap both resolve names against it.
 */
package com.belvovex.util;

import android.graphics.Bitmap;
import android.os.Environment;

import com.belvovex.MineApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件工具：文件放在应用的外部文件目录 Pictures 下（FileProvider 的 external-files-path），
 * 没有外部存储时放在应用的 files 目录下
 */
public class FileUtil {

    /**
     * 创建相机拍照用的图片文件
     */
    public static File createImgFile() {
        // Only the File object is created, not the file; two calls that get the same
        // TimeUtil.getDateFormat value produce the same name.
        return new File(getPictureDir(), String.format("IMG_%s.jpg", TimeUtil.getDateFormat()));
    }

    /**
     * 将图片保存为 png 文件
     *
     * @param name   文件名（不带后缀）
     * @param bitmap 图片
     * @return 文件的绝对路径
     */
    public static String saveImageAsBitmap(String name, Bitmap bitmap) throws IOException {
        File file = new File(getPictureDir(), name + ".png");
        // try-with-resources closes the stream even when compress fails or throws; an existing
        // file with the same name is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value has no effect for PNG, which is lossless; a false return from
            // compress means encoding failed and becomes an IOException carrying the path.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("图片保存失败：" + file.getAbsolutePath());
            }
        }
        return file.getAbsolutePath();
    }

    private static File getPictureDir() {
        File dir = MineApplication.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = MineApplication.getApplication().getFilesDir();
        }
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories.
            dir.mkdirs();
        }
        return dir;
    }
}
