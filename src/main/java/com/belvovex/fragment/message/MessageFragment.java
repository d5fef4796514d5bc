/*
 * Shows the message page, whose single message entry opens the system message list. The page makes
 * no request and loads no data, and its presenter adds nothing to the base presenter.
 */
package com.belvovex.fragment.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvovex.activity.message.SystemMsgListActivity;
import com.belvovex.base.BaseFragment;
import com.belvovex.databinding.FragmentMessageBinding;
import com.belvovex.util.CommonUtil;

/**
 * desc   : 消息fragment
 */

public class MessageFragment extends BaseFragment<MessagePresenter>
        implements MessageView {

    /**
     * A bundle is attached as arguments only when one is given; a null bundle leaves the fragment
     * with no arguments.
     */
    public static MessageFragment newInstance(Bundle bundle) {
        MessageFragment fragment = new MessageFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Set in setContentView and read by initView, so the layout must be inflated first.
     */
    private FragmentMessageBinding binding;

    @Override
    protected void initView() {
        // Registered only on llMsg; the listener ignores which view was clicked.
        CommonUtil.setOnClickListener(view -> {
            startActivity(SystemMsgListActivity.class, false);
        }, binding.llMsg);
    }

    @Override
    protected View setContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initData() {
    }
}
