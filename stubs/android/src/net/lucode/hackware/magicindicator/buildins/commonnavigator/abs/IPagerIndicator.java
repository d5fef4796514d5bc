// 替身：MagicIndicator 的 net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator（MagicIndicator 不在可用的仓库中）。
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * 页签下的指示器（实现类应是 View，铺满整个导航器），跟随 ViewPager 的滚动。
 */
public interface IPagerIndicator {

    /**
     * 各页签的位置（导航器坐标）
     *
     * @param tabBounds     每个页签的范围
     * @param contentBounds 每个页签里文字的范围
     */
    void onPositionDataProvide(List<Rect> tabBounds, List<Rect> contentBounds);

    /**
     * The library's version also passes positionOffsetPixels.
     */
    void onPageScrolled(int position, float positionOffset);
}
