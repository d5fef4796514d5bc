// 替身：AndroidX ExifInterface 的 androidx.exifinterface.media.ExifInterface（该库不在可用的仓库中）。
// Glide 解码图片前用它读 EXIF 方向（new ExifInterface(InputStream).getAttributeInt）；这里交给框架自带的
// android.media.ExifInterface。
package androidx.exifinterface.media;

import java.io.IOException;
import java.io.InputStream;

public class ExifInterface {

    public static final String TAG_ORIENTATION = "Orientation";
    public static final int ORIENTATION_NORMAL = 1;

    private final android.media.ExifInterface exif;

    public ExifInterface(InputStream inputStream) throws IOException {
        exif = new android.media.ExifInterface(inputStream);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
