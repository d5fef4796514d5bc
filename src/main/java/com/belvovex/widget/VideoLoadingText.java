/*
 * A TextView subclass that adds nothing of its own: each of the three standard view constructors
 * passes straight to TextView, so it behaves exactly like a plain TextView.
 */
package com.belvovex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 视频加载时显示进度百分比的文字（如 "40%"），由视频界面设置文字和显示状态
 */
public class VideoLoadingText extends TextView {

    public VideoLoadingText(Context context) {
        super(context);
    }

    public VideoLoadingText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoLoadingText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
