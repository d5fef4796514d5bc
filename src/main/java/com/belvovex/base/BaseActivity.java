/*
 * Base for activities that drive a presenter. onCreate adds the activity to ActivityManager and
 * turns missing intent extras into an empty Bundle. It then asks initPresenter for the presenter,
 * optionally registers with EventBus, and runs getParams, setContentView, initToolbar,
 * initSystemUi, initData and initView in that fixed order; onPostCreate then runs doBusiness.
 * onDestroy undoes the presenter, dialog, EventBus and ActivityManager steps. Toolbar text,
 * buttons and window style come from overridable hooks with defaults, and the view callbacks a
 * presenter calls show toasts or a blocking loading dialog. Navigation, fragment and permission
 * helpers send their results back to this activity's own overridable methods.
 */
package com.belvovex.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.belvovex.R;
import com.belvovex.common.ActivityManager;
import com.belvovex.common.EventBus;
import com.belvovex.common.NotchScreenManager;
import com.belvovex.dialog.TDialog;
import com.belvovex.util.AndroidBarUtils;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.KeyboardUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.NetUtil;
import com.belvovex.util.ToastUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * 描述: Activity基类，封装一些常用的方法
 */
public abstract class BaseActivity<P extends BasePresenter<?>> extends RxAppCompatActivity implements BaseView, EventBus.EventCallback, OnPermissionCallback {

    /**
     * log标签
     */
    protected String TAG = this.getClass().getSimpleName();

    /**
     * P层
     */
    protected P mPresenter;

    /**
     * 异形屏管理
     */
    protected NotchScreenManager notchScreenManager = NotchScreenManager.getInstance();

    /**
     * Toolbar
     */
    protected Toolbar mToolbar;

    /**
     * 标题、按钮
     */
    protected TextView mTvTitle;
    /**
     * These views are looked up by fixed ids in initToolbar; any of them stays null when the
     * layout lacks that id, and initToolbar then skips the matching step.
     */
    protected ImageButton mImgBack;
    protected Button mTextMore;
    protected ImageButton mImgMore;

    /**
     * 网络请求弹框
     */
    protected TDialog requestDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added before anything else and removed as the last step of onDestroy, so the activity
        // stays listed for its whole life.
        ActivityManager.instance.add(this);
        //获取传递参数
        Bundle params = getIntent().getExtras();
        // Hooks can rely on a non-null Bundle: an intent without extras yields an empty one
        // instead of null.
        if (null == params) {
            params = new Bundle();
        }
        //初始化P层
        mPresenter = initPresenter();
        //注册EventBus
        if (useEventBus()) {
            // useEventBus is checked again in onDestroy, so an override must return the same value
            // both times for register and unregister to pair up.
            EventBus.getInstance().register(this);
        }
        //获取参数
        getParams(params);
        // setContentView must come first so that the findViewById calls in initToolbar and later
        // hooks find the layout. initData runs before initView, so views can be set up with data
        // already prepared.
        setContentView();
        initToolbar();
        initSystemUi();
        initData();
        initView();
    }

    @Override
    public void startProgress() {
        // Each call builds and shows a new dialog and keeps only the latest one in requestDialog,
        // which stopProgress and onDestroy dismiss. The key listener returns true for the back
        // key, so that press is handled and does not close the dialog, and outside taps are
        // disabled as well.
        requestDialog = new TDialog.Builder(getSupportFragmentManager())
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
        // Skipped once the activity is finishing; onDestroy still dismisses the dialog in that
        // case.
        if (!isFinishing() && requestDialog != null) {
            requestDialog.dismiss();
        }
    }

    @Override
    public void noneRequestDell() {

    }

    @Override
    public void dealError(Throwable throwable) {
        // Errors reported by the presenter become a toast whose text NetUtil derives from the
        // throwable.
        ToastUtil.showToast(this, NetUtil.getErrorMessage(throwable));
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showToast(int resId) {
        ToastUtil.showToast(this, resId);
    }

    @Override
    public void startRefresh() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate and onStart, so doBusiness starts only once the whole
        // init sequence in onCreate has finished.
        doBusiness();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // The presenter is detached and the field is cleared, so code that checks mPresenter
            // for null, such as the list refresh handlers, does nothing after destruction.
            mPresenter.detachView();
            mPresenter = null;
        }
        if (requestDialog != null) {
            requestDialog.dismiss();
            requestDialog = null;
        }
        if (useEventBus()) {
            EventBus.getInstance().unRegister(this);
        }
        ActivityManager.instance.remove(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation on the toolbar just finishes this activity, going through the
        // keyboard-hiding finish below; returning true marks the navigation as handled.
        finish();
        return true;
    }

    @Override
    public void finish() {
        // The soft keyboard is hidden from the decor view before finishing; the result is only
        // logged and never stops finish from running.
        if (KeyboardUtil.hideKeyboard(this.getWindow().getDecorView(), this)) {
            Logger.d(TAG, "小键盘隐藏成功!");
        } else {
            Logger.d(TAG, "小键盘隐藏失败!");
        }
        super.finish();
    }

    @Override
    public void onMessage(int eventCode, Object eventArgs) {

    }

    /**
     * 跳转至某个Activity
     */
    protected <A extends BaseActivity<?>> void startActivity(Class<A> activity, boolean isFinish) {
        // With isFinish true, this activity closes right after launching the next one, so it
        // leaves the back stack.
        Intent intent = new Intent(this, activity);
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    /**
     * 以MAIN动作隐式启动，指定flags和category
     */
    protected void startActivity(int flags, String category) {
        // The intent action is always ACTION_MAIN. For example, FLAG_ACTIVITY_NEW_TASK with
        // CATEGORY_HOME opens the home screen.
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        // setFlags replaces any flags already on the intent rather than adding to them.
        intent.setFlags(flags);
        intent.addCategory(category);
        startActivity(intent);
    }

    /**
     * 通过Intent跳转至一个Activity，携带数据
     */
    protected <A extends BaseActivity<?>> void startActivityWithBundle(Class<A> activity, Bundle params, boolean isFinish) {
        Intent intent = new Intent(this, activity);
        intent.putExtras(params);
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    /**
     * 跳转至某一个Activity，携带请求码
     */
    protected <A extends BaseActivity<?>> void startActivityWithResult(Class<A> activity, Bundle params, int requestCode) {
        Intent intent = new Intent(this, activity);
        // A null params launches without extras; the result comes back to onActivityResult with
        // requestCode.
        if (null != params) {
            intent.putExtras(params);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 添加一个Fragment
     */
    protected void addFragment(int containerId, Fragment fragment) {
        // Each fragment helper commits its own transaction at once, so several calls produce
        // several separate transactions.
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * 替换一个Fragment
     */
    protected void replaceFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /**
     * 显示某个Fragment
     */
    protected void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    /**
     * 隐藏某个Fragment
     */
    protected void hideFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }

    /**
     * 申请权限
     */
    protected void requestPermissions(String... permissions) {
        // Results go to this activity's onGranted and onDenied, which do nothing unless
        // overridden.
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
     * 获取传递的参数
     */
    protected void getParams(Bundle bundle) {

    }

    /**
     * 设置布局
     */
    protected abstract void setContentView();

    /**
     * 初始化Presenter
     */
    protected P initPresenter() {
        // Returns the field as it is, which is still null when onCreate calls this, so a subclass
        // that needs a presenter must override it to build one.
        return mPresenter;
    }

    /**
     * 初始化Toolbar
     */
    protected void initToolbar() {
        mToolbar = findViewById(R.id.toolbar);
        mTvTitle = findViewById(R.id.tv_title);
        mImgBack = findViewById(R.id.img_btn_back);
        mTextMore = findViewById(R.id.text_more);
        mImgMore = findViewById(R.id.img_more);
        //标题
        int titleRes = setResTitle();
        String titleString = setStringTitle();
        if (null != mTvTitle) {
            // A resource id above 0 wins over the string; with the defaults (0 and an empty
            // string) the title is set to empty text.
            if (titleRes > 0) {
                mTvTitle.setText(titleRes);
            } else {
                mTvTitle.setText(titleString);
            }
        }
        //标题左边按钮
        if (null != mImgBack) {
            // When isNeedToolbarBack returns false the back button is hidden; otherwise clicking
            // it calls finish.
            if (isNeedToolbarBack()) {
                CommonUtil.setOnClickListener(view -> finish(), mImgBack);
            } else {
                mImgBack.setVisibility(View.GONE);
            }
        }
        //标题更多按钮（文字）
        int moreRes = setTextMoreRes();
        String moreString = setTextMoreString();
        // The text button is changed only when isNeedTextMore is true; otherwise its visibility
        // stays as the layout defines it. Its text resolves the same way as the title.
        if (null != mTextMore && isNeedTextMore()) {
            if (moreRes > 0) {
                mTextMore.setText(moreRes);
            } else {
                mTextMore.setText(moreString);
            }
            mTextMore.setVisibility(View.VISIBLE);
            CommonUtil.setOnClickListener(this::onTextMoreClick, mTextMore);
        }
        //标题右边更多按钮（图片）
        if (null != mImgMore && isNeedImgMore()) {
            int res = setImgMoreRes();
            // A resource of 0 keeps whatever image the layout set, while the button is still made
            // visible.
            if (res > 0) {
                mImgMore.setImageResource(res);
            }
            mImgMore.setVisibility(View.VISIBLE);
            CommonUtil.setOnClickListener(this::onImgMoreClick, mImgMore);
        }
        //设置ActionBar
        if (mToolbar != null) {
            // The toolbar becomes the support ActionBar, and the ActionBar's own title is then
            // turned off below, so only mTvTitle shows text.
            setSupportActionBar(mToolbar);
            AndroidBarUtils.setBarPaddingTop(this, mToolbar);
        }
        //设置不展示标题
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * 设置状态栏样式
     */
    protected void initSystemUi() {
        // Runs after setContentView, so window flags apply to a layout that is already set. The
        // defaults are no full screen, a translucent status bar with dark text, and portrait only.
        if (isFullScreen()) {
            //设置全屏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //适配异形屏（显示在挖孔区）
            notchScreenManager.setDisplayInNotch(this);
        }
        if (isSteepStatusBar()) {
            //沉浸式状态栏
            AndroidBarUtils.setTranslucent(this);
            //状态栏字体颜色暗色
            AndroidBarUtils.setBarDarkMode(this, true);
        }
        //是否允许横竖屏切换
        if (!isAllowScreenRotate()) {
            //默认竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 设置是否全屏
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * 设置是否沉浸式状态栏
     */
    protected boolean isSteepStatusBar() {
        return true;
    }

    /**
     * 设置是否允许横竖屏切换
     */
    protected boolean isAllowScreenRotate() {
        return false;
    }

    /**
     * 设置是否需要EventBus
     */
    protected boolean useEventBus() {
        return false;
    }


    /**
     * 设置标题栏，默认无
     */
    protected int setResTitle() {
        return 0;
    }

    protected String setStringTitle() {
        return "";
    }

    /**
     * 设置文字更多按钮
     */
    protected boolean isNeedTextMore() {
        return false;
    }

    protected int setTextMoreRes() {
        return 0;
    }

    protected String setTextMoreString() {
        return "";
    }

    protected void onTextMoreClick(View v) {

    }

    /**
     * 设置图片更多按钮
     */
    protected boolean isNeedImgMore() {
        return false;
    }

    protected int setImgMoreRes() {
        return 0;
    }

    protected void onImgMoreClick(View v) {

    }

    /**
     * 设置是否需要返回按钮
     */
    protected boolean isNeedToolbarBack() {
        return true;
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
