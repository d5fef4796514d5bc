/*
 * Runs the government-side home screen, where a bottom radio group switches four fragments
 * (government, data, message, mine) inside one container. setContentView builds the binding,
 * initData creates the fragments, and initView wires the radio listener and opens tab 0, so all
 * three must have run, in that order, before any switch. Every tab change goes through
 * switchFragment, which hides the added fragments, checks the matching button and shows the
 * target. lastSelectPosition is the one piece of shared state, and it is kept across recreation
 * through the saved bundle.
 */
package com.belvovex.activity.home;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.belvovex.R;
import com.belvovex.base.BaseActivity;
import com.belvovex.databinding.ActivityServiceHomeBinding;
import com.belvovex.fragment.MineFragment;
import com.belvovex.fragment.data.DataFragment;
import com.belvovex.fragment.government.GovernmentFragment;
import com.belvovex.fragment.message.MessageFragment;
import com.belvovex.util.Logger;

/**
 * 说明 : 政府端主页
 */
public class GovernmentHomeActivity extends BaseActivity<GovernmentHomePresenter>
        implements GovernmentHomeView {

    private Fragment homeFragment;
    private Fragment dataFragment;
    private Fragment messageFragment;
    private Fragment mineFragment;
    private ActivityServiceHomeBinding binding;
    /**
     * Starts at 1, not 0, so the first switchFragment(0) from initView gets past the equality
     * guard; starting at 0 would leave the container empty at launch.
     */
    private int lastSelectPosition = 1;

    @Override
    protected void initData() {
        homeFragment = GovernmentFragment.newInstance(null);
        dataFragment = DataFragment.newInstance(null);
        messageFragment = MessageFragment.newInstance(null);
        mineFragment = MineFragment.newInstance(null);
    }

    @Override
    protected GovernmentHomePresenter initPresenter() {
        return new GovernmentHomePresenter(this);
    }

    @Override
    protected void initView() {
        binding.rgMaintain.setOnCheckedChangeListener((group, checkedId) -> onCheckChange(group, checkedId));
        switchFragment(0);
    }

    //底部导航监听
    private void onCheckChange(RadioGroup group, int checkedId) {
        // Maps the checked id back to a binding button; any button other than service, data or
        // message falls through to tab 3.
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
        // Also blocks re-entry: when the button below was unchecked, setChecked fires the radio
        // listener, which calls back here with the same position and returns at once because
        // lastSelectPosition is already updated.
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
        // Fragments join frame_content lazily on their first show, so tabs that were never opened
        // never enter the fragment manager.
        if (!fragment.isAdded()) {
            addFragment(R.id.frame_content, fragment);
        }
        super.showFragment(fragment);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the JPush launcher badge whenever this screen leaves the foreground.
        JPushInterface.setBadgeNumber(this, 0);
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
        // Falls back to tab 0 when no position is stored; restoring 0 after initView has already
        // shown tab 0 stops at the guard.
        switchFragment(savedInstanceState.getInt("position", 0));
        super.onRestoreInstanceState(savedInstanceState);
    }

    //隐藏全部fragment
    private void hideAllFragment() {
        // Only added fragments are hidden, because tabs that have not been opened were never
        // added.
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
}
