// 替身：MagicIndicator 的 net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView（MagicIndicator 不在可用的仓库中）。
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * 一个页签标题（实现类应是 View），由 CommonNavigator 通知选中与否。
 */
public interface IPagerTitleView {

    /**
     * The library's version takes the index and the tab count.
     */
    void onSelected();

    void onDeselected();
}
