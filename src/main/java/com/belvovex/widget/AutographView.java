/*
 * Records finger strokes into a single Path, which onDraw strokes with a round-capped black paint
 * about 3 dp wide. Each ACTION_DOWN starts a new sub-path, so earlier strokes stay until clear
 * resets the path. isSigned turns true only after a move or a lift, and getBitmap draws the same
 * path onto a white bitmap the size of the view.
 */
package com.belvovex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手写签名控件：手指在上面书写，getBitmap() 取出白底黑字的签名图片，clear() 清空重写
 */
public class AutographView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float lastX, lastY;
    /** 是否已经写过 */
    private boolean isSigned;

    public AutographView(Context context) {
        this(context, null);
    }

    public AutographView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutographView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The stroke width scales with density: 3 px at density 1 and 9 px at density 3.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                /*书写时不让父控件拦截滑动*/
                if (getParent() != null) {
                    // Without this, a scrolling parent could take over the gesture, and the pad
                    // would stop getting move events.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // The previous point becomes the control point and the midpoint becomes the end
                // point, which smooths the line: going from (10,10) to (60,40) adds a curve that
                // ends at (35,25).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                isSigned = true;
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                isSigned = true;
                break;
            default:
                // Other actions, such as a cancel or extra pointers, return true without moving
                // the last point or redrawing.
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    /**
     * 清空签名
     */
    public void clear() {
        path.reset();
        isSigned = false;
        invalidate();
    }

    /**
     * 获取签名图片（控件大小，白底），还没有签名时返回 null
     */
    public Bitmap getBitmap() {
        // The method gives null for a pad that has no strokes or hasn't been laid out yet, because
        // createBitmap rejects zero sizes.
        if (!isSigned || getWidth() <= 0 || getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
