/*
 * Shows locally stored system messages in a list. doBusiness asks the presenter to load them, and
 * the presenter reports back through onMsgResponse or onMsgError, which fill the adapter or swap
 * in an empty or error view. The binding from setContentView and the adapter from initData must
 * both exist before initView wires them to the RecyclerView.
 */
package com.belvovex.activity.message;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvovex.R;
import com.belvovex.adapter.SystemMsgAdapter;
import com.belvovex.base.BaseActivity;
import com.belvovex.bean.local.SystemMessageEntity;
import com.belvovex.databinding.ActivitySystemMsgListBinding;
import com.belvovex.util.ListUtil;

import java.util.List;

public class SystemMsgListActivity extends BaseActivity<SystemMsgPresenter> implements SystemMsgView {

    private ActivitySystemMsgListBinding binding;

    private SystemMsgAdapter mAdapter;

    @Override
    protected SystemMsgPresenter initPresenter() {
        return new SystemMsgPresenter(this);
    }

    @Override
    protected void doBusiness() {
        mPresenter.getAllMessage();
    }

    @Override
    protected int setResTitle() {
        return R.string.system_message;
    }

    @Override
    protected void initData() {
        mAdapter = new SystemMsgAdapter(R.layout.item_system_msg);
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Rows animate when they appear, but only the first time, not again when scrolled back
        // into view.
        mAdapter.setAnimationEnable(true);
        mAdapter.setAnimationFirstOnly(true);
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setContentView() {
        binding = ActivitySystemMsgListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onMsgResponse(List<SystemMessageEntity> result) {
        // An empty result shows the empty layout without calling setList, so any rows already in
        // the adapter stay as they were.
        if (ListUtil.isEmpty(result)) {
            mAdapter.setEmptyView(R.layout.empty_view);
        } else {
            mAdapter.setList(result);
        }
    }

    @Override
    public void onMsgError(Throwable e) {
        e.printStackTrace();
        mAdapter.setEmptyView(R.layout.error_view);
    }
}
