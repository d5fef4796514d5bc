// 替身：MagicIndicator 的 net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter（MagicIndicator 不在可用的仓库中）。
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * 给 CommonNavigator 提供页签数、每个页签的标题视图和指示器。
 */
public abstract class CommonNavigatorAdapter {

    /**
     * MagicIndicator's adapter also has notifyDataSetChanged and getTitleWeight, which this stub
     * leaves out.
     */
    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
