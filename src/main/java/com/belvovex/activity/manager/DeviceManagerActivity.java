/*
 * Lists managed devices page by page: the presenter fetches the pages and convertItem turns each
 * entity into six labelled text lines. Text fields go through StringUtil.replaceEmpty before
 * formatting, and getDeviceType turns the numeric device type into a label.
 */
package com.belvovex.activity.manager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.DeviceManagerEntity;
import com.belvovex.databinding.ActivityDeviceManagerBinding;
import com.belvovex.util.StringUtil;

public class DeviceManagerActivity extends BaseListActivity<DeviceManagerEntity, DeviceManagerPresenter>
        implements DeviceManagerView {
    @Override
    protected int setResTitle() {
        return R.string.device_management;
    }

    @Override
    protected void doBusiness() {
        // The page type is set on the presenter before super.doBusiness() runs, so it is in place
        // before the base class starts its loading work.
        mPresenter.setPageType(2);
        super.doBusiness();
    }

    @Override
    protected void convertItem(BaseViewHolder holder, DeviceManagerEntity item) {
        holder.setText(R.id.tv_project_name, String.format("项目名称：%s", StringUtil.replaceEmpty(item.getProjectName())));
        holder.setText(R.id.tv_device_name, String.format("设备名称：%s", StringUtil.replaceEmpty(item.getDeviceName())));
        holder.setText(R.id.tv_device_type, String.format("设备类型：%s", getDeviceType(item.getDeviceType())));
        holder.setText(R.id.tv_project_num, String.format("项目编号：%s", StringUtil.replaceEmpty(item.getInnerCode())));
        holder.setText(R.id.tv_device_num, String.format("设备编号：%s", StringUtil.replaceEmpty(item.getNumbering())));
        holder.setText(R.id.tv_device_account, String.format("设备账号：%s", StringUtil.replaceEmpty(item.getSip())));
    }

    @Override
    protected DeviceManagerPresenter initPresenter() {
        return new DeviceManagerPresenter(this);
    }

    @Override
    protected void setContentView() {
        setContentView(ActivityDeviceManagerBinding.inflate(getLayoutInflater()).getRoot());
    }

    /**
     * Maps the type code to a label: 1 and 2 get their own variant names, and any other value,
     * including 0 or a negative code, falls to the default label.
     */
    private String getDeviceType(int type) {
        switch (type) {
            case 1:
                return "e-box优迈版";
            case 2:
                return "e-box通用版";
            default:
                return "e-box通力版";
        }
    }

    @Override
    protected int getItemRes() {
        return R.layout.item_device_manager;
    }
}
