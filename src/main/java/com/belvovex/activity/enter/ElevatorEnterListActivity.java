/*
 * Builds and submits an elevator registration form, shown as a RecyclerView of rows that the
 * presenter loads from code and num. Tapping a row opens a dialog chosen by the row's dialog type,
 * and each dialog writes its result back into the row saved in clickItem and clickPosition. The
 * server codes for drive type, variety, door location, project and safety officer are kept in
 * separate fields rather than read from row text. Choosing a drive type rewrites which rows are
 * required and editable. Submit checks required rows in list order, then addElevator reads values
 * by fixed row index, so the server's row order must match those indices; the result returns
 * through onAddResponse or onAddError, and the safety officer choice returns through onMessage.
 */
package com.belvovex.activity.enter;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belvovex.R;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.adapter.ElevatorEnterAdapter;
import com.belvovex.adapter.ElevatorProjectAdapter;
import com.belvovex.base.BaseActivity;
import com.belvovex.bean.AddElevatorParams;
import com.belvovex.bean.ElevatorEnter;
import com.belvovex.bean.ProjectListEntity;
import com.belvovex.bean.SafetyOfficerEntity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.common.EventCode;
import com.belvovex.databinding.ActivityElevatorEnterListBinding;
import com.belvovex.dialog.TDialog;
import com.belvovex.reponsitory.HttpsException;
import com.belvovex.util.CommonUtil;
import com.belvovex.util.ListUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.NetUtil;
import com.belvovex.util.StringUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.HttpException;

/**
 * @Description： 电梯录入
 */
public class ElevatorEnterListActivity extends BaseActivity<ElevatorEnterListPresenter> implements ElevatorEnterListView {

    /**
     * Inflated in setContentView; initView reads its recyclerView and submit button, so
     * setContentView must run first.
     */
    private ActivityElevatorEnterListBinding binding;
    /**
     * Holds the form rows, and every method here addresses them by fixed position, for example 4
     * for the project and 28 for the safety officer.
     */
    private ElevatorEnterAdapter adapter;
    /**
     * Reused each time the project dialog opens; its list is replaced from cacheProjects on every
     * bind.
     */
    private ElevatorProjectAdapter elevatorAdapter;
    /**
     * Shared with the submit check and the safety officer check, which scroll it to the row that
     * needs input.
     */
    private LinearLayoutManager manager;
    /**
     * Value under key_params_1, sent with num to onElevatorInfo to load the rows.
     */
    private String code;
    /**
     * Value under key_params_2, also handed to the presenter through setElevatorNum.
     */
    private String num;
    /**
     * The variety labels for the current drive type, built in changeElevatorAttr; an empty second
     * entry hides the second button in the variety dialog.
     */
    private List<String> elevatorAttrs;
    /**
     * Project list kept after the first load so later taps on the project row skip the request;
     * null until onProjectResponse runs.
     */
    private List<ProjectListEntity> cacheProjects;
    /**
     * The latest project dialog, kept so that picking a project can dismiss it.
     */
    private TDialog projectDialog;
    /**
     * The row last tapped; every dialog except the project picker, and onMessage, write their
     * result into it.
     */
    private ElevatorEnter clickItem;
    /**
     * Chosen project, null until picked; its id and use unit id go into the request, and the use
     * unit id is passed to AddSafetyActivity.
     */
    private ProjectListEntity projectListEntity;
    /**
     * Server code set by the drive type dialog, such as WIRE_ROPE; row 2 only shows the button
     * label.
     */
    private String elevatorType;
    /**
     * Server variety code from getVarietyValue, reset to the first variety of a drive type
     * whenever the drive type changes.
     */
    private String elevatorAttr;
    /**
     * INDOOR or OUTDOOR, sent as the location instead of the text of row 17.
     */
    private String doorType;
    /**
     * Id of the chosen safety officer; cleared when another project is picked.
     */
    private String securityId;
    /**
     * -1 means no row has been tapped yet, and onMessage then leaves the rows alone.
     */
    private int clickPosition = -1;

    @Override
    protected int setResTitle() {
        return R.string.elevator_enter;
    }

    @Override
    protected ElevatorEnterListPresenter initPresenter() {
        return new ElevatorEnterListPresenter(this);
    }

    @Override
    protected void initData() {
        // The project list uses the platform's single text line item layout.
        elevatorAdapter = new ElevatorProjectAdapter(android.R.layout.simple_list_item_1);
        adapter = new ElevatorEnterAdapter(R.layout.item_elevator_enter);
        // Every row tap goes through onItemClick, which picks the dialog from the row's dialog
        // type.
        adapter.setOnItemClickListener(this::onItemClick);
        manager = new LinearLayoutManager(this);
    }

    @Override
    protected void getParams(Bundle params) {
        // getParams must run before doBusiness, which sends code and num to the presenter.
        code = params.getString("key_params_1");
        num = params.getString("key_params_2");
        mPresenter.setElevatorNum(num);
    }

    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        //提交
        CommonUtil.setOnClickListener(v -> {
            // Rows are checked in list order, so only the first empty required row is reported;
            // the required flags can change when changeData runs for a drive type.
            for (ElevatorEnter item : adapter.getData()) {
                if (item.isMustInput() && StringUtil.isEmpty(item.getValue())) {
                    showToast("请填写必填项：" + item.getKey());
                    int itemPosition = adapter.getItemPosition(item);
                    // Brings the missing row into view 400 pixels below the top of the list.
                    manager.scrollToPositionWithOffset(itemPosition,400);
                    return;
                }
            }
            // Reached only when each required row has a non-empty value.
            addElevator();
        }, binding.tvSubmit);
    }

    @Override
    protected void doBusiness() {
        // Asks the presenter for the form rows; they arrive in onElevatorResponse.
        mPresenter.onElevatorInfo(code, num);
    }

    @Override
    protected void setContentView() {
        binding = ActivityElevatorEnterListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onElevatorResponse(List<ElevatorEnter> datas) {
        // Replaces all rows; the fixed indices used elsewhere need at least 29 rows, with row 28
        // holding the safety officer.
        adapter.setList(datas);
    }

    @Override
    public void onProjectResponse(List<ProjectListEntity> projectList) {
        // The cache is stored before the dialog opens because the dialog's bind listener reads it;
        // an empty list makes the next tap on the project row request again.
        cacheProjects = projectList;
        showElevatorProjectDialog();
    }

    @Override
    public void onAddResponse() {
        showToast("添加电梯成功！");
        // Leaves for the home screen once the elevator is saved.
        startActivity(MaintainHomeActivity.class, true);
    }

    @Override
    public void onAddError(Throwable t) {
        // Only an HTTP 400 gets a detail dialog showing the server's message; any other status, a
        // non-HTTP error, or a failure while reading or parsing the body goes to dealError.
        if (t instanceof HttpException) {
            HttpException exception = (HttpException) t;
            if (exception.code() == 400) {
                try {
                    // The error body is read as text and parsed as JSON into HttpsException; a
                    // null response, null body or bad JSON throws into the catch below.
                    String error = exception.response().errorBody().string();
                    HttpsException httpException = NetUtil.gson.fromJson(error, HttpsException.class);
                    String message = httpException.getMessage();
                    new TDialog.Builder(getSupportFragmentManager())
                            .setGravity(Gravity.CENTER)
                            .setLayoutRes(R.layout.dialog_add_elevator_error)
                            .setCancelableOutside(true)
                            .setOnBindViewListener(helper -> {
                                TextView tvTitle = helper.getView(R.id.tv_title);
                                TextView tvSubTitle = helper.getView(R.id.tv_sub_title);
                                tvTitle.setText("可能输入格式错误，请参考错误信息对照");
                                tvSubTitle.setText(message);
                            }).create().show();
                } catch (Throwable throwable) {
                    dealError(throwable);
                }
            } else {
                dealError(t);
            }
        } else {
            dealError(t);
        }
    }

    @Override
    public void onProjectError() {
        // The dialog can't be closed by tapping outside, and its only button dismisses it and
        // opens MaintainHomeActivity, so without a project list the user leaves the form.
        new TDialog.Builder(getSupportFragmentManager())
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setLayoutRes(R.layout.dialog_pro_error)
                .addOnClickListener(R.id.tv_fine)
                .setOnViewClickListener((helper, v, tDialog) -> {
                    tDialog.dismiss();
                    startActivity(MaintainHomeActivity.class, true);
                }).create().show();
    }

    /**
     * 添加电梯
     */
    private void addElevator() {
        // Values are read by fixed index; rows 2, 3, 4, 12, 17 and 28 are not read for their text,
        // and their server values come from elevatorType, elevatorAttr, projectListEntity, the
        // stored companyId, doorType and securityId instead.
        AddElevatorParams params = new AddElevatorParams();
        params.setLicense(adapter.getItem(0).getValue());
        params.setDeviceId(adapter.getItem(1).getValue());
        params.setDriveMode(elevatorType);
        params.setVariety(elevatorAttr);
        params.setProjectId(projectListEntity.getId());
        params.setUseUnitId(projectListEntity.getUseUnitId());
        params.setElevatorModel(adapter.getItem(5).getValue());
        params.setNumber(adapter.getItem(6).getValue());
        params.setInnerCode(adapter.getItem(7).getValue());
        params.setDriveType(adapter.getItem(8).getValue());
        params.setManufacturingUnit(adapter.getItem(9).getValue());
        params.setInstall(adapter.getItem(10).getValue());
        params.setAnnualInsUnit(adapter.getItem(11).getValue());
        // The maintenance unit is the logged-in user's companyId, with an empty string given as
        // the default.
        params.setMaintenanceUnitId(UserInfoEntity.getUserInfo("companyId", ""));
        // Numeric rows send "0" when empty, so a blank speed row is sent as "0"; text rows are
        // sent as they are.
        params.setSpeed(StringUtil.replaceEmpty(adapter.getItem(13).getValue(), "0"));
        params.setAnnualIns(adapter.getItem(14).getValue());
        params.setAnnualInsCode(adapter.getItem(15).getValue());
        params.setSerialNumber(adapter.getItem(16).getValue());
        params.setLocation(doorType);
        params.setRatedLoad(StringUtil.replaceEmpty(adapter.getItem(18).getValue(), "0"));
        params.setDoorNumbers(adapter.getItem(19).getValue());
        // Rows 20 to 26 hold figures that changeData switches on or off by drive type; a
        // switched-off row still contributes its value, or "0" when blank.
        params.setLiftHeight(StringUtil.replaceEmpty(adapter.getItem(20).getValue(), "0"));
        params.setNominalWidth(StringUtil.replaceEmpty(adapter.getItem(21).getValue(), "0"));
        params.setSlope(StringUtil.replaceEmpty(adapter.getItem(22).getValue(), "0"));
        params.setNominalSpeed(StringUtil.replaceEmpty(adapter.getItem(23).getValue(), "0"));
        params.setMonitorRate(StringUtil.replaceEmpty(adapter.getItem(24).getValue(), "0"));
        params.setSectionLength(StringUtil.replaceEmpty(adapter.getItem(25).getValue(), "0"));
        params.setCylindersNum(StringUtil.replaceEmpty(adapter.getItem(26).getValue(), "0"));
        params.setJackType(adapter.getItem(27).getValue());
        params.setSecurityId(securityId);
        // The presenter answers with onAddResponse or onAddError.
        mPresenter.addElevator(params);
    }

    /**
     * 显示电梯项目列表对话框
     */
    private void showElevatorProjectDialog() {
        // The bind listener refills elevatorAdapter from cacheProjects each time the dialog is
        // built, so a reload in onProjectResponse shows the new list.
        projectDialog = new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_elevator_project)
                .setGravity(Gravity.BOTTOM)
                .setOnBindViewListener(helper -> {
                    RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    elevatorAdapter.setList(cacheProjects);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setAdapter(elevatorAdapter);
                    elevatorAdapter.setOnItemClickListener(this::onProjectItemClick);
                }).addOnClickListener(R.id.tv_cancel)
                .setOnViewClickListener((helper, v, tDialog) -> tDialog.dismiss()).create().show();
    }

    /**
     * 项目item点击事件
     */
    private void onProjectItemClick(BaseQuickAdapter<?,?> adapter,View v,int position) {
        // Compared by reference: picking the project that is already chosen only closes the dialog
        // and keeps the safety officer.
        ProjectListEntity item = (ProjectListEntity) adapter.getItem(position);
        if (projectListEntity == item) {
            if (projectDialog!=null){
                projectDialog.dismiss();
            }
            return;
        }
        //清空安全员
        ElevatorEnter inspectorItem = this.adapter.getItem(28);
        // The safety officer screen is opened with the project's use unit id, so a new project
        // clears the chosen officer, both the row text and securityId.
        inspectorItem.setValue("");
        securityId = "";
        this.adapter.getData().set(28,inspectorItem);
        // Payload 0 asks for a partial rebind of the row, as with every row update in this class.
        this.adapter.notifyItemChanged(28,0);
        projectListEntity = item;
        // Row 4 is the project row, whichever row was tapped while the project list loaded.
        ElevatorEnter projectItem = this.adapter.getItem(4);
        projectItem.setValue(item.getProjectName());
        this.adapter.getData().set(4, projectItem);
        this.adapter.notifyItemChanged(4, 0);
        if (projectDialog!=null){
            projectDialog.dismiss();
        }
    }

    /**
     * item点击事件
     */
    private void onItemClick(BaseQuickAdapter<?,?> adapter,View v, int position) {
        // The position and item are stored before the enable check. Every dialog callback but the
        // project picker's (row 4), and the safety officer result in onMessage, writes back to this
        // row.
        clickPosition = position;
        clickItem = this.adapter.getItem(position);
        // Disabled rows, such as those changeData switches off for the current drive type, ignore
        // taps.
        if (!clickItem.isEnable()) {
            return;
        }
        // Dialog types: 0 and 6 free text, 1 drive type, 2 variety, 3 project, 4 indoor or
        // outdoor, 7 safety officer; any other type, for example 5, opens the date picker.
        if (clickItem.getDialogType() == 0 || 6 == clickItem.getDialogType()) {
            showInputDialog(clickItem.getKey(), clickItem.getValue());
        } else if (1 == clickItem.getDialogType()) {
            showElevatorTypeDialog();
        } else if (2 == clickItem.getDialogType()) {
            // Variety needs a drive type first, checked by the text of row 2.
            if (StringUtil.isEmpty(this.adapter.getItem(2).getValue())) {
                showToast("请先选择电梯类型");
                return;
            }
            showElevatorAttrDialog();
        } else if (3 == clickItem.getDialogType()) {
            // The first tap loads projects through the presenter, which replies in
            // onProjectResponse, opening the dialog, or in onProjectError.
            if (ListUtil.isEmpty(cacheProjects)){
                mPresenter.projectList();
            }else {
                showElevatorProjectDialog();
            }
        } else if (4 == clickItem.getDialogType()) {
            showIndoorDialog();
        } else if (7 == clickItem.getDialogType()){
            // An officer belongs to a project's use unit, so without a project the list scrolls to
            // the project row instead.
            if (projectListEntity==null){
                showToast("请先选择项目");
                manager.scrollToPositionWithOffset(4,400);
                return;
            }
            String useUnitId = projectListEntity.getUseUnitId();
            Bundle bundle = new Bundle();
            bundle.putString("key_params_1",useUnitId);
            // AddSafetyActivity gets the use unit id under key_params_1, and its choice comes back
            // through onMessage.
            startActivityWithBundle(AddSafetyActivity.class,bundle,false);
        }else {
            showDatePicker();
        }
    }

    @Override
    public void onMessage(int type, Object data) {
        //选择安全员后的回传
        if (type == EventCode.REFRESH_SAFETY){
            // For this event code data is cast to SafetyOfficerEntity; null stops here without
            // touching securityId.
            SafetyOfficerEntity entity = (SafetyOfficerEntity) data;
            if (entity == null){
                return;
            }
            // securityId is stored before the row check, so the id is kept even when no row was
            // tapped.
            securityId = entity.getId();
            String realName = StringUtil.replaceEmpty(entity.getRealName());
            if (clickItem == null || clickPosition == -1){
                return;
            }
            // Writes the name into the row that opened AddSafetyActivity, provided no other row
            // was tapped since.
            clickItem.setValue(realName);
            adapter.getData().set(clickPosition,clickItem);
            adapter.notifyItemChanged(clickPosition,0);
        }
    }

    /**
     * 显示室内/室外选择对话框
     */
    private void showIndoorDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setCancelableOutside(false)
                .setLayoutRes(R.layout.dialog_elevator_indoor)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.tv_attr_one, R.id.tv_attr_two, R.id.tv_cancel).setOnViewClickListener((helper, v, tDialog) -> {
                    TextView tv = (TextView) v;
                    if (v == helper.getView(R.id.tv_cancel)) {
                        tDialog.dismiss();
                        return;
                    }
                    if (v == helper.getView(R.id.tv_attr_one)) {
                        // The server value goes into doorType; the row shows the label of the
                        // tapped button.
                        doorType = "INDOOR";
                    } else if (v == helper.getView(R.id.tv_attr_two)) {
                        doorType = "OUTDOOR";
                    }
                    if (tv != null) {
                        String text = tv.getText().toString();
                        clickItem.setValue(text);
                        adapter.getData().set(clickPosition, clickItem);
                        adapter.notifyItemChanged(clickPosition, 0);
                    } else {
                        Logger.d(TAG, "文本控件为空");
                    }
                    tDialog.dismiss();
                }).create().show();
    }

    /**
     * 显示输入对话框
     */
    private void showInputDialog(String title, String defaultValue) {
        new TDialog.Builder(getSupportFragmentManager()).setCancelableOutside(false)
                .setLayoutRes(R.layout.dialog_input)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.tv_fine, R.id.tv_cancel)
                .setOnBindViewListener(helper -> {
                    EditText editText = helper.getView(R.id.et_input);
                    // An existing value is filled in for editing; an empty one shows a hint
                    // instead, with a format example for the 内编号 row.
                    if (StringUtil.isEmpty(defaultValue)) {
                        if ("内编号".equals(title)) {
                            editText.setHint("(格式：楼/栋/单元号，如：1/1/1)");
                        } else {
                            editText.setHint("请输入" + title);
                        }
                    } else {
                        editText.setText(defaultValue);
                    }
                }).setOnViewClickListener((helper, v,tDialog) -> {
            if (v == helper.getView(R.id.tv_fine)) {
                EditText etInput = helper.getView(R.id.et_input);
                String value = etInput.getText().toString().trim();
                // Blank or whitespace-only input keeps the old value, so this dialog can't clear a
                // row.
                if (StringUtil.isNotEmpty(value)) {
                    clickItem.setValue(value);
                    adapter.getData().set(clickPosition, clickItem);
                    adapter.notifyItemChanged(clickPosition, 0);
                }
            }
            // Both buttons close the dialog, whether or not a value was saved.
            tDialog.dismiss();
        }).create().show();
    }

    /**
     * 显示日期选择器
     */
    private void showDatePicker() {
        new TDialog.Builder(getSupportFragmentManager())
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .setLayoutRes(R.layout.dialog_ymd_date_picker)
                .setOnBindViewListener(viewHolder -> {
                    DatePicker datePicker = viewHolder.getView(R.id.date_picker);
                    // Recolours the spinner dividers each time the dialog is bound.
                    setDatePickerDividerColor(datePicker);
                }).addOnClickListener(R.id.tv_confirm, R.id.tv_cancel)
                .setOnViewClickListener((helper, v, tDialog) -> {
                    // findViewById on a view returns that view when its own id matches, so this is
                    // true only for the confirm button.
                    if (v == v.findViewById(R.id.tv_confirm)) {
                        DatePicker datePicker = helper.getView(R.id.date_picker);
                        // The calendar starts at the current instant and only year, month and day
                        // are replaced, so the time of day is kept; DatePicker and Calendar both
                        // count months from 0.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        long time = calendar.getTime().getTime();
                        // The row stores epoch milliseconds as a decimal string, not a formatted
                        // date.
                        String ymd = String.valueOf(time);
                        clickItem.setValue(ymd);
                        adapter.getData().set(clickPosition, clickItem);
                        adapter.notifyItemChanged(clickPosition, 0);
                    }
                    tDialog.dismiss();
                }).create().show();
    }

    /**
     * 显示电梯驱动类型选择对话框
     */
    private void showElevatorTypeDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_elevator_type)
                .setCancelableOutside(false)
                .addOnClickListener(R.id.tv_type_one, R.id.tv_type_two, R.id.tv_type_three, R.id.tv_type_four, R.id.tv_cancel)
                .setOnViewClickListener((helper, v, tDialog) -> {
                    TextView tv = (TextView) v;
                    if (v == helper.getView(R.id.tv_cancel)) {
                        tDialog.dismiss();
                        return;
                    }

                    // The server value goes in the elevatorType field. The row below shows the
                    // button's text.
                    if (v == helper.getView(R.id.tv_type_one)) {
                        elevatorType = "WIRE_ROPE";
                        changeData(0);
                        changeElevatorAttr(0);
                    } else if (v == helper.getView(R.id.tv_type_two)) {
                        elevatorType = "RACK_PINION";
                        changeData(1);
                        changeElevatorAttr(1);
                    } else if (v == helper.getView(R.id.tv_type_three)) {
                        elevatorType = "CHAIN_SPROCKET";
                        changeData(2);
                        changeElevatorAttr(2);
                    } else if (v == helper.getView(R.id.tv_type_four)) {
                        elevatorType = "HYDRAULIC";
                        changeData(3);
                        changeElevatorAttr(3);
                    }
                    if (tv != null) {
                        String text = tv.getText().toString();
                        clickItem.setValue(text);
                        adapter.getData().set(clickPosition, clickItem);
                        adapter.notifyItemChanged(clickPosition, 0);
                    } else {
                        Logger.d(TAG, "文本控件为空");
                    }
                    tDialog.dismiss();
                }).setGravity(Gravity.BOTTOM).create().show();
    }

    /**
     * Builds the variety choices for a drive index and preselects the first: index 1 gives 自动扶梯
     * and 自动人行道, sets elevatorAttr to VARIETY_ESCALATOR_AUTOMATIC and shows 自动扶梯 in row 3.
     */
    private void changeElevatorAttr(int index) {
        elevatorAttrs = new ArrayList<>();
        ElevatorEnter item = adapter.getItem(3);
        switch (index) {
            case 0:
                elevatorAttrs.add("曳引驱动乘客电梯");
                elevatorAttrs.add("曳引驱动载货电梯");
                elevatorAttr = getVarietyValue("曳引驱动乘客电梯");
                // If row 3 is missing, the choices and elevatorAttr are still set but no row is
                // updated.
                if (item == null) {
                    return;
                }
                item.setValue("曳引驱动乘客电梯");
                break;
            case 1:
                elevatorAttrs.add("自动扶梯");
                elevatorAttrs.add("自动人行道");
                elevatorAttr = getVarietyValue("自动扶梯");
                if (item == null) {
                    return;
                }
                item.setValue("自动扶梯");
                break;
            case 2:
                elevatorAttrs.add("杂物电梯");
                // The empty second choice makes the variety dialog hide its second button, since
                // this drive type offers one variety.
                elevatorAttrs.add("");
                elevatorAttr = getVarietyValue("杂物电梯");
                if (item == null) {
                    return;
                }
                item.setValue("杂物电梯");
                break;
            case 3:
                elevatorAttrs.add("液压乘客电梯");
                elevatorAttrs.add("液压载货电梯");
                elevatorAttr = getVarietyValue("液压乘客电梯");
                if (item == null) {
                    return;
                }
                item.setValue("液压乘客电梯");
                break;
        }
        // An index outside 0 to 3 leaves elevatorAttrs empty and elevatorAttr unchanged, and row 3
        // is still rebound.
        adapter.getData().set(3, item);
        adapter.notifyItemChanged(3, 0);
    }

    /**
     * Sets the required and editable flags of the drive-dependent rows; a row switched off keeps
     * its current value, which addElevator still sends.
     */
    private void changeData(int index) {
        ElevatorEnter driveTypeItem = adapter.getItem(8);
        ElevatorEnter speedItem = adapter.getItem(13);
        ElevatorEnter ratedLoadItem = adapter.getItem(18);
        ElevatorEnter doorNumbersItem = adapter.getItem(19);
        ElevatorEnter liftHeightItem = adapter.getItem(20);
        ElevatorEnter nominalWidthItem = adapter.getItem(21);
        ElevatorEnter slopeItem = adapter.getItem(22);
        ElevatorEnter nominalSpeedItem = adapter.getItem(23);
        ElevatorEnter capacityItem = adapter.getItem(24);
        ElevatorEnter sectionLengthItem = adapter.getItem(25);
        ElevatorEnter cylindersItem = adapter.getItem(26);
        ElevatorEnter jackTypeItem = adapter.getItem(27);
        //根据驱动类型索引0-3修改item（8、13、18、19、20、21、22、23、24、25、26、27）的必填与可编辑状态
        switch (index) {
            // Indexes 0 and 2: rows 8, 13, 18 and 19 required; rows 20 to 27 switched off.
            case 0:
            case 2:
                driveTypeItem.setMustInput(true);
                driveTypeItem.setEnable(true);
                adapter.getData().set(8, driveTypeItem);
                // Rows 8 and 13 lie outside the range notified below, so each gets its own notify.
                adapter.notifyItemChanged(8,0);

                speedItem.setEnable(true);
                speedItem.setMustInput(true);
                adapter.getData().set(13, speedItem);
                adapter.notifyItemChanged(13,0);

                ratedLoadItem.setMustInput(true);
                ratedLoadItem.setEnable(true);

                doorNumbersItem.setMustInput(true);
                doorNumbersItem.setEnable(true);

                liftHeightItem.setEnable(false);
                liftHeightItem.setMustInput(false);

                nominalWidthItem.setMustInput(false);
                nominalWidthItem.setEnable(false);

                slopeItem.setEnable(false);
                slopeItem.setMustInput(false);

                nominalSpeedItem.setMustInput(false);
                nominalSpeedItem.setEnable(false);

                capacityItem.setEnable(false);
                capacityItem.setMustInput(false);

                sectionLengthItem.setMustInput(false);
                sectionLengthItem.setEnable(false);

                cylindersItem.setEnable(false);
                cylindersItem.setMustInput(false);

                jackTypeItem.setMustInput(false);
                jackTypeItem.setEnable(false);

                adapter.getData().set(18, ratedLoadItem);
                adapter.getData().set(19, doorNumbersItem);
                adapter.getData().set(20, liftHeightItem);
                adapter.getData().set(21, nominalWidthItem);
                adapter.getData().set(22, slopeItem);
                adapter.getData().set(23, nominalSpeedItem);
                adapter.getData().set(24, capacityItem);
                adapter.getData().set(25, sectionLengthItem);
                adapter.getData().set(26, cylindersItem);
                adapter.getData().set(27, jackTypeItem);
                // A count of 10 starting at 18 covers rows 18 through 27.
                adapter.notifyItemRangeChanged(18, 10);
                break;
            // Index 1: rows 8, 13, 18, 19, 26 and 27 switched off; rows 20 to 24 required; row 25
            // editable but optional.
            case 1:
                driveTypeItem.setMustInput(false);
                driveTypeItem.setEnable(false);
                adapter.getData().set(8, driveTypeItem);
                adapter.notifyItemChanged(8,0);

                speedItem.setEnable(false);
                speedItem.setMustInput(false);
                adapter.getData().set(13, speedItem);
                adapter.notifyItemChanged(13,0);

                ratedLoadItem.setMustInput(false);
                ratedLoadItem.setEnable(false);

                doorNumbersItem.setMustInput(false);
                doorNumbersItem.setEnable(false);

                liftHeightItem.setEnable(true);
                liftHeightItem.setMustInput(true);

                nominalWidthItem.setMustInput(true);
                nominalWidthItem.setEnable(true);

                slopeItem.setEnable(true);
                slopeItem.setMustInput(true);

                nominalSpeedItem.setMustInput(true);
                nominalSpeedItem.setEnable(true);

                capacityItem.setEnable(true);
                capacityItem.setMustInput(true);

                sectionLengthItem.setMustInput(false);
                sectionLengthItem.setEnable(true);

                cylindersItem.setEnable(false);
                cylindersItem.setMustInput(false);

                jackTypeItem.setMustInput(false);
                jackTypeItem.setEnable(false);

                adapter.getData().set(18, ratedLoadItem);
                adapter.getData().set(19, doorNumbersItem);
                adapter.getData().set(20, liftHeightItem);
                adapter.getData().set(21, nominalWidthItem);
                adapter.getData().set(22, slopeItem);
                adapter.getData().set(23, nominalSpeedItem);
                adapter.getData().set(24, capacityItem);
                adapter.getData().set(25, sectionLengthItem);
                adapter.getData().set(26, cylindersItem);
                adapter.getData().set(27, jackTypeItem);
                adapter.notifyItemRangeChanged(18, 10);
                break;
            // Index 3: row 8 switched off; rows 13, 18, 19, 26 and 27 required; rows 20 to 25
            // switched off.
            case 3:
                driveTypeItem.setMustInput(false);
                driveTypeItem.setEnable(false);
                adapter.getData().set(8, driveTypeItem);
                adapter.notifyItemChanged(8,0);

                speedItem.setEnable(true);
                speedItem.setMustInput(true);
                adapter.getData().set(13, speedItem);
                adapter.notifyItemChanged(13,0);

                ratedLoadItem.setMustInput(true);
                ratedLoadItem.setEnable(true);

                doorNumbersItem.setMustInput(true);
                doorNumbersItem.setEnable(true);

                liftHeightItem.setEnable(false);
                liftHeightItem.setMustInput(false);

                nominalWidthItem.setMustInput(false);
                nominalWidthItem.setEnable(false);

                slopeItem.setEnable(false);
                slopeItem.setMustInput(false);

                nominalSpeedItem.setMustInput(false);
                nominalSpeedItem.setEnable(false);

                capacityItem.setEnable(false);
                capacityItem.setMustInput(false);

                sectionLengthItem.setMustInput(false);
                sectionLengthItem.setEnable(false);

                cylindersItem.setEnable(true);
                cylindersItem.setMustInput(true);

                jackTypeItem.setMustInput(true);
                jackTypeItem.setEnable(true);

                adapter.getData().set(18, ratedLoadItem);
                adapter.getData().set(19, doorNumbersItem);
                adapter.getData().set(20, liftHeightItem);
                adapter.getData().set(21, nominalWidthItem);
                adapter.getData().set(22, slopeItem);
                adapter.getData().set(23, nominalSpeedItem);
                adapter.getData().set(24, capacityItem);
                adapter.getData().set(25, sectionLengthItem);
                adapter.getData().set(26, cylindersItem);
                adapter.getData().set(27, jackTypeItem);
                adapter.notifyItemRangeChanged(18, 10);
                break;
        }
    }

    /**
     * Offers the variety labels for the current drive type; a tap stores both the label in the row
     * and its server code in elevatorAttr.
     */
    private void showElevatorAttrDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_elevator_attr)
                .setCancelableOutside(false)
                .setGravity(Gravity.BOTTOM)
                .setOnBindViewListener(helper -> {
                    TextView tvAttrOne = helper.getView(R.id.tv_attr_one);
                    TextView tvAttrTwo = helper.getView(R.id.tv_attr_two);
                    // elevatorAttrs is null or empty when no drive type was picked in this screen,
                    // for example when row 2 came filled from the server; the traction labels are
                    // then offered.
                    if (ListUtil.isNotEmpty(elevatorAttrs)) {
                        String firstAttr = elevatorAttrs.get(0);
                        // Index 1 exists because changeElevatorAttr adds two entries whenever it
                        // adds any.
                        String secondAttr = elevatorAttrs.get(1);
                        tvAttrOne.setText(firstAttr);
                        if (StringUtil.isEmpty(secondAttr)) {
                            tvAttrTwo.setVisibility(View.GONE);
                        } else {
                            tvAttrTwo.setVisibility(View.VISIBLE);
                            tvAttrTwo.setText(secondAttr);
                        }
                    } else {
                        tvAttrOne.setText("曳引驱动乘客电梯");
                        tvAttrTwo.setText("曳引驱动载货电梯");
                    }
                }).addOnClickListener(R.id.tv_attr_one, R.id.tv_attr_two, R.id.tv_cancel).setOnViewClickListener((helper, v, tDialog) -> {
            if (v == helper.getView(R.id.tv_cancel)) {
                tDialog.dismiss();
                return;
            }
            TextView tv = (TextView) v;

            if (tv != null) {
                String text = tv.getText().toString();
                // elevatorAttr is updated from the label, so the labels set in changeElevatorAttr
                // must match getVarietyValue.
                elevatorAttr = getVarietyValue(text);
                clickItem.setValue(text);
                adapter.getData().set(clickPosition, clickItem);
                adapter.notifyItemChanged(clickPosition, 0);
            } else {
                Logger.d(TAG, "文本控件为空");
            }
            tDialog.dismiss();
        }).create().show();
    }

    /**
     * 修改原生的datePicker分割线颜色
     */
    private void setDatePickerDividerColor(DatePicker datePicker) {
        // 获取第一层 LinearLayout
        LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);

        // 获取 mSpinners，其子控件为 NumberPicker
        LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
        // Relies on the platform DatePicker spinner layout: its first child is a LinearLayout
        // whose first child holds one NumberPicker per date field.
        for (int i = 0; i < mSpinners.getChildCount(); i++) {
            NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);

            // mSelectionDivider is a private NumberPicker field reached by reflection; on any
            // caught error the stack trace is printed and that picker keeps its default divider.
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        //设置分割线的颜色值
                        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(getApplicationContext(), R.color.color_393939));
                        pf.set(picker, colorDrawable);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    // Stops scanning fields once the divider field has been handled.
                    break;
                }
            }
        }

    }

    /**
     * Maps a variety label to its server code, for example 液压载货电梯 gives VARIETY_PRESSURE_CARGO;
     * any other text, including an empty string, gives an empty string.
     */
    private String getVarietyValue(String variety) {
        switch (variety) {
            case "曳引驱动乘客电梯":
                variety = "VARIETY_TRACTION_PASSENGER";
                break;
            case "曳引驱动载货电梯":
                variety = "VARIETY_TRACTION_CARGO";
                break;
            case "强制驱动载货电梯":
                variety = "VARIETY_TRACTION_FORCECARGO";
                break;
            case "液压乘客电梯":
                variety = "VARIETY_PRESSURE_PASSENGER";
                break;
            case "液压载货电梯":
                variety = "VARIETY_PRESSURE_CARGO";
                break;
            case "自动扶梯":
                variety = "VARIETY_ESCALATOR_AUTOMATIC";
                break;
            case "自动人行道":
                variety = "VARIETY_ESCALATOR_FOOTWAY";
                break;
            case "杂物电梯":
                variety = "VARIETY_VARIA_ELEVATOR";
                break;
            default:
                variety = "";
                break;
        }
        return variety;
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this screen into the event bus, which onMessage needs for the safety
        // officer result.
        return true;
    }
}
