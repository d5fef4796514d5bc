/*
 * Lists locally stored operation records and submits one when its submit button is tapped.
 * Loading, list binding and the empty and error views come from BaseListActivity and the
 * presenter's requestApi. A tap hands the row to uploadImg, which uploads the signature, posts the
 * record and deletes the stored row, after which the screen closes instead of removing the row.
 */
package com.belvovex.activity.local;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.local.OperationLocalEntity;
import com.belvovex.databinding.ActivityBasicListBinding;
import com.belvovex.util.StringUtil;

/**
 * desc   : 作保操作 暂存
 */
public class OperationLocalActivity extends BaseListActivity<OperationLocalEntity, OperationLocalPresenter> implements OperationLocalView {

  @Override
  protected OperationLocalPresenter initPresenter() {
    return new OperationLocalPresenter(this);
  }

  @Override
  protected void setContentView() {
    ActivityBasicListBinding binding = ActivityBasicListBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
  }

  @Override
  protected void convertItem(BaseViewHolder helper, OperationLocalEntity item) {
    // replaceEmpty stands in for a missing number, so the label still renders.
    helper.setText(R.id.tv_elevator_num, String.format("电梯ID：%s", StringUtil.replaceEmpty(item.getNumber())));
  }

  @Override
  protected void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    OperationLocalEntity item = mAdapter.getItem(position);
    if (item == null) {
      return;
    }
    mPresenter.uploadImg(item);
  }

  @Override
  public void onAddSuccess() {
    showToast("提交成功");
    // Closes the screen after one row is sent rather than updating the list.
    finish();
  }

  @Override
  public void onDeleteFail() {
    // Shown only when the local delete throws; by then the server has already accepted the record.
    showToast("删除本地数据失败");
  }

  @Override
  protected int[] addItemChildIds() {
    // Only tv_submit_operation inside each row triggers onItemChildClick.
    return new int[]{R.id.tv_submit_operation};
  }

  @Override
  protected int getItemRes() {
    return R.layout.item_operation_local;
  }

  @Override
  protected int setResTitle() {
    return R.string.operation_save;
  }
}
