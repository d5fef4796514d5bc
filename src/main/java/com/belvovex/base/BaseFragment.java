/*
 * Fragment counterpart of the activity base. onCreateView reads the fragment arguments and the
 * host activity's intent extras, each replaced by an empty Bundle when absent. It builds the
 * presenter through initPresenter, optionally registers with EventBus, runs initData and
 * doBusiness, and only then inflates the layout through setContentView. onViewCreated finds the
 * toolbar in that view and calls initToolbar and initView. onDestroyView detaches the presenter,
 * dismisses the loading dialog and unregisters from EventBus, so this cleanup follows the view's
 * life, not the fragment's.
 */
package com.belvovex.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.belvovex.R;
import com.belvovex.common.EventBus;
import com.belvovex.dialog.TDialog;
import com.belvovex.util.AndroidBarUtils;
import com.belvovex.util.NetUtil;
import com.belvovex.util.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.List;

public abstract class BaseFragment<P extends BasePresenter<?>> extends RxFragment implements BaseView, EventBus.EventCallback, OnPermissionCallback {

    /**
     * log标签
     */
    protected String TAG = this.getClass().getSimpleName();

    /**
     * P层
     */
    protected P mPresenter;

    /**
     * 网络请求弹框
     */
    protected TDialog requestDialog;

    /**
     * Toolbar
     */
    protected Toolbar mToolbar;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //首先获取fragment的参数
        Bundle fragmentParams = getArguments() != null ? getArguments() : new Bundle();
        getFragmentParams(fragmentParams);
        //获取activity的参数
        Bundle activityParams = getActivity() != null ? getActivity().getIntent().getExtras() : null;
        // A null host activity and an intent without extras both fall back to an empty Bundle, so
        // the hook never receives null.
        getActivityParams(activityParams != null ? activityParams : new Bundle());
        //初始化P层，并注册EventBus
        mPresenter = initPresenter();
        if (useEvent()) {
            EventBus.getInstance().register(this);
        }
        initData();
        // doBusiness runs here, before setContentView inflates the view and before initView, so
        // work it starts cannot rely on this fragment's views existing yet.
        doBusiness();
        return setContentView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar is looked up only inside this fragment's own view; without that id it stays
        // null and initToolbar returns early.
        mToolbar = view.findViewById(R.id.toolbar);
        initToolbar();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because this is tied to onDestroyView, a fragment whose view is recreated runs
        // onCreateView again and gets a fresh presenter and EventBus registration each time.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        if (requestDialog != null) {
            requestDialog.dismiss();
            requestDialog = null;
        }
        if (useEvent()) {
            EventBus.getInstance().unRegister(this);
        }
    }

    @Override
    public void startProgress() {
        // The dialog is shown through getFragmentManager, the manager this fragment is attached
        // to; the back key is reported as handled, so it cannot close the dialog.
        requestDialog = new TDialog.Builder(getFragmentManager())
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                //屏蔽返回键
                .setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK)
                .setLayoutRes(R.layout.dialog_loading_view)
                .create()
                .show();
    }

    @Override
    public void stopProgress() {
        Activity activity = getActivity();
        // Skipped when the fragment has no host activity or the host is finishing; onDestroyView
        // still dismisses the dialog.
        if (activity != null && requestDialog != null && !activity.isFinishing()) {
            requestDialog.dismiss();
        }
    }

    @Override
    public void startRefresh() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void noneRequestDell() {

    }

    @Override
    public void dealError(Throwable throwable) {
        ToastUtil.showToast(getContext(), NetUtil.getErrorMessage(throwable));
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.showToast(getContext(), resId);
    }

    @Override
    public void onMessage(int eventCode, Object eventArgs) {

    }

    /**
     * 跳转至某个Activity
     */
    protected <A extends BaseActivity<?>> void startActivity(Class<A> activity, boolean isFinish) {
        Intent intent = new Intent(getContext(), activity);
        startActivity(intent);
        // The host activity is finished only while the fragment is still attached; otherwise the
        // launch still happens and nothing is closed.
        if (isFinish && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 以MAIN动作隐式启动，指定flags和category
     */
    protected void startActivity(int flags, String category) {
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(flags);
        intent.addCategory(category);
        startActivity(intent);
    }

    /**
     * 通过Intent跳转至一个Activity，携带数据
     */
    protected <A extends BaseActivity<?>> void startActivityWithBundle(Class<A> activity, Bundle params, boolean isFinish) {
        Intent intent = new Intent(getContext(), activity);
        intent.putExtras(params);
        startActivity(intent);
        if (isFinish && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 跳转至某一个Activity，携带请求码
     */
    protected <A extends BaseActivity<?>> void startActivityWithResult(Class<A> activity, Bundle params, int requestCode) {
        Intent intent = new Intent(getContext(), activity);
        if (null != params) {
            intent.putExtras(params);
        }
        // Called on the fragment, so the result comes back to this fragment's onActivityResult
        // with requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 申请权限
     */
    protected void requestPermissions(String... permissions) {
        // This fragment is the permission target, and results come back to its onGranted and
        // onDenied.
        XXPermissions.with(this)
                .permission(permissions)
                .request(this);
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {

    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {

    }

    /**
     * 获取Fragment参数
     */
    protected void getFragmentParams(Bundle bundle) {

    }

    /**
     * 获取Activity参数
     */
    protected void getActivityParams(Bundle bundle) {

    }

    /**
     * 设置布局
     */
    protected abstract View setContentView(LayoutInflater inflater, ViewGroup container);

    /**
     * 初始化Toolbar
     */
    protected void initToolbar() {
        if (mToolbar == null) {
            return;
        }
        // Only the toolbar padding is handled here; unlike the activity base, title and buttons
        // are left to subclasses.
        AndroidBarUtils.setBarPaddingTop(getActivity(), mToolbar);
    }

    /**
     * 初始化Presenter
     */
    protected P initPresenter() {
        // By default returns the unset field, so subclasses that need a presenter must override
        // this.
        return mPresenter;
    }

    /**
     * 设置是否需要EventBus
     */
    protected boolean useEvent() {
        return false;
    }

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 进行业务请求
     */
    protected void doBusiness() {

    }
}
