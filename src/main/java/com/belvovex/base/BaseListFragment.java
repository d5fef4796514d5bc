/*
 * Drives a pull-to-refresh, paged list screen. It builds a BaseQuickAdapter, attaches it to a
 * RecyclerView inside a SmartRefreshLayout, and turns the presenter's view callbacks into adapter
 * and refresh-layout calls. The fragment keeps its own page counter: a refresh resets it and a
 * load-more raises it, and the new value is then passed to the presenter's requestApi. Loading,
 * empty and error states are shown by swapping the adapter's empty view, so they appear only while
 * the list holds no items. Refresh and load-more both start disabled, and the presenter opens
 * them.
 */
package com.belvovex.base;

import android.view.LayoutInflater;
import android.view.View;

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

/**
 * 基础列表父类
 */
public abstract class BaseListFragment<D, P extends BaseListPresenter<D, ?>> extends BaseFragment<P> implements BaseListView<D> {
    /**
     * Built by setAdapter in initData; every callback below assumes it is non-null.
     */
    protected BaseQuickAdapter<D, BaseViewHolder> mAdapter;
    /**
     * Page index handed to the presenter: 0 is the first page, onRefresh resets it and onLoadMore
     * adds one before each request.
     */
    protected int page = 0;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefresh;

    @Override
    protected void initData() {
        // A view built again has a new, empty list, so it starts again from the first page.
        page = 0;
        // A new adapter starts with no headers, footers or items, so configAdapter adds the hook
        // views to it again.
        mAdapter = setAdapter();

        /* 配置Adapter */
        configAdapter();
    }

    @Override
    protected void initView() {
        /* 获取控件 */
        mRecyclerView = getView().findViewById(R.id.recycler_view);
        // Both ids must exist in the subclass layout; otherwise findViewById returns null and
        // every later call on these fields fails.
        mRefresh = getView().findViewById(R.id.smart_refresh_layout);

        /* 配置刷新 */
        configSmartRefresh();

        /* 配置RV */
        setRecyclerViewManager();
        // Attaches whatever mAdapter holds at this moment, so initData must already have built it.
        setRecyclerViewAdapter();
    }

    @Override
    protected void doBusiness() {
        // The first request uses the page that initData reset to 0, which the presenter treats as
        // its first load.
        mPresenter.requestApi(page);
    }

    @Override
    public void startLoadMore() {
        // Puts the layout into its load-more state; the presenter calls this when a request with a
        // page above 0 begins.
        mRefresh.autoLoadMore();
    }

    @Override
    public void stopLoadMore() {
        mRefresh.finishLoadMore();
    }

    @Override
    public void startFirstLoad() {
        // The loading view becomes the adapter's empty view, so it shows only while the list is
        // empty, as on the very first request.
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
        // Called by the presenter after an empty first page, or after a refresh that returned
        // nothing.
        mAdapter.setEmptyView(initEmptyView());
    }

    @Override
    public void showErrorView(Throwable e) {
        // The error view replaces any empty view set before; tapping it retries through
        // onErrorViewClick with the current page.
        mAdapter.setEmptyView(initErrorView());
    }

    @Override
    public void showLoginView() {
        /* 重写这个做一些相应的处理 */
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
        // Replaces all items; the presenter uses it for the first page and for refreshes.
        mAdapter.setList(list);
    }

    @Override
    public void addData(List<D> list) {
        // Appends after the current items; the presenter uses it only when its page is above 0.
        mAdapter.addData(list);
    }

    /* ---------------------------------------------- 重写这些方法可以做一些控制 -------------------------------------------------------- */

    /**
     * 是否启用HeaderView为空 默认true
     * <p>
     * 如果这里返回true，空View不仅仅添加至MainLayout，HeaderLayout也会同时添加
     */
    protected boolean setHeaderWithEmptyEnable() {
        return true;
    }

    /**
     * 是否启用FooterView为空 默认true
     * <p>
     * 如果这里返回true，空View不仅仅添加至MainLayout，FooterLayout也会同时添加
     */
    protected boolean setFooterWithEmptyEnable() {
        return true;
    }

    /**
     * 请设置Adapter是否需要开启Item动画 默认开启
     */
    protected boolean setAdapterAnimationEnabled() {
        return true;
    }

    /**
     * 设置只需要第一次加载的时候才需要动画
     */
    protected boolean setAdapterAnimationFirst() {
        return true;
    }

    /**
     * 设置默认的Item动画类型 默认渐现
     */
    protected BaseQuickAdapter.AnimationType setAdapterAnimationDefault() {
        return BaseQuickAdapter.AnimationType.AlphaIn;
    }

    /**
     * 设置自定义的的Item动画 默认为空
     */
    protected BaseAnimation setAdapterAnimationCustom() {
        // A non-null animation here makes configAdapter ignore setAdapterAnimationDefault.
        return null;
    }

    /* ---------------------------------------------- 配置各种View View -------------------------------------------------------- */

    /**
     * 新建你的RV布局管理器，默认是LinearLayout，配置的时候配置一下Orientation即可切换。
     */
    protected RecyclerView.LayoutManager setLayoutManager() {
        // Vertical by default, since the LinearLayoutManager is built with only a context.
        return new LinearLayoutManager(getContext());
    }

    /**
     * 加载View
     */
    protected View initLoadingView() {
        // Inflates against the RecyclerView with attachToRoot false, so the view gets its layout
        // params but the adapter attaches it; mRecyclerView stays null until initView runs.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.loading_view, mRecyclerView, false);
        CommonUtil.setOnClickListener(this::onLoadViewClick, view);

        return view;
    }

    /**
     * 空数据
     */
    protected View initEmptyView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_view, mRecyclerView, false);
        // A tap on the empty view goes to onEmptyViewClick, which does nothing unless overridden.
        CommonUtil.setOnClickListener(this::onEmptyViewClick, view);

        return view;
    }

    /**
     * 加载异常
     */
    protected View initErrorView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.error_view, mRecyclerView, false);
        CommonUtil.setOnClickListener(this::onErrorViewClick, view);

        return view;
    }

    /**
     * 顶部添加的View(需要你自己考虑如何添加以及页面逻辑)
     */
    protected List<View> addHeaderView() {
        // configAdapter adds each returned view in list order; an empty list adds none.
        return new ArrayList<>();
    }

    /**
     * 底部添加的View(需要你自己考虑如何添加以及页面逻辑)
     */
    protected List<View> addFooterView() {
        return new ArrayList<>();
    }

    /* ---------------------------------------------- 以下为各个View的点击事件 -------------------------------------------------------- */

    /**
     * 加载中
     */
    protected void onLoadViewClick(View view) {
    }

    /**
     * 发现数据为空
     */
    protected void onEmptyViewClick(View view) {
    }

    /**
     * 加载异常
     */
    protected void onErrorViewClick(View view) {
        // Retries the page that failed; after a failed first load this is page 0.
        mPresenter.requestApi(page);
    }

    /**
     * 跳转登录
     */
    protected void onLoginViewClick(View view) {
    }

    /* ---------------------------------------------- 核心部分 -------------------------------------------------------- */

    /**
     * 配置的默认管理器
     */
    protected void setRecyclerViewManager() {
        RecyclerView.LayoutManager manager = setLayoutManager();
        mRecyclerView.setLayoutManager(manager);
    }

    /**
     * 配置的默认Adapter
     */
    protected void setRecyclerViewAdapter() {
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 配置的默认SmartRefresh
     */
    protected void configSmartRefresh() {
        // Method references send the layout's pull gestures to onRefresh and onLoadMore, which
        // change page and then call the presenter.
        mRefresh.setOnRefreshListener(this::onRefresh);
        mRefresh.setOnLoadMoreListener(this::onLoadMore);

        /* 关闭自动加载更多 */
        mRefresh.setEnableAutoLoadMore(false);

        /* 加载数据和刷新的时候 禁止内容的单击或者滑动 */
        mRefresh.setDisableContentWhenLoading(true);
        mRefresh.setDisableContentWhenRefresh(true);

        /* 操作 */
        closeLoad();
        // Both gestures start off; the presenter opens refresh after the first non-empty result
        // and load-more after a full page.
        closeRefresh();
    }

    /* ---------------------------------------------- 以下为刷新相关操作 -------------------------------------------------------- */

    /**
     * 刷新操作
     */
    protected void onRefresh(RefreshLayout refreshLayout) {
        /* 没初始化Presenter 不允许刷新 */
        if (mPresenter == null) return;

        // Resetting to 0 makes the presenter replace the list with setList instead of appending.
        page = 0;
        mPresenter.requestApi(page);
    }

    /**
     * 上拉看更多
     */
    protected void onLoadMore(RefreshLayout refreshLayout) {
        /* 没初始化Presenter 不允许加载 */
        if (mPresenter == null) return;

        // Raised before the request; a page above 0 makes the presenter append the results with
        // addData.
        page++;
        mPresenter.requestApi(page);
    }

    /* ---------------------------------------------- Adapter相关操作 请在Adapter初始化完毕后，配置点击事件之前使用 -------------------------------------------------------- */

    /**
     * 配置Adapter 请注意 本方法框架会自行调用
     */
    private void configAdapter() {
        // The hooks are read once for each adapter build, and headers are added before footers.
        List<View> headerView = addHeaderView();
        List<View> footerView = addFooterView();

        for (View header : headerView) {
            mAdapter.addHeaderView(header);
        }

        for (View footer : footerView) {
            mAdapter.addFooterView(footer);
        }

        mAdapter.setHeaderWithEmptyEnable(setHeaderWithEmptyEnable());
        mAdapter.setFooterWithEmptyEnable(setFooterWithEmptyEnable());

        /* 设置Adapter动画 */
        mAdapter.setAnimationEnable(setAdapterAnimationEnabled());
        mAdapter.setAnimationFirstOnly(setAdapterAnimationFirst());

        /* 自定义点击事件 */
        mAdapter.addChildClickViewIds(addItemChildIds());
        // Taps on whole items always reach onItemClick; child taps reach onItemChildClick only for
        // the ids that addItemChildIds registered.
        mAdapter.setOnItemClickListener(this::onItemClick);
        mAdapter.setOnItemChildClickListener(this::onItemChildClick);

        /* 优先配置Item加载动画 如果为空 配置默认动画 */
        BaseAnimation animationCustom = setAdapterAnimationCustom();
        BaseQuickAdapter.AnimationType animationDefault = setAdapterAnimationDefault();
        // A custom animation wins: the default type is read but applied only when
        // setAdapterAnimationCustom returns null.
        if (animationCustom == null) {
            mAdapter.setAnimationWithDefault(animationDefault);
        } else {
            mAdapter.setAdapterAnimation(animationCustom);
        }
    }

    /**
     * 设置Adapter子控件的点击事件 配合mAdapter.addChildClickViewIds使用
     */
    protected int[] addItemChildIds() {
        // An empty array registers no child ids, so onItemChildClick never fires until a subclass
        // lists some.
        return new int[0];
    }

    /**
     * 点击事件 配合mAdapter.setOnItemClickListener使用
     */
    protected void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    /**
     * 子控件点击事件 配合mAdapter.setOnItemChildClickListener使用
     */
    protected void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    }

    /**
     * 请设置你Item的布局
     */
    protected int getItemRes() {
        // A stock Android layout whose one TextView has the id android.R.id.text1.
        return android.R.layout.simple_list_item_1;
    }

    /**
     * 配置数据 样例 helper.setText(R.id.title, item.getTitle());
     */
    protected void convertItem(BaseViewHolder baseViewHolder, D item) {
    }

    /**
     * 配置数据 样例 helper.setText(R.id.title, item.getTitle());
     * <p>
     * 配合payloads参数操作 这是一个附加组件，可以传送到item，让它进行特定的处理，例如动画、局部更新等等。
     */
    protected void convertItem(BaseViewHolder baseViewHolder, D item, List<?> payloads) {
    }

    /**
     * 默认Adapter 使用getItemRes作为Item布局
     */
    protected BaseQuickAdapter<D, BaseViewHolder> setAdapter() {
        // An anonymous adapter that forwards both convert overloads to convertItem, so subclasses
        // can fill items without writing an adapter class; the payload overload serves partial
        // updates that carry payloads.
        return new BaseQuickAdapter<D, BaseViewHolder>(getItemRes()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, D item) {
                BaseListFragment.this.convertItem(baseViewHolder, item);
            }

            @Override
            protected void convert(BaseViewHolder holder, D item, List<?> payloads) {
                BaseListFragment.this.convertItem(holder, item, payloads);
            }
        };
    }
}
