/*
 * Loads an image address into an ImageView through Glide, either plainly or with one drawable
 * resource for both the loading and failed states; a single lazily created shared instance serves
 * all callers and holds no state.
 */
package com.belvovex.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide），地址可以是网络地址或本地文件路径
 */
public class GlideUtil {

    private static GlideUtil instance;

    public static GlideUtil getInstance() {
        if (null == instance) {
            synchronized (GlideUtil.class) {
                if (instance == null) {
                    instance = new GlideUtil();
                }
            }
        }
        return instance;
    }

    public void loadNormalPic(ImageView imageView, String url) {
        // Glide.with(imageView) ties the request to the view's host, and into cancels any earlier
        // request still pending on the same view.
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * 加载中和加载失败（含地址为空）时显示占位图
     */
    public void loadNormalPicWithHolder(ImageView imageView, String url, int placeholder) {
        Glide.with(imageView)
                .load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }
}
