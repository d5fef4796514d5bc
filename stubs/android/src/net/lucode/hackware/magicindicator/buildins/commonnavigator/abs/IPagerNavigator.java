// 替身：MagicIndicator 的 net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerNavigator（MagicIndicator 不在可用的仓库中）。
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * 放进 MagicIndicator 的导航器，接收 ViewPager 的滚动与选中。
 */
public interface IPagerNavigator {

    /**
     * 被 MagicIndicator.setNavigator 装上时调用，在这里建立标题与指示器
     */
    void onAttachToMagicIndicator();

    /**
     * The library's interface also declares detach and scroll-state callbacks.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
