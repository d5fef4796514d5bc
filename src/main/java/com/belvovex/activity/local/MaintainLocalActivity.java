/*
 * Lists maintenance records held in local storage and lets the user submit them one at a time. On
 * load the presenter reads every stored row and returns it through onResponse. A tap on a row's
 * submit button copies that row into MaintainSubmitParams and the presenter's setters, then starts
 * the presenter's upload-and-submit chain. The chain ends in onSubmitSuccess, which drops the row
 * from the list and from storage, or in dealError or a toast; each of these clears the submitting
 * flag so another row can be sent.
 */
package com.belvovex.activity.local;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvovex.R;
import com.belvovex.adapter.MaintainLocalAdapter;
import com.belvovex.base.BaseActivity;
import com.belvovex.bean.ConditionsParams;
import com.belvovex.bean.MaintainDetailsEntity;
import com.belvovex.bean.MaintainSubmitParams;
import com.belvovex.bean.local.MaintainLocalEntity;
import com.belvovex.bean.table.MaintainLocalManager;
import com.belvovex.databinding.ActivityMaintainLocalBinding;
import com.belvovex.util.ListUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.StringUtil;

import java.util.List;

/**
 * desc   : 维保暂存
 */
public class MaintainLocalActivity extends BaseActivity<MaintainLocalPresenter> implements MaintainLocalView {

  private ActivityMaintainLocalBinding binding;
  private MaintainLocalAdapter mAdapter;
  /**
   * The row being submitted and its adapter position. onSubmitSuccess removes exactly this pair.
   */
  private MaintainLocalEntity clickItemData;
  private int clickItemPosition;
  /**
   * True from a submit tap until its chain succeeds or fails (every failure ends in dealError or a
   * toast). The chain reads the presenter's fields until then, so taps on other rows wait.
   */
  private boolean submitting;

  @Override
  protected void initData() {
    // initView configures this adapter, so it has to exist before initView runs.
    mAdapter = new MaintainLocalAdapter(R.layout.item_maintain_local);
  }

  @Override
  protected void doBusiness() {
    // Stored rows come back through onResponse, or a read failure through onError.
    mPresenter.getAllData();
  }

  @Override
  protected MaintainLocalPresenter initPresenter() {
    return new MaintainLocalPresenter(this);
  }

  @Override
  protected void initView() {
    RecyclerView recyclerView = binding.recyclerView;
    LinearLayoutManager manager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(manager);
    mAdapter.setAnimationEnable(true);
    mAdapter.setAnimationFirstOnly(true);
    // Clicks on tv_submit_maintain inside a row reach onItemChildClick with that row's adapter
    // position.
    mAdapter.addChildClickViewIds(R.id.tv_submit_maintain);
    mAdapter.setOnItemChildClickListener((adapter, view, position)
        -> onItemChildClick(adapter, view, position));
    recyclerView.setAdapter(mAdapter);
  }

  @Override
  protected int setResTitle() {
    return R.string.wb_save;
  }

  @Override
  protected void setContentView() {
    binding = ActivityMaintainLocalBinding.inflate(getLayoutInflater());

    setContentView(binding.getRoot());
  }

  private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    // A tap during a running chain is dropped, not queued, so the presenter's params and the
    // clicked pair stay those of the row in flight.
    if (submitting) {
      return;
    }
    clickItemPosition = position;
    clickItemData = mAdapter.getItem(position);
    if (clickItemData == null) {
      return;
    }
    ConditionsParams params = clickItemData.getParams();
    String elevatorId = clickItemData.getElevatorId();
    String otherId = clickItemData.getOtherId();
    String elevatorNum = clickItemData.getElevatorNum();
    String maintainType = clickItemData.getMaintainType();
    List<MaintainDetailsEntity> details = clickItemData.getDetails();
    MaintainSubmitParams submitParams = new MaintainSubmitParams();
    // otherId becomes the submit id and maintainType the type; the number and id may later be
    // replaced by the presenter's elevator lookup.
    submitParams.setType(maintainType);
    submitParams.setId(otherId);
    submitParams.setElevatorId(elevatorId);
    submitParams.setNumber(elevatorNum);
    submitParams.setDetails(details);
    mPresenter.setSubmitParams(submitParams);
    // An empty elevator id selects the presenter path that looks the elevator up by number first;
    // a present id selects the path that submits conditions first.
    mPresenter.setHaveElevatorId(StringUtil.isNotEmpty(elevatorId));
    mPresenter.setElevatorNum(elevatorNum);
    mPresenter.setConditionsParams(params);
    // Set only after all presenter setters above, because uploadImage starts the chain that reads
    // them.
    submitting = true;
    mPresenter.uploadImage();
  }

  @Override
  public void onResponse(List<MaintainLocalEntity> list) {
    // An empty result swaps in the empty layout; otherwise the rows replace the adapter's data.
    if (ListUtil.isEmpty(list)) {
      mAdapter.setEmptyView(R.layout.empty_view);
    } else {
      mAdapter.setList(list);
    }
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
    // A failed read of local storage shows the error layout instead of a list.
    mAdapter.setEmptyView(R.layout.error_view);
  }

  @Override
  public void onSubmitSuccess() {
    submitting = false;
    // Removal is by object, then the animation uses the stored position; the same entity is then
    // deleted from MaintainLocalManager and the boolean result is only logged.
    mAdapter.getData().remove(clickItemData);
    mAdapter.notifyItemRemoved(clickItemPosition);
    boolean deleted = MaintainLocalManager.getInstance().deleteData(clickItemData);
    Logger.d(TAG, "删除本地维保暂存数据:" + deleted);
    showToast(R.string.submit_success);
  }

  @Override
  public void dealError(Throwable throwable) {
    // Every failing step of the presenter's chain ends here or in a toast, so clearing the flag
    // here is what re-enables taps.
    submitting = false;
    super.dealError(throwable);
  }

  @Override
  public void showToast(String msg) {
    // The presenter reports server refusals through this toast, so it ends the chain; any other
    // toast from this screen clears the flag too.
    submitting = false;
    super.showToast(msg);
  }

  @Override
  public void showToast(int resId) {
    // Image upload failures arrive here as a string resource.
    submitting = false;
    super.showToast(resId);
  }
}
