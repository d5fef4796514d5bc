/*
 * Lists a company's security officers, lets the user pick one to hand back through the app's
 * EventBus, and lets the user add a new officer through a dialog. The company id comes from the
 * launch bundle, and every pull-to-refresh asks the presenter to load officers for it; the
 * presenter answers through onSafetyResponse, which fills the adapter. A successful add triggers
 * another refresh so the new officer appears. initView uses both the adapter created in initData
 * and the binding created in setContentView, so those hooks must run before it.
 */
package com.belvovex.activity.enter;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belvovex.R;
import com.belvovex.adapter.AddSafetyAdapter;
import com.belvovex.base.BaseActivity;
import com.belvovex.bean.SafetyOfficerEntity;
import com.belvovex.common.EventBus;
import com.belvovex.common.EventCode;
import com.belvovex.databinding.ActivityAddSafetyBinding;
import com.belvovex.dialog.TDialog;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.StringUtil;

import java.util.List;

public class AddSafetyActivity extends BaseActivity<AddSafetyPresenter> implements AddSafetyView {

    private ActivityAddSafetyBinding binding;
    private String companyId;
    private AddSafetyAdapter mAdapter;

    @Override
    protected void initData() {
        // The adapter has to exist before initView, which attaches the click listener to it and
        // sets it on the RecyclerView.
        mAdapter = new AddSafetyAdapter(R.layout.item_add_safety);
    }

    @Override
    protected void getParams(Bundle bundle) {
        // Defaults to an empty string when absent; the same value is used both for loading
        // officers and for adding one.
        companyId = bundle.getString("key_params_1", "");
    }

    @Override
    protected AddSafetyPresenter initPresenter() {
        return new AddSafetyPresenter(this);
    }

    @Override
    protected void doBusiness() {
        // autoRefresh fires the refresh listener set in initView, and that listener is what
        // performs the first load.
        binding.smartRefreshLayout.autoRefresh();
    }

    /**
     * The presenter passes this and stopRefresh as the start and stop callbacks for the officer
     * load, so the refresh indicator follows that request.
     */
    @Override
    public void startRefresh() {
        binding.smartRefreshLayout.autoRefresh();
    }

    @Override
    public void stopRefresh() {
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    protected void initView() {
        CommonUtil.setOnClickListener(v -> showAddDialog(), binding.tvAdd);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // Every refresh, including the ones started by autoRefresh, reloads the officer list for
        // companyId.
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.safetyPerson(companyId));

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SafetyOfficerEntity entity = mAdapter.getItem(position);
            // Receivers must listen for REFRESH_SAFETY to get the chosen SafetyOfficerEntity. The
            // screen closes right after posting.
            EventBus.getInstance().post(EventCode.REFRESH_SAFETY, entity);
            finish();
        });

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setContentView() {
        binding = ActivityAddSafetyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onSafetyResponse(List<SafetyOfficerEntity> response) {
        // Replaces the adapter's current rows with the loaded officers.
        mAdapter.setList(response);
    }

    @Override
    public void onAddSafetyResponse() {
        showToast("添加安全员成功");
        // Reloads through the refresh listener so the newly added officer shows in the list.
        binding.smartRefreshLayout.autoRefresh();
    }


    /**
     * On confirm, the name is checked first and then the mobile number; a blank field shows a
     * toast and returns before dismiss, so the dialog stays open for correction. Valid input goes
     * to the presenter, and the dialog closes without waiting for the request to finish. Cancel
     * only closes the dialog.
     */
    private void showAddDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_add_safety)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.tv_fine, R.id.tv_cancel)
                .setOnViewClickListener((viewHolder, view, tDialog) -> {

                    if (view == viewHolder.getView(R.id.tv_fine)) {
                        EditText nameEt = viewHolder.getView(R.id.et_name);
                        EditText mobileEt = viewHolder.getView(R.id.et_mobile);
                        // Both values are trimmed, so input made only of spaces becomes an empty
                        // string before the emptiness checks.
                        String name = nameEt.getText().toString().trim();
                        String mobile = mobileEt.getText().toString().trim();

                        if (StringUtil.isEmpty(name)) {
                            showToast("请输入名称");
                            return;
                        }
                        if (StringUtil.isEmpty(mobile)) {
                            showToast("请输入手机号");
                            return;
                        }

                        mPresenter.addSafety(name, mobile, companyId);
                    }

                    // Reached by cancel and by confirm after a valid submit, but not after a
                    // failed check.
                    tDialog.dismiss();
                }).create().show();
    }

    @Override
    protected String setStringTitle() {
        return "添加安全管理员";
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
