/*
 * Builds a paged list screen on top of the activity base. initData creates the adapter and wires
 * its headers, footers, animation and click listeners. initView, which the base runs next, finds
 * the RecyclerView and refresh layout, configures refresh, sets the layout manager and attaches
 * the adapter. doBusiness asks the presenter for the current page; pull-to-refresh resets page to
 * 0 and load-more increments it before each requestApi call. The presenter drives the screen back
 * through the BaseListView methods, which replace or append data, swap the adapter's empty view
 * between loading, empty and error layouts, and switch refresh and load-more on or off.
 */
package com.belvovex.base;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.util.CommonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListActivity<D, P extends BaseListPresenter<D, ?>> extends BaseActivity<P> implements BaseListView<D> {

    /**
     * Private, so subclasses change refresh state only through the open, close, start and stop
     * methods.
     */
    private SmartRefreshLayout mRefresh;
    /**
     * Index of the page last requested: starts at 0, reset by onRefresh and raised by onLoadMore.
     */
    protected int page = 0;
    protected RecyclerView mRecyclerView;
    protected BaseQuickAdapter<D, BaseViewHolder> mAdapter;

    @Override
    protected void initData() {
        // Runs from the base onCreate before initView, so the adapter already exists when the
        // RecyclerView is found and given it.
        mAdapter = setAdapter();
        configAdapter();
    }

    @Override
    protected void initView() {
        // The layout is expected to provide both ids, because the calls below use these views
        // directly.
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefresh = findViewById(R.id.smart_refresh_layout);
        configSmartRefresh();
        setRecyclerViewManager();
        setRecyclerViewAdapter();
    }

    @Override
    protected void doBusiness() {
        // Requests the starting page, which is 0 unless a subclass changed page earlier.
        mPresenter.requestApi(page);
    }

    @Override
    public void startLoadMore() {
        mRefresh.autoLoadMore();
    }

    @Override
    public void stopLoadMore() {
        mRefresh.finishLoadMore();
    }

    @Override
    public void startFirstLoad() {
        // The adapter's empty view doubles as the loading indicator while the list has no items.
        mAdapter.setEmptyView(initLoadingView());
    }

    @Override
    public void startRefresh() {
        mRefresh.autoRefresh();
    }

    @Override
    public void stopRefresh() {
        mRefresh.finishRefresh();
    }

    @Override
    public void showEmptyView() {
        mAdapter.setEmptyView(initEmptyView());
    }

    @Override
    public void openRefresh() {
        mRefresh.setEnableRefresh(true);
    }

    @Override
    public void closeRefresh() {
        mRefresh.setEnableRefresh(false);
    }

    @Override
    public void openLoad() {
        mRefresh.setEnableLoadMore(true);
    }

    @Override
    public void closeLoad() {
        mRefresh.setEnableLoadMore(false);
    }

    @Override
    public void setList(List<D> list) {
        // setList replaces all items, while addData below appends after the current ones.
        mAdapter.setList(list);
    }

    @Override
    public void addData(List<D> list) {
        mAdapter.addData(list);
    }

    @Override
    public void showErrorView(Throwable throwable) {
        mAdapter.setEmptyView(initErrorView());
    }

    @Override
    public void showLoginView() {

    }

    /**
     * 设置适配器
     */
    protected BaseQuickAdapter<D, BaseViewHolder> setAdapter() {
        // Both convert overloads forward to convertItem, so subclasses can fill rows without
        // subclassing the adapter; the payload overload serves partial updates.
        return new BaseQuickAdapter<D, BaseViewHolder>(getItemRes()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, D item) {
                convertItem(helper, item);
            }

            @Override
            protected void convert(@NonNull BaseViewHolder helper, D item, @NonNull List<?> payloads) {
                convertItem(helper, item, payloads);
            }
        };
    }

    /**
     * 设置Adapter自带动画类型
     */
    protected BaseQuickAdapter.AnimationType setAdapterAnimationDefault() {
        return BaseQuickAdapter.AnimationType.AlphaIn;
    }

    /**
     * 设置RecyclerView布局类型
     */
    protected RecyclerView.LayoutManager setLayoutManager() {
        return new LinearLayoutManager(this);
    }

    protected void setRecyclerViewManager() {
        RecyclerView.LayoutManager layoutManager = setLayoutManager();
        mRecyclerView.setLayoutManager(layoutManager);
    }

    protected void setRecyclerViewAdapter() {
        mRecyclerView.setAdapter(mAdapter);
    }


    /**
     * 设置SmartRefresh
     */
    protected void configSmartRefresh() {
        // The two gestures go to onRefresh and onLoadMore, which keep page in step. Both gestures
        // start disabled here until openRefresh or openLoad is called.
        mRefresh.setOnRefreshListener(this::onRefresh);
        mRefresh.setOnLoadMoreListener(this::onLoadMore);
        //关闭滑到底部自动加载更多
        mRefresh.setEnableAutoLoadMore(false);
        //加载数据不可点击列表
        mRefresh.setDisableContentWhenLoading(true);
        //刷新数据不可点击列表
        mRefresh.setDisableContentWhenRefresh(true);
        //默认关闭上拉下拉
        closeLoad();
        closeRefresh();
    }

    /**
     * 初始化加载View
     */
    protected View initLoadingView() {
        // Each call inflates a fresh view against the RecyclerView without attaching it, because
        // the adapter hosts it as its empty view.
        View loadingView = LayoutInflater.from(this).inflate(R.layout.loading_view, mRecyclerView, false);
        CommonUtil.setOnClickListener(this::onLoadViewClick, loadingView);
        return loadingView;
    }

    /**
     * 初始化空白View
     */
    protected View initEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, mRecyclerView, false);
        CommonUtil.setOnClickListener(this::onEmptyViewClick, emptyView);
        return emptyView;
    }

    /**
     * 初始化错误View
     */
    protected View initErrorView() {
        View errorView = LayoutInflater.from(this).inflate(R.layout.error_view, mRecyclerView, false);
        CommonUtil.setOnClickListener(this::onErrorViewClick, errorView);
        return errorView;
    }

    /**
     * 设置适配器头尾布局
     */
    protected List<View> addHeaderView() {
        return new ArrayList<>();
    }

    protected List<View> addFooterView() {
        return new ArrayList<>();
    }

    /**
     * 初始化点击事件
     */
    protected void onLoadViewClick(View v) {

    }

    protected void onEmptyViewClick(View v) {

    }

    protected void onErrorViewClick(View v) {
        // Retrying after an error re-requests the same page; for example, a failed load-more at
        // page 3 asks for page 3 again.
        mPresenter.requestApi(page);
    }

    protected void onLoginViewClick(View v) {

    }

    /**
     * 刷新
     */
    protected void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Without a presenter, as after onDestroy clears it, the gesture is ignored and page keeps
        // its value.
        if (mPresenter == null) {
            return;
        }
        page = 0;
        mPresenter.requestApi(page);
    }

    /**
     * 加载
     */
    protected void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (mPresenter == null) {
            return;
        }
        // Incremented before the request: starting from page 0, two load-mores leave page at 2,
        // and a refresh then sets it back to 0.
        page++;
        mPresenter.requestApi(page);
    }


    /**
     * 配置适配器
     */
    protected void configAdapter() {
        //头布局
        List<View> headerList = addHeaderView();
        //尾布局
        List<View> footerList = addFooterView();
        // Headers and footers are added in list order, before the animation and click listeners
        // are set.
        for (View view : headerList) {
            mAdapter.addHeaderView(view);
        }
        for (View view : footerList) {
            mAdapter.addFooterView(view);
        }
        mAdapter.setHeaderWithEmptyEnable(setHeaderWithEmptyEnable());
        mAdapter.setFooterWithEmptyEnable(setFooterWithEmptyEnable());
        //动画
        mAdapter.setAnimationEnable(setAdapterAnimationEnabled());
        mAdapter.setAnimationFirstOnly(setAdapterAnimationFirst());
        //设置条目点击事件
        int[] childIds = addItemChildIds();
        // Only child views whose ids are listed here trigger onItemChildClick; the default empty
        // array registers none.
        mAdapter.addChildClickViewIds(childIds);
        mAdapter.setOnItemClickListener(this::onItemClick);
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);
        //设置动画
        BaseAnimation animation = setAdapterAnimationCustom();
        BaseQuickAdapter.AnimationType type = setAdapterAnimationDefault();
        // A custom animation takes precedence; the default type, AlphaIn unless overridden, is
        // used only when setAdapterAnimationCustom returns null.
        if (animation == null) {
            mAdapter.setAnimationWithDefault(type);
        } else {
            mAdapter.setAdapterAnimation(animation);
        }
    }

    /**
     * 返回布局
     */
    protected int getItemRes() {
        // The default row layout comes from the platform; subclasses give their own layout for
        // convertItem to fill.
        return android.R.layout.simple_list_item_1;
    }

    /**
     * 设置Adapter条目Item点击事件添加
     */
    protected int[] addItemChildIds() {
        return new int[]{};
    }

    /**
     * 条目点击
     */
    protected void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    /**
     * 条目子Item点击
     */
    protected void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

    }

    /**
     * 条目子Item数据
     */
    protected void convertItem(BaseViewHolder helper, D item) {

    }

    protected void convertItem(@NonNull BaseViewHolder helper, D item, @NonNull List<?> payloads) {

    }

    /**
     * 设置条目是否有动画 （默认true，自带动画多样）
     */
    protected boolean setAdapterAnimationEnabled() {
        return true;
    }

    /**
     * 设置动画自定义（返回非null为自定义）
     */
    protected BaseAnimation setAdapterAnimationCustom() {
        return null;
    }

    /**
     * 设置是否仅有首次加载动画
     */
    protected boolean setAdapterAnimationFirst() {
        return true;
    }

    /**
     * 自定义header是否显示加载View
     */
    protected boolean setHeaderWithEmptyEnable() {
        return true;
    }

    /**
     * 自定义footer是否显示加载View
     */
    protected boolean setFooterWithEmptyEnable() {
        return true;
    }


}
