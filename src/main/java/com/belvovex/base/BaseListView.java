package com.belvovex.base;

import java.util.List;

/**
 * 基础列表View
 */
public interface BaseListView<D> extends BaseView {
    /* ---------------------------------------------- 加载 -------------------------------------------------------- */
    /**
     * 首次开始加载中
     */
    void startFirstLoad();

    /**
     * 自动加载更多
     */
    void startLoadMore();

    /**
     * 结束加载更多
     */
    void stopLoadMore();

    /* ---------------------------------------------- 状态View -------------------------------------------------------- */
    /**
     * 显示空数据View
     */
    void showEmptyView();

    /**
     * 显示加载异常View
     */
    void showErrorView(Throwable e);

    /**
     * 显示登录拦截
     */
    void showLoginView();

    /* ---------------------------------------------- 刷新与加载开关 -------------------------------------------------------- */
    /**
     * 开启刷新
     */
    void openRefresh();

    /**
     * 关闭刷新
     */
    void closeRefresh();

    /**
     * 开启加载更多
     */
    void openLoad();

    /**
     * 关闭加载更多
     */
    void closeLoad();

    /**
     * 设置List 刷新情况
     */
    void setList(List<D> list);

    /**
     * 填充更多数据
     */
    void addData(List<D> list);
}
