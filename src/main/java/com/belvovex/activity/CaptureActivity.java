/*
 * Scans a QR code from the live camera preview and hands its text back to the caller as an
 * activity result. The SurfaceHolder callbacks drive the camera: it opens when the preview surface
 * is created and closes when the surface is destroyed or the activity ends. Frames are requested
 * one at a time with a one-shot preview callback. Each frame is decoded, and only a failure
 * requests the next one, so at most one decode runs per frame and decoding stops once a code is
 * found. mCamera is shared state that every path null-checks, and the flash toggle works only
 * while it is open.
 */
package com.belvovex.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Vibrator;
import android.view.SurfaceHolder;

import com.belvovex.base.BaseActivity;
import com.belvovex.base.BasePresenter;
import com.belvovex.common.Constant;
import com.belvovex.databinding.ActivityScannerBinding;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.Logger;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：二维码扫描界面，解析相机预览帧，结果以 qr_scan_result 返回
 */
public class CaptureActivity extends BaseActivity<BasePresenter<?>> implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private ActivityScannerBinding binding;
    private Camera mCamera;
    /**
     * One reader is reused for every frame; its hints are set once in initData and its state is
     * reset after each decode.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * 闪光灯是否打开
     */
    private boolean isFlashOn = false;

    @Override
    protected void setContentView() {
        binding = ActivityScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {
        // 只识别二维码
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limiting formats to QR_CODE keeps the reader from trying other barcode decoders on every
        // frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        // Text bytes in a code are decoded as UTF-8 wherever the format leaves the encoding open.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    protected void initView() {
        // 预览界面创建后再打开相机
        binding.scannerView.getHolder().addCallback(this);
        // switchFlash ignores clicks while no camera is open.
        CommonUtil.setOnClickListener(v -> switchFlash(), binding.btnFlash);
    }

    @Override
    protected String setStringTitle() {
        return "扫一扫";
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // openCamera returns early if a camera is already held, so a repeated surfaceCreated does
        // not open a second one.
        openCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    @Override
    protected void onDestroy() {
        // closeCamera does nothing when surfaceDestroyed has already released the camera, so
        // calling it twice is harmless.
        closeCamera();
        super.onDestroy();
    }

    private void openCamera(SurfaceHolder holder) {
        if (mCamera != null) {
            return;
        }
        try {
            // Camera.open with no id opens the first back-facing camera and returns null if there
            // is none, which the next check handles; a busy camera or a denied permission throws
            // RuntimeException instead.
            mCamera = Camera.open();
            if (mCamera == null) {
                showToast("未找到可用的相机");
                finish();
                return;
            }
            // 界面固定竖屏
            mCamera.setDisplayOrientation(90);
            // Continuous-picture focus is applied only when the device lists it, so setParameters
            // never receives an unsupported mode.
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            // The one-shot callback delivers only the next preview frame; onPreviewFrame
            // re-registers it after each failed decode, which forms the frame loop.
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            mCamera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            // Any failure while opening or configuring releases whatever was opened, tells the
            // user, and finishes without setResult, so the caller receives RESULT_CANCELED.
            Logger.e(e);
            closeCamera();
            showToast("相机打开失败，请检查相机权限");
            finish();
        }
    }

    private void closeCamera() {
        if (mCamera == null) {
            return;
        }
        // The callback is cleared before release so that no further frames are delivered for a
        // released camera.
        mCamera.setPreviewCallback(null);
        mCamera.stopPreview();
        mCamera.release();
        // Nulling the field lets openCamera open again and makes onPreviewFrame and switchFlash
        // ignore late calls.
        mCamera = null;
        // Releasing the camera turns the torch off, so the flag is reset to match.
        isFlashOn = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // A frame that arrives after closeCamera is dropped because mCamera is already null.
        if (data == null || mCamera == null) {
            return;
        }
        // decode treats the buffer as a full-frame luminance plane of exactly width*height bytes.
        // For example, a 1280x720 preview reads the first 921600 bytes of the NV21 buffer.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        // A null text means this frame held no readable code.
        if (text == null) {
            // 未识别到，继续取下一帧
            mCamera.setOneShotPreviewCallback(this);
            return;
        }
        // The loop is not re-armed on success, so no more frames are decoded.
        onScanSuccess(text);
    }

    /**
     * 解析一帧 NV21 预览数据（亮度平面在前），失败返回 null
     */
    private String decode(byte[] data, int width, int height) {
        try {
            // The crop spans the whole frame from (0,0) with no horizontal flip, and the frame
            // keeps the sensor's orientation rather than the 90-degree display rotation.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            // decodeWithState keeps the hints set in initData, whereas plain decode would replace
            // them.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            // Not-found, checksum and format failures all extend ReaderException, and a size
            // mismatch raises IllegalArgumentException; either one means the next frame is tried.
            return null;
        } finally {
            // reset runs on every path so that state from one frame's attempt does not carry into
            // the next.
            reader.reset();
        }
    }

    private void onScanSuccess(String text) {
        // Vibration is skipped when the service is unavailable; Vibrator.vibrate(long) reads
        // Constant.VIBRATE_DURATION in milliseconds.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(Constant.VIBRATE_DURATION);
        }
        // The camera is released before finishing, so it is already free when the caller receives
        // the result.
        closeCamera();
        Intent intent = new Intent();
        // Callers read the decoded text under Constant.INTENT_EXTRA_KEY_QR_SCAN in
        // onActivityResult with RESULT_OK.
        intent.putExtra(Constant.INTENT_EXTRA_KEY_QR_SCAN, text);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 打开/关闭闪光灯
     */
    private void switchFlash() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        // Torch support is checked on each tap; on a device without FLASH_MODE_TORCH the user gets
        // a message and the flag stays unchanged.
        if (flashModes == null || !flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
            showToast("该设备不支持闪光灯");
            return;
        }
        // The flag is flipped before the mode is applied, so it tracks the requested state;
        // turning the torch off uses FLASH_MODE_OFF.
        isFlashOn = !isFlashOn;
        parameters.setFlashMode(isFlashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(parameters);
    }
}
