/*
 * Runs paged list requests for a BaseListView and decides how each result changes the screen.
 * requestApi copies the stored filter parameters, adds page and size, and chooses one of four
 * request hooks by pageType; each hook unwraps its own result type into a list. begin and end wrap
 * the request in first-load, refresh or load-more states, chosen from isFirstLoad and the page
 * just recorded. success sets or appends data, switches refresh and load-more on or off, and
 * leaves first-load mode after the first non-empty page; failed sends each error to a login, error
 * or general handler.
 */
package com.belvovex.base;

import com.belvovex.R;
import com.belvovex.reponsitory.ApiException;
import com.belvovex.reponsitory.BasicResult;
import com.belvovex.reponsitory.ContentPageResult;
import com.belvovex.reponsitory.DetailsPageResult;
import com.belvovex.reponsitory.RecordsPageResult;
import com.belvovex.util.ListUtil;
import com.belvovex.util.RxUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表基类 每层的继承与展示在这里使用就可以
 */
public abstract class BaseListPresenter<D, V extends BaseListView<D>> extends BasePresenter<V> {
    private boolean usePage = true;                 // 控制是否使用分页参数 默认true
    private boolean isFirstLoad = true;             // 是否第一次加载的标识
    private boolean isNeedFilterDate = false;       // 是否开启对于时间的数据过滤
    private boolean isShowLogin = false;            // 登录拦截
    private boolean isRefreshOpened = false;        // 开启刷新标记
    private boolean useRefresh = true;              // 默认第一次加载会开启下拉刷新

    /**
     * The page of the latest requestApi call; begin, end and success all read it to choose between
     * refresh and load-more.
     */
    private int page = 0;
    /**
     * Sent as size and used as the full-page threshold: with 10, a reply of 10 items keeps
     * load-more open and a reply of 9 closes it.
     */
    private int rows = 10;
    /**
     * Chooses the request hook and result wrapper: 0 details, 1 records, 2 content, and any other
     * value the plain BasicResult list.
     */
    private int pageType = 0;

    /* 请求参数 */
    private final Map<String, Object> filterParams = new HashMap<>();

    /* ---------------------------------------------- 初始化 -------------------------------------------------------- */
    public BaseListPresenter(V mView) {
        super(mView);
    }

    /* ---------------------------------------------- 基本操作 -------------------------------------------------------- */

    /**
     * 传参 一些非单一参数
     */
    public void setUsePage(boolean usePage) {
        this.usePage = usePage;
    }

    public void setUseRefresh(boolean useRefresh) {
        this.useRefresh = useRefresh;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setNeedFilterDate(boolean needFilterDate) {
        isNeedFilterDate = needFilterDate;
    }

    /* ---------------------------------------------- 子业务部分 可选 -------------------------------------------------------- */

    /**
     * 对于返回的数据 有些情况下做一些过滤
     */
    protected List<D> filterDate(List<D> list) {
        return list;
    }

    /* ---------------------------------------------- 业务部分 -------------------------------------------------------- */

    /**
     * 根据布尔条件请求
     */
    public void requestApi(int page) {
        /* 记录页码 */
        this.page = page;

        /* 筛选的参数 */
        Map<String, Object> params = new HashMap<>();
        for (String key : filterParams.keySet()) {
            Object value = filterParams.get(key);
            if (null != value) {
                params.put(key, value);
            }
        }

        /* 分页 */
        if (usePage) {
            // page and size are written after the filters, so while usePage is true they overwrite
            // any filter with the same key; with usePage false neither is sent.
            params.put("page", page);
        }

        /* 每页数量 */
        if (usePage) {
            params.put("size", rows);
        }

        if (pageType == 0) {
            // The subclass must override requestDetailsNet for this branch, since compose is
            // called directly on its return value and the default returns null.
            requestDetailsNet(params)
                    .compose(RxUtil.applySchedulers(mView, this::begin, this::end))
                    .compose(RxUtil.applyResponseValidate())
                    .subscribe(result -> {
                        if (result.isCodeOk()) {
                            // A null data body counts as an empty page, not as an error.
                            if (result.getData() == null) {
                                success(new ArrayList<>());
                            } else {
                                List<D> items = result.getResult();
                                success(items == null ? new ArrayList<>() : items);
                            }
                        } else {
                            // A reply whose code is not OK takes the same failed path as a network
                            // error, carrying the server code and message.
                            failed(new ApiException(result.getCode(), result.getMsg()));
                        }
                    }, this::failed)
                    .isDisposed();
        } else if (pageType == 1) {
            requestRecordsNet(params)
                    .compose(RxUtil.applySchedulers(mView, this::begin, this::end))
                    .compose(RxUtil.applyResponseValidate())
                    .subscribe(result -> {
                        if (result.isCodeOk()) {
                            if (result.getData() == null) {
                                success(new ArrayList<>());
                            } else {
                                List<D> items = result.getResult();
                                success(items == null ? new ArrayList<>() : items);
                            }
                        } else {
                            failed(new ApiException(result.getCode(), result.getMsg()));
                        }
                    }, this::failed)
                    .isDisposed();
        } else if (pageType == 2) {
            requestContentNet(params)
                    .compose(RxUtil.applySchedulers(mView, this::begin, this::end))
                    .compose(RxUtil.applyResponseValidate())
                    .subscribe(result -> {
                        if (result.isCodeOk()) {
                            if (result.getData() == null) {
                                success(new ArrayList<>());
                            } else {
                                List<D> items = result.getResult();
                                success(items == null ? new ArrayList<>() : items);
                            }
                        } else {
                            failed(new ApiException(result.getCode(), result.getMsg()));
                        }
                    }, this::failed)
                    .isDisposed();
        } else {
            // A plain BasicResult has no data wrapper to check, so only a null result list is
            // turned into an empty one.
            requestNormalNet(params)
                    .compose(RxUtil.applySchedulers(mView, this::begin, this::end))
                    .compose(RxUtil.applyResponseValidate())
                    .subscribe(result -> {
                        if (result.isCodeOk()) {
                            List<D> items = result.getResult();
                            success(items == null ? new ArrayList<>() : items);
                        } else {
                            failed(new ApiException(result.getCode(), result.getMsg()));
                        }
                    }, this::failed)
                    .isDisposed();
        }
    }

    /**
     * 开启
     */
    private void begin() {
        // Until a non-empty page arrives, every request, retries included, shows the loading view
        // rather than a refresh animation.
        if (isFirstLoad) {
            /* 加载中 */
            mView.startFirstLoad();
        } else {
            if (page <= 0) {
                /* 刷新 */
                mView.startRefresh();
            } else {
                /* 自动加载更多 */
                mView.startLoadMore();
            }
        }
    }

    /**
     * 关闭
     */
    private void end() {
        // 关闭加载中
        if (page <= 0) {
            /* 结束刷新 */
            mView.stopRefresh();
        } else {
            /* 结束加载 */
            mView.stopLoadMore();
        }
    }

    /**
     * 成功 业务处理
     */
    private void success(List<D> list) {
        // A full page from the server keeps load-more open, whatever the filter removes.
        boolean isFullPage = list.size() >= rows;
        // 是否开启数据过滤
        if (isNeedFilterDate) {
            // The filter runs before the empty check. With 10 rows, 10 returned and 3 removed
            // leave 7 shown, and load-more stays open.
            list = filterDate(list);
        }

        // Checked after filtering, so a page that the filter empties counts as empty even when the
        // server sent rows.
        boolean isEmpty = ListUtil.isEmpty(list);

        // 如果第一次请求接口数据不为空 并且刷新没有开启过 默认打开刷新 以后不操作
        if (useRefresh && !isRefreshOpened && isFirstLoad && !isEmpty) {
            // Happens at most once, since isRefreshOpened stays true; with useRefresh false, the
            // refresh that the fragment disabled at start stays disabled.
            mView.openRefresh();
            isRefreshOpened = true;
        }

        // 操作加载按钮
        if (usePage) {
            // Uses the count from before filtering; with usePage false, the load-more switch is
            // left as it is.
            if (isFullPage) {
                mView.openLoad();
            } else {
                mView.closeLoad();
            }
        }

        if (isFirstLoad) {
            // 如果第一加载数据为空 设置空View
            if (isEmpty) {
                // isFirstLoad stays true after this, so the next request shows the loading view
                // again, and another empty page shows this view again.
                mView.showEmptyView();
            } else {
                mView.setList(list);
            }
        } else {
            // 非第一次加载
            if (isEmpty) {
                // An empty load-more keeps the current rows and only shows a toast; when usePage
                // is on and rows is above 0, load-more was already closed above, since 0 items is
                // under rows.
                if (page > 0) {
                    /* 没有更多数据 */
                    mView.showToast(R.string.net_error_empty_data);
                } else {
                    /* 刷新后没有数据：清空列表 显示空View */
                    mView.setList(list);
                    // setList with the empty list clears the old rows first, so the adapter can
                    // show its empty view.
                    mView.showEmptyView();
                }
            } else {
                /* 加载更多 */
                if (page > 0) {
                    mView.addData(list);
                } else {
                    /* 刷新 */
                    mView.setList(list);
                }
            }
        }

        /*---------------------------------------------- 异常处理恢复 ----------------------------------------------*/

        // 如果第一加载成功 并且数据不为空，关闭第一次加载标识，算是正式进入刷新和加载状态。
        if (isFirstLoad && !isEmpty) {
            isFirstLoad = false;
        }

        // 如果开启过拦截 关闭
        if (isShowLogin) {
            // A later success clears the login flag that failed set.
            isShowLogin = false;
        }

    }

    /**
     * 失败 业务处理
     */
    private void failed(Throwable e) {
        // 设置拦截标识
        isShowLogin = e instanceof ApiException && ((ApiException) e).getCode() == 400;
        // The flag is reassigned on every failure, so only an ApiException with code 400 sets it
        // and any other error clears it.
        if (isShowLogin) {
            mView.showLoginView();
        } else {
            // Before the first non-empty page, the error fills the list area, where the fragment's
            // retry tap repeats the request; later errors go to dealError and leave the current
            // rows.
            if (isFirstLoad) {
                mView.showErrorView(e);
            } else {
                mView.dealError(e);
            }
        }
    }

    /* ---------------------------------------------- 对外提供一些简便的操作请求参数的方法 -------------------------------------------------------- */

    /**
     * 清空参数
     */
    public void cleanParams() {
        filterParams.clear();
    }

    /**
     * 每次请求接口 会默认添加分页参数 这里只需要其他参数即可
     */
    public void addParams(String key, Object value) {
        // The pair takes effect on the next requestApi call; adding it does not start a request.
        filterParams.put(key, value);
    }

    /* ---------------------------------------------- 提供给子类操作的 细节操作 -------------------------------------------------------- */

    /**
     * 普通返回对象 pageType为其他值时使用
     *
     * @param params 可以使用addParams简便加入一些参数
     */
    protected Observable<BasicResult<List<D>>> requestNormalNet(Map<String, Object> params) {
        // Used for any pageType other than 0, 1 or 2; that branch composes directly on this return
        // value, so a subclass using it must override this.
        return null;
    }

    /**
     * Records分页 pageType为1时使用
     *
     * @param params 可以使用addParams简便加入一些参数
     */
    protected Observable<RecordsPageResult<D>> requestRecordsNet(Map<String, Object> params) {
        // Needed when pageType is 1, for the same reason.
        return null;
    }

    /**
     * Content分页 pageType为2时使用
     *
     * @param params 可以使用addParams简便加入一些参数
     */
    protected Observable<ContentPageResult<D>> requestContentNet(Map<String, Object> params) {
        // Needed when pageType is 2.
        return null;
    }

    /**
     * Details分页 pageType为0时使用
     *
     * @param params 可以使用addParams简便加入一些参数
     */
    protected Observable<DetailsPageResult<D>> requestDetailsNet(Map<String, Object> params) {
        // Needed when pageType is 0, the default value.
        return null;
    }

}
