/*
 * Lists the entry fields of one elevator's operation record, lets the user fill each field through
 * a dialog, and submits once every required field has a value. BaseListActivity supplies the
 * adapter and the list handling, and doBusiness hands the elevator number to the presenter before
 * calling the base doBusiness. Tapping a row opens an input dialog. The confirmed text is passed
 * to the presenter with changeParams and written into the row, and then only that row's content
 * text is redrawn through payload 0. The submit button checks the adapter data for required fields
 * with empty values before asking the presenter to add the operation.
 */
package com.belvovex.activity.operation;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvovex.R;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.base.BaseListActivity;
import com.belvovex.bean.OperationEnter;
import com.belvovex.databinding.ActivityOperationEnterBinding;
import com.belvovex.dialog.TDialog;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.ListUtil;
import com.belvovex.util.StringUtil;

import java.util.List;

/**
 * 电梯运维
 */
public class OperationEnterActivity extends BaseListActivity<OperationEnter, OperationEnterPresenter>
        implements OperationEnterView {

    private ActivityOperationEnterBinding binding;
    /**
     * Elevator number from key_params_1; null when the key is missing, since no default is given.
     */
    private String elevatorNum;

    @Override
    protected int getItemRes() {
        return R.layout.item_operation_enter;
    }

    @Override
    protected OperationEnterPresenter initPresenter() {
        return new OperationEnterPresenter(this);
    }

    @Override
    protected int setResTitle() {
        return R.string.operation_enter;
    }

    @Override
    protected void getParams(Bundle bundle) {
        elevatorNum = bundle.getString("key_params_1");
    }

    @Override
    protected void initView() {
        super.initView();

        CommonUtil.setOnClickListener(view -> {
            List<OperationEnter> data = mAdapter.getData();
            // With no rows there is nothing to check or submit, so the click is ignored without a
            // toast.
            if (ListUtil.isEmpty(data)){
                return;
            }

            // Stops at the first required field with an empty value and names it in the toast;
            // optional fields may stay empty.
            for (OperationEnter operationEnter : data) {
                if (operationEnter.isMustInput()){
                    String value = operationEnter.getValue();
                    String key = operationEnter.getKey();
                    if (StringUtil.isEmpty(value)){
                        showToast("请填入必填项"+key+"后再提交");
                        //有必填项未填写，不允许提交数据
                        return;
                    }
                }
            }

            //都已填写可提交数据
            mPresenter.addOperation();
        },binding.tvSubmitEnter);
    }

    @Override
    protected void doBusiness() {
        // Set first, so the presenter already holds the number before any work that
        // super.doBusiness starts.
        mPresenter.setElevatorNum(this.elevatorNum);
        super.doBusiness();
    }

    @Override
    protected void convertItem(BaseViewHolder holder, OperationEnter item) {
        String key = item.getKey();
        String unit = StringUtil.replaceEmpty(item.getUnit());
        // A required row with key "Speed" and unit "m/s" is labelled "Speed（必填）m/s"; an optional
        // one is just "Speedm/s".
        holder.setText(R.id.tv_tag,item.isMustInput()? key + "（必填）" + unit
                : key + unit);
        //内容
        String value = item.getValue();
        // An empty value shows an input prompt in the lighter grey, and a filled value shows in
        // the darker colour.
        holder.setText(R.id.tv_content,StringUtil.replaceEmpty(value,"请输入"+key));
        holder.setTextColor(R.id.tv_content,StringUtil.isEmpty(value)
                ? ContextCompat.getColor(this,R.color.color_939393)
                : ContextCompat.getColor(this,R.color.color_393939));
    }

    @Override
    protected void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        OperationEnter operationEnter = mAdapter.getItem(position);
        // "标题" stands in as the dialog title when the row has no key.
        String title = StringUtil.replaceEmpty(operationEnter.getKey(), "标题");
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_title_input)
                .setCancelableOutside(false)
                .addOnClickListener(R.id.tv_fine,R.id.tv_cancel)
                .setOnBindViewListener(bindViewHolder -> {
                    TextView tvTitle = bindViewHolder.getView(R.id.tv_title);
                    EditText etInput = bindViewHolder.getView(R.id.et_input);

                    tvTitle.setText(title);
                    //回显内容
                    String value = operationEnter.getValue();
                    if (StringUtil.isEmpty(value)){
                        etInput.setHint(String.format("请输入%s", title));
                    }else {
                        etInput.setText(value);
                    }
                })
                .setOnViewClickListener((viewHolder, clickedView, tDialog) -> {
                    TextView tvFine = viewHolder.getView(R.id.tv_fine);

                    // Read on every click, cancel included; trimming means input of only spaces
                    // counts as empty.
                    String input = ((EditText) viewHolder.getView(R.id.et_input))
                            .getText().toString().trim();
                    if (clickedView==tvFine){
                        // Empty input keeps the dialog open; cancel skips this block and goes
                        // straight to dismiss.
                        if (StringUtil.isEmpty(input)){
                            showToast("请输入"+title);
                            return;
                        }
                        // Updates the presenter's copy and the row together, so the submitted data
                        // matches the list.
                        mPresenter.changeParams(position,input);
                        operationEnter.setValue(input);
                        mAdapter.setData(position, operationEnter);
                        // Payload 0 sends the redraw to the payload overload of convertItem, which
                        // updates only the content text.
                        mAdapter.notifyItemChanged(position, 0);
                    }

                    tDialog.dismiss();
                })
                .setGravity(Gravity.CENTER)
                .create().show();
    }

    @Override
    protected void convertItem(BaseViewHolder holder, OperationEnter item, List<?> payloads) {
        // Only payload 0 is handled, and it redraws tv_content the same way as the full bind.
        for (Object payload : payloads) {
            if ((int)payload==0){
                //刷新指定内容
                String key = StringUtil.replaceEmpty(item.getKey());
                String value = item.getValue();
                holder.setText(R.id.tv_content,StringUtil.replaceEmpty(value,"请输入"+key));
                holder.setTextColor(R.id.tv_content,StringUtil.isEmpty(value)
                        ? ContextCompat.getColor(this,R.color.color_939393)
                        : ContextCompat.getColor(this,R.color.color_393939));
            }
        }
    }

    @Override
    protected void setContentView() {
        binding = ActivityOperationEnterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * 添加运维操作成功
     */
    @Override
    public void onAddOperationSuccess() {
        showToast("添加成功");
        // Shown after the presenter reports a successful add, then returns to the maintenance home
        // screen.
        startActivity(MaintainHomeActivity.class,false);
    }
}
