/*
 * Builds a tabbed maintenance statistics screen with one MaintainStatisticsFragment for each entry
 * of a resource parameter array, paged in a ViewPager and labelled by a MagicIndicator tab strip.
 * initData creates both adapters from the title and parameter arrays, and initView attaches them
 * to the views and binds indicator and pager together. The indicator adapter receives this
 * activity, which as IMagicIndicator builds each tab title and the underline indicator. Tapping a
 * tab moves the pager to that page.
 */
package com.belvovex.activity.statistics;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belvovex.R;
import com.belvovex.adapter.BasicMagicIndicatorAdapter;
import com.belvovex.adapter.BasicPagerAdapter;
import com.belvovex.base.BaseActivity;
import com.belvovex.base.BasePresenter;
import com.belvovex.common.IMagicIndicator;
import com.belvovex.databinding.ActivityMaintainStatisticsBinding;
import com.belvovex.fragment.statistics.MaintainStatisticsFragment;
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

/**
 * <pre>
 *      desc   : 维保统计
 * </pre>
 */
public class MaintainStatisticsActivity extends BaseActivity<BasePresenter<?>> implements IMagicIndicator, ViewPager.OnPageChangeListener {

    /**
     * Kept so that initView and the tab click listeners can reach magicIndicator and viewPager
     * after setContentView inflates it.
     */
    private ActivityMaintainStatisticsBinding binding;
    private BasicMagicIndicatorAdapter indicatorAdapter; // 标题适配器
    private BasicPagerAdapter pagerAdapter; // 页卡适配器

    @Override
    protected void setContentView() {
        binding = ActivityMaintainStatisticsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected int setResTitle() {
        return R.string.maintenance_statistics;
    }

    @Override
    protected void initData() {
        // 获取标题
        String[] titles = getResources().getStringArray(R.array.maintain_statistics_type);
        // 获取参数
        String[] params = getResources().getStringArray(R.array.maintain_statistics_params);
        // 1、处理页卡数据
        List<Fragment> fragments = new ArrayList<>();
        // Each parameter string becomes the "key_params_1" argument of its own fragment. The page
        // count therefore follows the parameter array while the labels come from the title array,
        // so the two arrays are paired by index.
        for (String param : params) {
            Bundle bundle = new Bundle();
            bundle.putString("key_params_1", param);
            fragments.add(MaintainStatisticsFragment.newInstance(bundle));
        }
        indicatorAdapter = new BasicMagicIndicatorAdapter(this, titles);
        pagerAdapter = new BasicPagerAdapter(getSupportFragmentManager(),
                1, fragments, titles);
    }

    @Override
    protected void initView() {
        // 指示器导航
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Uses the adapters built in initData, so they must already exist when this runs.
        commonNavigator.setAdapter(indicatorAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        // ViewPager
        binding.viewPager.setAdapter(pagerAdapter);
        // 绑定
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // Starts on the first tab; the indicator and pager were bound just above, so the tab strip
        // follows the page.
        binding.viewPager.setCurrentItem(0);
        // 设置页面滚动监听
        binding.viewPager.addOnPageChangeListener(this);
    }

    @Override
    public IPagerTitleView getTitleView(String[] elements, Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
        // replaceEmpty is given the fallback text "标题为空" for a missing title.
        String title = StringUtil.replaceEmpty(elements[index], "标题为空");
        simplePagerTitleView.setText(title);
        int normalColor = getResources().getColor(R.color.color_393939);
        int selectedColor = getResources().getColor(R.color.color_2699FB);
        // Each tab gets an equal share of the screen width, for example 1080 px across three
        // titles gives 360 px per tab; integer division drops any remainder.
        simplePagerTitleView.setWidth(UiUtil.getScreenWidth(this) / (elements.length));
        simplePagerTitleView.setNormalColor(normalColor);
        simplePagerTitleView.setSelectedColor(selectedColor);
        simplePagerTitleView.setTextSize(16);
        // index is final and captured separately for each tab, so each click selects its own page.
        simplePagerTitleView.setOnClickListener(view -> binding.viewPager.setCurrentItem(index));
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(String[] elements, Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_WRAP_CONTENT sizes the underline to the title text rather than the full tab width;
        // the line is 2.0F high and uses the selected-text colour.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setColors(getResources().getColor(R.color.color_2699FB));
        indicator.setLineHeight(2.0F);
        return indicator;
    }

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
