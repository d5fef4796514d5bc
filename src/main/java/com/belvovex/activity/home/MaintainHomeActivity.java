/*
 * Runs the maintenance-side home screen: a bottom radio group switches four fragments (service,
 * data, message, mine) in one container, and doBusiness starts two presenter requests.
 * setContentView builds the binding, initData creates the fragments, and initView wires the
 * listener and opens tab 0, so they must run in that order before any switch. switchFragment is
 * the single path for tab changes: it hides the added fragments, checks the matching button and
 * shows the target, and lastSelectPosition is saved and restored across recreation. When the
 * presenter finds no ID card on the user, onIdCardEmpty shows a centered prompt dialog.
 */
package com.belvovex.activity.home;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.belvovex.R;
import com.belvovex.base.BaseActivity;
import com.belvovex.databinding.ActivityServiceHomeBinding;
import com.belvovex.dialog.TDialog;
import com.belvovex.fragment.MineFragment;
import com.belvovex.fragment.data.DataFragment;
import com.belvovex.fragment.message.MessageFragment;
import com.belvovex.fragment.service.ServiceFragment;
import com.belvovex.util.Logger;

/**
 * 说明 : 维保端主页
 */
public class MaintainHomeActivity extends BaseActivity<MaintainHomePresenter>
        implements MaintainHomeView {

    private Fragment homeFragment;
    private Fragment messageFragment;
    private Fragment dataFragment;
    private Fragment mineFragment;
    private ActivityServiceHomeBinding binding;
    /**
     * Starts at 1 so the initial switchFragment(0) passes the equality guard and tab 0 is actually
     * shown.
     */
    private int lastSelectPosition = 1;

    @Override
    protected void doBusiness() {
        // Fetches the maintenance list for local storage, then the user info; an empty ID card in
        // that info leads to onIdCardEmpty.
        mPresenter.maintainInfo();
        mPresenter.getUserInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.d(TAG, "退居后台时间过长，保存当前选择的tab角标");
        outState.putInt("position", lastSelectPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Logger.d(TAG, "应用恢复至前台，恢复之前选择tab");
        // Defaults to tab 0 when no position is stored; the tab is switched before the base
        // restore runs.
        switchFragment(savedInstanceState.getInt("position", 0));
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected MaintainHomePresenter initPresenter() {
        return new MaintainHomePresenter(this);
    }

    @Override
    protected void initData() {
        homeFragment = ServiceFragment.newInstance(null);
        dataFragment = DataFragment.newInstance(null);
        messageFragment = MessageFragment.newInstance(null);
        mineFragment = MineFragment.newInstance(null);
    }

    @Override
    protected void initView() {
        binding.rgMaintain.setOnCheckedChangeListener((group, checkedId) -> onCheckChange(group, checkedId));
        switchFragment(0);
    }

    //底部导航监听
    private void onCheckChange(RadioGroup group, int checkedId) {
        // Any checked button other than service, data or message selects tab 3.
        RadioButton button = findViewById(checkedId);
        if (button == binding.rbService) {
            switchFragment(0);
        } else if (button == binding.rbData) {
            switchFragment(1);
        } else if (button == binding.rbMessage) {
            switchFragment(2);
        } else {
            switchFragment(3);
        }
    }

    private void switchFragment(int position) {
        // Besides skipping a no-op, this stops re-entry when setChecked below fires the radio
        // listener with the same position, since lastSelectPosition is updated first.
        if (position == lastSelectPosition) return;
        lastSelectPosition = position;
        hideAllFragment();
        switch (position) {
            case 0:
                binding.rbService.setChecked(true);
                showFragment(homeFragment);
                break;
            case 1:
                binding.rbData.setChecked(true);
                showFragment(dataFragment);
                break;
            case 2:
                binding.rbMessage.setChecked(true);
                showFragment(messageFragment);
                break;
            case 3:
                binding.rbMine.setChecked(true);
                showFragment(mineFragment);
                break;
        }
    }

    @Override
    protected void setContentView() {
        binding = ActivityServiceHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void showFragment(Fragment fragment) {
        // Adds the fragment to frame_content only the first time it is shown; later calls just
        // show it.
        if (!fragment.isAdded()) {
            addFragment(R.id.frame_content, fragment);
        }
        super.showFragment(fragment);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the JPush badge count to 0 each time the screen is paused.
        JPushInterface.setBadgeNumber(this, 0);
    }

    //隐藏fragment事物方法
    private void hideAllFragment() {
        // Skips fragments not yet added, because tabs that were never opened have nothing to hide.
        if (homeFragment != null && homeFragment.isAdded()) {
            hideFragment(homeFragment);
        }
        if (dataFragment != null && dataFragment.isAdded()) {
            hideFragment(dataFragment);
        }
        if (messageFragment != null && messageFragment.isAdded()) {
            hideFragment(messageFragment);
        }
        if (mineFragment != null && mineFragment.isAdded()) {
            hideFragment(mineFragment);
        }
    }

    @Override
    public void onIdCardEmpty() {
        // The dialog closes on a tap outside it or on the tv_fine button, whose only action is to
        // dismiss it.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_title_sub_confirm)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(true)
                .setOnBindViewListener(holder -> {
                    TextView tvTitle = holder.getView(R.id.tv_title);
                    tvTitle.setText("温馨提示");
                    TextView tvSubTitle = holder.getView(R.id.tv_sub_title);
                    tvSubTitle.setText("您有身份证信息未填写,请到后台管理系统尽快完善");
                })
                .addOnClickListener(R.id.tv_fine)
                .setOnViewClickListener((holder, view, dialog) -> dialog.dismiss())
                .create().show();
    }

}
