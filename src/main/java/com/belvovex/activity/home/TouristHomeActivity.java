/*
 * Runs the tourist home screen, switching three fragments (general, message, mine) in one
 * container from a bottom radio group. setContentView builds the binding, initData creates the
 * fragments, and initView wires the listener and opens tab 0, which is the order switchFragment
 * depends on. All tab changes pass through switchFragment, which hides the added fragments, checks
 * the matching button and shows the target. lastSelectPosition is saved under "position" and
 * restored after recreation.
 */
package com.belvovex.activity.home;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.belvovex.R;
import com.belvovex.base.BaseActivity;
import com.belvovex.databinding.ActivityTouristHomeBinding;
import com.belvovex.fragment.MineFragment;
import com.belvovex.fragment.general.GeneralFragment;
import com.belvovex.fragment.message.MessageFragment;
import com.belvovex.util.Logger;

/**
 * 说明 : 游客主页
 */
public class TouristHomeActivity extends BaseActivity<TouristHomePresenter>
        implements TouristHomeView {

    private Fragment homeFragment;
    private Fragment messageFragment;
    private Fragment mineFragment;
    private ActivityTouristHomeBinding binding;
    /**
     * Starts at 1 so the initial switchFragment(0) is not swallowed by the equality guard.
     */
    private int lastSelectPosition = 1;

    @Override
    protected void initData() {
        homeFragment = GeneralFragment.newInstance(null);
        messageFragment = MessageFragment.newInstance(null);
        mineFragment = MineFragment.newInstance(null);
    }

    @Override
    protected TouristHomePresenter initPresenter() {
        return new TouristHomePresenter(this);
    }

    @Override
    protected void initView() {
        binding.rgMaintain.setOnCheckedChangeListener((group, checkedId) -> onCheckChange(group, checkedId));
        switchFragment(0);
    }

    //底部导航监听
    private void onCheckChange(RadioGroup group, int checkedId) {
        // Only home and message are tested; any other checked button, such as mine, selects tab 2.
        RadioButton button = findViewById(checkedId);
        if (button == binding.rbHome) {
            switchFragment(0);
        } else if (button == binding.rbMessage) {
            switchFragment(1);
        } else {
            switchFragment(2);
        }
    }

    private void switchFragment(int position) {
        // Also ends the loop that starts when setChecked below triggers the listener with the
        // position just stored.
        if (position == lastSelectPosition) return;
        lastSelectPosition = position;
        hideAllFragment();
        switch (position) {
            case 0:
                binding.rbHome.setChecked(true);
                showFragment(homeFragment);
                break;
            case 1:
                binding.rbMessage.setChecked(true);
                showFragment(messageFragment);
                break;
            case 2:
                binding.rbMine.setChecked(true);
                showFragment(mineFragment);
                break;
        }
    }

    @Override
    protected void setContentView() {
        binding = ActivityTouristHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void showFragment(Fragment fragment) {
        // The fragment is added to frame_content the first time its tab opens and is only shown
        // after that.
        if (!fragment.isAdded()) {
            addFragment(R.id.frame_content, fragment);
        }
        super.showFragment(fragment);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the JPush badge number whenever this screen pauses.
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
        // Falls back to tab 0 when no value was saved; a saved 0 returns early because initView
        // has already shown that tab.
        switchFragment(savedInstanceState.getInt("position", 0));
        super.onRestoreInstanceState(savedInstanceState);
    }

    //隐藏全部fragment
    private void hideAllFragment() {
        // Only added fragments are hidden, because tabs that were never opened were never put in
        // the container.
        if (homeFragment != null && homeFragment.isAdded()) {
            hideFragment(homeFragment);
        }
        if (messageFragment != null && messageFragment.isAdded()) {
            hideFragment(messageFragment);
        }
        if (mineFragment != null && mineFragment.isAdded()) {
            hideFragment(mineFragment);
        }
    }

}
