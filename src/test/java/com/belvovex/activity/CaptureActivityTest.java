/*
 * Runs a scan from end to end. The search screen opens the capture screen for a result, and a QR
 * code drawn into a camera preview frame is fed to the capture screen's camera. The result the
 * capture screen finishes with is handed back to the search screen, whose number field must then
 * show the number at the end of the encoded text. nv21Frame builds that frame directly in the
 * camera's preview format.
 */
package com.belvovex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.widget.EditText;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.scan.ScanSearchActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

public class CaptureActivityTest extends AppTest {

    @Test
    public void qrFrameFromCameraReturnsNumberToScanSearch() throws Exception {
        // Both permissions are granted before either screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScanSearchActivity.class).putExtra("key_params_1", 2);
        ScanSearchActivity search = Robolectric.buildActivity(ScanSearchActivity.class, open).setup().get();
        search.findViewById(R.id.img_scan).performClick();
        waitUntil(() -> true);
        // The same request intent is passed to receiveResult later, which matches the result to
        // this request.
        Intent request = shadowOf(search).getNextStartedActivityForResult().intent;

        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
        SurfaceView surface = capture.findViewById(R.id.scanner_view);
        // Robolectric never creates the surface by itself, so the holder's callbacks are called by
        // hand to run what the screen does once its surface exists.
        for (android.view.SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        Camera camera = ReflectionHelpers.getField(capture, "mCamera");
        // The frame is built at the camera's preview size, so its byte length matches what the
        // preview callback receives.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(nv21Frame("http://cddt.zxwis.com/dt/q.do?n=100003", size.width, size.height));

        assertTrue(capture.isFinishing());
        ShadowActivity shadow = shadowOf(capture);
        // The capture screen's result code and data are passed to the search screen as if the
        // framework had returned them.
        shadowOf(search).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
        assertEquals("100003", ((EditText) search.findViewById(R.id.et_elevator_num)).getText().toString());
    }

    /** 白底黑码的 NV21 帧：亮度平面放二维码，色度平面取中间值 */
    private static byte[] nv21Frame(String text, int width, int height) throws Exception {
        // For a 640 × 480 preview, the side is 360, the buffer is 460800 bytes, and the code sits
        // at left 140, top 60.
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 holds a full-size luminance plane followed by interleaved chroma covering half as
        // many bytes again, hence 3/2 bytes per pixel.
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, 0, width * height, (byte) 255);
        // 128 is the neutral chroma value, so the frame has no colour.
        Arrays.fill(frame, width * height, frame.length, (byte) 128);
        int left = (width - side) / 2, top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                if (matrix.get(x, y)) {
                    // Dark modules become luminance 0 on the white plane.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
