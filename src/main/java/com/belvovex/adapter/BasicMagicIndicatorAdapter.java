/*
 * Connects MagicIndicator's navigator to the hosting screen. The tab count comes from the title
 * array, while each title view and the indicator are built by the IMagicIndicator callbacks, which
 * receive the full title array.
 */
package com.belvovex.adapter;

import android.content.Context;

import com.belvovex.common.IMagicIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * MagicIndicator 的标题适配器：每个标题一个 tab，标题控件和指示器由界面（IMagicIndicator）创建
 */
public class BasicMagicIndicatorAdapter extends CommonNavigatorAdapter {

    private final IMagicIndicator magicIndicator;
    private final String[] titles;

    public BasicMagicIndicatorAdapter(IMagicIndicator magicIndicator, String[] titles) {
        this.magicIndicator = magicIndicator;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null title array yields zero tabs, so the navigator never asks for a title view.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // index runs from 0 to getCount()-1, so it always falls within titles.
        return magicIndicator.getTitleView(titles, context, index);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return magicIndicator.getIndicator(titles, context);
    }
}
