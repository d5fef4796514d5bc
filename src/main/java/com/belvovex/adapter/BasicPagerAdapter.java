/*
 * Pages a fixed list of Fragments in a ViewPager, with optional titles matched to pages by index.
 */
package com.belvovex.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页卡适配器：每页一个 Fragment，标题与页卡按下标对应
 */
public class BasicPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    /**
     * @param behavior 传 1 即 BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
     */
    public BasicPagerAdapter(@NonNull FragmentManager fm, int behavior, List<Fragment> fragments, String[] titles) {
        // behavior goes straight to FragmentPagerAdapter; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED.
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position stays below getCount, which is 0 for a null list, so this is only reached with
        // a non-null list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The title array may be shorter than the page list; for example, with 3 pages and 2
        // titles, page 2 gets a null title.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
