/*
 * Backs the elevator entry form. It looks up registry data for a credit code and an elevator
 * number and turns the result into a fixed, ordered list of ElevatorEnter rows. It also loads the
 * company's projects and submits a finished elevator as JSON. The number set through
 * setElevatorNum is the fallback for the elevator-number row, so it should be set before
 * onElevatorInfo. If the lookup fails, the error is reported and a form with empty values is still
 * built, so every field can be filled in by hand.
 */
package com.belvovex.activity.enter;

import com.belvovex.base.BasePresenter;
import com.belvovex.bean.AddElevatorParams;
import com.belvovex.bean.ElevatorEnter;
import com.belvovex.bean.ElevatorEnterInfo;
import com.belvovex.bean.ProjectListEntity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.util.ListUtil;
import com.belvovex.util.NetUtil;
import com.belvovex.util.RxUtil;
import com.belvovex.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ElevatorEnterListPresenter extends BasePresenter<ElevatorEnterListView> {

    /**
     * Used only by dealData as the fallback value for the elevator-number row; it stays null if
     * setElevatorNum is never called.
     */
    private String elevatorNum;

    public void setElevatorNum(String elevatorNum) {
        this.elevatorNum = elevatorNum;
    }

    public ElevatorEnterListPresenter(ElevatorEnterListView view) {
        super(view);
    }

    /**
     * The credit code is sent as "code" and the elevator number as "number".
     */
    protected void onElevatorInfo(String credit, String num) {

        Map<String, Object> map = new HashMap<>();
        map.put("code", credit);
        map.put("number", num);

        mMainService.elevatorEnterInfo(map)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(entity -> {
                    mView.onElevatorResponse(dealData(entity));
                }, e -> {
                    // After the error is reported, the view still receives a full set of rows,
                    // built from an empty ElevatorEnterInfo.
                    mView.dealError(e);
                    ElevatorEnterInfo info = new ElevatorEnterInfo();
                    // dealData reads several values from getElevator(), so an empty ElevatorBean
                    // is set here before the rows are built.
                    info.setElevator(new ElevatorEnterInfo.ElevatorBean());
                    mView.onElevatorResponse(dealData(info));
                })
                .isDisposed();

    }

    /**
     * Asks for up to 1000 projects in a single page (page 0, size 1000) for the stored company id.
     * An empty list, a non-ok code and a request error all end in onProjectError, so the view
     * handles "no projects" in one place.
     */
    protected void projectList() {

        Map<String, Object> map = new HashMap<>();
        map.put("id", UserInfoEntity.getUserInfo("companyId", ""));
        map.put("page", 0);
        map.put("size", 1000);

        mMainService.projectList(map)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(response -> {
                    if (response.isCodeOk()) {
                        List<ProjectListEntity> list = response.getResult();
                        if (ListUtil.isEmpty(list)) {
                            mView.onProjectError();
                        } else {
                            mView.onProjectResponse(list);
                        }
                    } else {
                        mView.onProjectError();
                    }
                }, e -> mView.onProjectError())
                .isDisposed();
    }


    protected void addElevator(AddElevatorParams params) {

        // The params are serialised with the shared Gson instance and sent as a UTF-8 JSON request
        // body.
        RequestBody body = RequestBody.create(NetUtil.gson.toJson(params), MediaType.parse("application/json; charset=utf-8"));

        // Success calls onAddResponse, and every failure goes to onAddError with the throwable
        // rather than to dealError, so the view decides how to report it.
        mMainService.addElevator(body)
                .compose(RxUtil.applySchedulers(mView,mView::startProgress,mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(data -> mView.onAddResponse(), e -> mView.onAddError(e))
                .isDisposed();
    }

    /**
     * Builds 29 rows, in the order they are listed here, each with a flag, a label, a value, a
     * unit or input hint, an int kind and a second flag. Values come from the lookup where there
     * is one; rows such as elevator type, project name and safety officer always start with an
     * empty value.
     */
    private List<ElevatorEnter> dealData(ElevatorEnterInfo info) {

        List<ElevatorEnter> list = new ArrayList<>();

        String registrationNum = StringUtil.replaceEmpty(info.getRegistrationNum());
        list.add(new ElevatorEnter(true, "登记证编码", registrationNum, "", 6, true));

        // Unlike the other looked-up values, this one is not passed through replaceEmpty, so a
        // null stays null in the row.
        String deviceRegistrationCode = info.getDeviceRegistrationCode();
        list.add(new ElevatorEnter(true, "设备代码", deviceRegistrationCode, "", 6, true));

        list.add(new ElevatorEnter(true, "电梯类型", "", "", 1, true));

        list.add(new ElevatorEnter(true, "电梯属性", "", "", 2, true));

        list.add(new ElevatorEnter(true, "项目名称", "", "", 3, true));

        String deviceModel = StringUtil.replaceEmpty(info.getDeviceModel());
        list.add(new ElevatorEnter(true, "设备型号", deviceModel, "", 0, true));

        // The elevator number falls back to elevatorNum: when the lookup has no label number and
        // elevatorNum is "A01", this row carries "A01".
        String electronicLabelNum = StringUtil.replaceEmpty(info.getElectronicLabelNum(), elevatorNum);
        list.add(new ElevatorEnter(true, "电梯编号", electronicLabelNum, "", 6, true));

        String internalNum = StringUtil.replaceEmpty(info.getInternalNum());
        list.add(new ElevatorEnter(true, "内编号", internalNum, "格式:楼/栋/单元号，如:1/1/1", 0, true));

        list.add(new ElevatorEnter(true, "驱动方式", "", "", 0, true));

        String makeUnitsName = StringUtil.replaceEmpty(info.getMakeUnitsName());
        list.add(new ElevatorEnter(true, "制造单位", makeUnitsName, "", 0, true));

        String installUnitsName = StringUtil.replaceEmpty(info.getInstallUnitsName());
        list.add(new ElevatorEnter(false, "安装单位", installUnitsName, "", 0, true));

        String lastInspectUnit = StringUtil.replaceEmpty(info.getLastInspectUnit());
        list.add(new ElevatorEnter(true, "年检单位", lastInspectUnit, "", 0, true));

        String maintainUnitName = StringUtil.replaceEmpty(info.getMaintainUnitName());
        list.add(new ElevatorEnter(false, "维保单位", maintainUnitName, "", 0, false));

        // Speed, rated load, floor count, lift height, width, angle and segment length are read
        // from the nested elevator bean rather than from info itself, so getElevator() must not be
        // null here.
        String speed = StringUtil.replaceEmpty(info.getElevator().getP30001002());
        list.add(new ElevatorEnter(true, "速度", speed, "(m/s)", 6, true));

        list.add(new ElevatorEnter(true, "上次年检时间", "", "", 5, true));

        list.add(new ElevatorEnter(false, "年检报告编号", "", "", 6, true));

        String factoryCode = StringUtil.replaceEmpty(info.getFactoryCode());
        list.add(new ElevatorEnter(true, "出厂编号", factoryCode, "", 6, true));

        list.add(new ElevatorEnter(true, "室内/室外", "", "", 4, true));

        String ratedLoad = StringUtil.replaceEmpty(info.getElevator().getP30001001());
        list.add(new ElevatorEnter(false, "额定荷载", ratedLoad, "(kg)", 6, true));

        String floorCount = StringUtil.replaceEmpty(info.getElevator().getP30001005());
        list.add(new ElevatorEnter(false, "层站门数", floorCount, "", 6, true));

        String liftHeight = StringUtil.replaceEmpty(info.getElevator().getP30001064());
        list.add(new ElevatorEnter(false, "提升高度", liftHeight, "(m)", 6, false));

        String nominalWidth = StringUtil.replaceEmpty(info.getElevator().getP30001073());
        list.add(new ElevatorEnter(false, "名义宽度", nominalWidth, "(mm)", 6, false));

        String inclineAngle = StringUtil.replaceEmpty(info.getElevator().getP30001065());
        list.add(new ElevatorEnter(false, "倾斜角度", inclineAngle, "", 6, false));

        list.add(new ElevatorEnter(false, "名义速度", "", "(m/s)", 6, false));

        list.add(new ElevatorEnter(false, "输送能力", "", "(p/h)", 6, false));

        String useSegmentLength = StringUtil.replaceEmpty(info.getElevator().getP30001066());
        list.add(new ElevatorEnter(false, "使用区段长度", useSegmentLength, "(m)", 6, false));

        list.add(new ElevatorEnter(false, "油缸数量", "", "", 6, false));

        list.add(new ElevatorEnter(false, "顶升型式", "", "", 0, false));

        // The final row is the safety officer, and it always starts with an empty value.
        list.add(new ElevatorEnter(true, "安全员", "", "", 7, true));

        return list;
    }

}
