// 替身：MagicIndicator 的 net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator（MagicIndicator 不在可用的仓库中）。
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 页签底部的一条线，随 ViewPager 滚动在页签之间移动。
 * 模式 MODE_WRAP_CONTENT（1）时线和文字一样宽，其他值时和整个页签一样宽；线高单位为像素；颜色取第一个（按页签循环）。
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_WRAP_CONTENT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float lineHeight;
    private List<Integer> colors = new ArrayList<>();
    private List<Rect> tabBounds = new ArrayList<>();
    private List<Rect> contentBounds = new ArrayList<>();
    private int position;
    private float positionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> tabBounds, List<Rect> contentBounds) {
        this.tabBounds = tabBounds;
        this.contentBounds = contentBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Any mode other than 1 spans the whole tab, so the library's MODE_EXACTLY (2), a line of
        // fixed setLineWidth width, is not imitated.
        List<Rect> bounds = mode == MODE_WRAP_CONTENT ? contentBounds : tabBounds;
        if (bounds.isEmpty()) {
            return;
        }
        int last = bounds.size() - 1;
        Rect current = bounds.get(Math.min(Math.max(position, 0), last));
        Rect next = bounds.get(Math.min(Math.max(position + 1, 0), last));
        float left = current.left + (next.left - current.left) * positionOffset;
        float right = current.right + (next.right - current.right) * positionOffset;
        // The colour jumps from page to page here, whereas the library blends this page's and the
        // next page's colour by positionOffset.
        paint.setColor(colors.isEmpty() ? 0xFF000000 : colors.get(Math.max(position, 0) % colors.size()));
        canvas.drawRect(left, getHeight() - lineHeight, right, getHeight(), paint);
    }
}
