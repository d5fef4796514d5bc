/*
 * Tabbed repair screen in which each page is an ElevatorRepairFragment. Each entry of the
 * elevator_repair_params array becomes one page and receives that entry under key_params_1. The
 * elevator_repair_type strings label the tabs. initData builds the tab and pager adapters, and
 * initView then attaches them, so initView relies on initData having run first. The activity
 * supplies the tab title views and the underline through IMagicIndicator. The top-right text
 * action opens the scan search screen.
 */
package com.belvovex.activity.repair;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belvovex.R;
import com.belvovex.activity.scan.ScanSearchActivity;
import com.belvovex.adapter.BasicMagicIndicatorAdapter;
import com.belvovex.adapter.BasicPagerAdapter;
import com.belvovex.base.BaseActivity;
import com.belvovex.base.BasePresenter;
import com.belvovex.common.IMagicIndicator;
import com.belvovex.databinding.ActivityElevatorRepairBinding;
import com.belvovex.fragment.repair.ElevatorRepairFragment;
import com.belvovex.util.StringUtil;
import com.belvovex.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ElevatorRepairActivity extends BaseActivity<BasePresenter<?>> implements IMagicIndicator, ViewPager.OnPageChangeListener {
    /**
     * Set in setContentView and later used by initView and by the tab click listeners, so it must
     * be inflated before either runs.
     */
    private ActivityElevatorRepairBinding binding;
    private BasicMagicIndicatorAdapter indicatorAdapter;
    private BasicPagerAdapter pagerAdapter;

    @Override
    protected void initData() {
        String[] titleArray = getResources().getStringArray(R.array.elevator_repair_type);
        String[] paramsArray = getResources().getStringArray(R.array.elevator_repair_params);
        List<Fragment> fragmentList = new ArrayList<>();
        // Page i gets params[i] and is titled titleArray[i], so the two string arrays must keep
        // the same length and order.
        for (String params : paramsArray) {
            Bundle bundle = new Bundle();
            bundle.putString("key_params_1",params);
            fragmentList.add(ElevatorRepairFragment.newInstance(bundle));
        }
        // The indicator adapter calls back into this activity's getTitleView and getIndicator to
        // build each tab and the underline.
        indicatorAdapter = new BasicMagicIndicatorAdapter(this, titleArray);
        pagerAdapter = new BasicPagerAdapter(getSupportFragmentManager(), 1, fragmentList, titleArray);
    }

    @Override
    protected void onTextMoreClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_params_1", 1);
        startActivityWithBundle(ScanSearchActivity.class, bundle, false);
    }

    @Override
    protected void initView() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(indicatorAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        binding.viewPager.setAdapter(pagerAdapter);
        // ViewPagerHelper keeps the highlighted tab in step with swipes. Tab taps go the other way
        // through the listener set in getTitleView.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // 选中第一项
        binding.viewPager.setCurrentItem(0);
        binding.viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void setContentView() {
        // The generated binding is kept so views can be reached by field instead of findViewById.
        binding = ActivityElevatorRepairBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected int setResTitle() {
        return R.string.elevator_repair;
    }

    @Override
    protected boolean isNeedTextMore() {
        // Turns on the title bar's text action. Its label comes from setTextMoreRes, and a tap
        // calls onTextMoreClick.
        return true;
    }

    @Override
    protected int setTextMoreRes() {
        return R.string.layout_scan;
    }

    @Override
    public IPagerTitleView getTitleView(String[] titleArray, Context context, int index) {
        SimplePagerTitleView titleView = new SimplePagerTitleView(context);
        // A blank title falls back to the "标题为空" placeholder, so the tab never renders empty.
        titleView.setText(StringUtil.replaceEmpty(titleArray[index], "标题为空"));
        int normalColor = getResources().getColor(R.color.color_393939);
        int selectedColor = getResources().getColor(R.color.color_2699FB);
        // Every tab gets an equal share of the screen width. For example, a 1080 px screen with 3
        // titles gives 360 px per tab.
        titleView.setWidth(UiUtil.getScreenWidth(this) / titleArray.length);
        titleView.setNormalColor(normalColor);
        titleView.setSelectedColor(selectedColor);
        titleView.setTextSize(16);
        // The index is captured per tab, so tapping tab 2 selects page 2.
        titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(String[] titleArray, Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT makes the underline as wide as the title text instead of the whole
        // tab.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        linePagerIndicator.setColors(getResources().getColor(R.color.color_2699FB));
        linePagerIndicator.setLineHeight(2);
        return linePagerIndicator;
    }

    /**
     * No page event needs handling here, because tab highlighting is already synced by
     * ViewPagerHelper.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
