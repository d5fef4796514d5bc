/*
 * Feeds image URLs to a Banner, loading each one into the holder's ImageView through GlideUtil.
 */
package com.belvovex.adapter;

import com.belvovex.util.GlideUtil;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;

/**
 * 轮播图的适配器：数据为图片地址，通过 setDatas 设置
 */
public class BasicBannerImgAdapter extends BannerImageAdapter<String> {

    public BasicBannerImgAdapter() {
        // The adapter starts with an empty list, so data can be supplied later.
        super(new ArrayList<>());
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        GlideUtil.getInstance().loadNormalPic(holder.imageView, data);
    }
}
