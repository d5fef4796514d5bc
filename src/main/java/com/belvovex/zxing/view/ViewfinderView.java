/*
 * Draws a fixed scan frame over the camera preview on every onDraw. It sizes a centred square from
 * the view's current size, darkens the four bands around it with a translucent fill, then strokes
 * a 1 dp white border and adds corner brackets. One Paint is reused, so each stage sets its own
 * style and colour first; apart from the Rect it refills, nothing is kept between frames.
 */
package com.belvovex.zxing.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫码界面盖在相机预览上的取景框：中间一个正方形扫描框（白色边框和四个角），框外为半透明遮罩
 */
public class ViewfinderView extends View {

    /** 框外遮罩的颜色 */
    private static final int MASK_COLOR = 0x60000000;
    /** 四个角的颜色 */
    private static final int CORNER_COLOR = 0xFF2699FB;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private final float density;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        /*扫描框边长为短边的五分之三，居中*/
        int side = Math.min(width, height) * 3 / 5;
        // For a 1080 × 1920 view the side is 1080 * 3 / 5, which is 648, giving left 216 and top
        // (1920 - 648) / 2, which is 636.
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        frame.set(left, top, left + side, top + side);

        /*框外遮罩*/
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // The four bands cover the area outside the frame without overlapping, so no pixel gets
        // the translucent mask twice: full-width strips lie above and below, and the side strips
        // are only as tall as the frame.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        /*白色边框*/
        paint.setStyle(Paint.Style.STROKE);
        // A 1 dp stroke, centred on the frame's edges.
        paint.setStrokeWidth(density);
        paint.setColor(Color.WHITE);
        canvas.drawRect(frame, paint);

        /*四个角*/
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(CORNER_COLOR);
        // At density 3, each bracket arm is 48 px long and 9 px thick.
        int length = (int) (16 * density);
        int thick = (int) (3 * density);
        // Each corner is two rectangles, one horizontal and one vertical, both flush with the
        // frame's outer edges.
        canvas.drawRect(frame.left, frame.top, frame.left + length, frame.top + thick, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + length, paint);
        canvas.drawRect(frame.right - length, frame.top, frame.right, frame.top + thick, paint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + length, paint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + length, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - length, frame.left + thick, frame.bottom, paint);
        canvas.drawRect(frame.right - length, frame.bottom - thick, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - thick, frame.bottom - length, frame.right, frame.bottom, paint);
    }
}
