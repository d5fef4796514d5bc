/*
 * Builds a MagicIndicator pager's indicator from a title array, and the title view for the tab at
 * index.
 */
package com.belvovex.common;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public interface IMagicIndicator {

    IPagerIndicator getIndicator(String[] list, Context context);

    IPagerTitleView getTitleView(String[] list, Context context, int index);
}
