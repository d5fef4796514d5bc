/*
 * Shows the bundled privacy policy and terms page in a WebView built in code. initView inserts it
 * into the layout container and doBusiness loads the page, so doBusiness must run after initView
 * because webView is null until then.
 */
package com.belvovex.activity;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.belvovex.base.BaseActivity;
import com.belvovex.base.BasePresenter;
import com.belvovex.databinding.ActivityWebBinding;
import com.belvovex.reponsitory.ReLoadWebViewClient;

/**
 * 描述：隐私政策及使用条款界面，页面随应用打包在 assets 中
 */
public class UserAgreementActivity extends BaseActivity<BasePresenter<?>> {

    private static final String AGREEMENT_URL = "file:///android_asset/user_agreement.html";

    private ActivityWebBinding binding;
    private WebView webView;

    @Override
    protected void setContentView() {
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // WebView 由代码创建并放入容器中
        webView = new WebView(this);
        // MATCH_PARENT in both directions makes the page fill the container.
        webView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebViewClient(new ReLoadWebViewClient());
        binding.webViewContent.addView(webView);
    }

    @Override
    protected void doBusiness() {
        webView.loadUrl(AGREEMENT_URL);
    }

    @Override
    protected String setStringTitle() {
        return "隐私政策及使用条款";
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is removed from its parent before destroy, because a WebView must be
            // detached from the view system before it is destroyed.
            binding.webViewContent.removeView(webView);
            webView.destroy();
            // Nulling the field means a repeated onDestroy skips the teardown.
            webView = null;
        }
        super.onDestroy();
    }
}
