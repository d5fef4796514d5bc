/*
 * Loads one elevator's operation-entry record and shows it as 26 labelled rows, keeps user edits
 * in that record, and submits it. requestApi fetches the record by elevatorNum, and dealData both
 * caches it as cacheParams and builds the rows. changeParams writes edits into the cached record
 * by row index, and addOperation posts it. Both need a finished requestApi first, because
 * cacheParams is assigned only in dealData.
 */
package com.belvovex.activity.operation;

import com.belvovex.base.BaseListPresenter;
import com.belvovex.bean.OperationEnter;
import com.belvovex.bean.OperationEnterParams;
import com.belvovex.util.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Des: 运维入驻：电梯信息
 */
public class OperationEnterPresenter extends BaseListPresenter<OperationEnter, OperationEnterView> {

    /**
     * Elevator key sent with the fetch; set it through setElevatorNum before requestApi runs,
     * since requestApi reads it directly.
     */
    private String elevatorNum;
    /**
     * Record that the rows show and that edits change; it is replaced on every fetch, so a fresh
     * fetch drops unsaved edits.
     */
    private OperationEnterParams cacheParams;

    public OperationEnterPresenter(OperationEnterView view) {
        super(view);
    }

    protected void setElevatorNum(String elevatorNum) {
        this.elevatorNum = elevatorNum;
    }

    @Override
    public void requestApi(int page) {
        // Ignores page: the endpoint returns one record, not a page of rows.
        mMainService.elevatorOperation(elevatorNum)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(params -> dealData(params), e -> {
                    // On failure an empty record is cached and shown, so the rows render blank and
                    // cacheParams is no longer null for later edits.
                    dealData(new OperationEnterParams());
                    mView.dealError(e);
                }).isDisposed();
    }

    /**
     * Posts the whole cached record, including any edits made through changeParams since the last
     * fetch.
     */
    protected void addOperation() {
        mMainService.addOperationEnter(cacheParams)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(result -> {
                    // The call can succeed at transport level and still be refused; a refused
                    // result shows the server message and does not report success to the view.
                    if (result.isCodeOk()) {
                        mView.onAddOperationSuccess();
                    } else {
                        mView.showToast(result.getMsg());
                    }
                }, e -> mView.dealError(e)
                ).isDisposed();
    }

    /**
     * pos is the row index from dealData, and each case writes the field that that row shows, for
     * example pos 3 is the 设备代码 row and sets the device id. A pos outside 0 to 25 matches no case
     * and changes nothing.
     */
    protected void changeParams(int pos, String info) {
        switch (pos) {
            case 0:
                cacheParams.setManufacturingUnit(info);
                break;
            case 1:
                cacheParams.setUseName(info);
                break;
            case 2:
                cacheParams.setMonitorRate(info);
                break;
            case 3:
                cacheParams.setDeviceId(info);
                break;
            case 4:
                cacheParams.setMaintainerName(info);
                break;
            case 5:
                cacheParams.setInstall(info);
                break;
            case 6:
                cacheParams.setRatedLoad(info);
                break;
            case 7:
                cacheParams.setAnnualInsCode(info);
                break;
            case 8:
                cacheParams.setSlope(info);
                break;
            case 9:
                cacheParams.setSpeed(info);
                break;
            case 10:
                cacheParams.setNominalWidth(info);
                break;
            case 11:
                cacheParams.setDriveMode(info);
                break;
            case 12:
                cacheParams.setCylindersNum(info);
                break;
            case 13:
                cacheParams.setAnnualIns(info);
                break;
            case 14:
                cacheParams.setSectionLength(info);
                break;
            case 15:
                cacheParams.setProjectName(info);
                break;
            case 16:
                cacheParams.setDoorNumbers(info);
                break;
            case 17:
                cacheParams.setAnnualInsUnit(info);
                break;
            case 18:
                cacheParams.setNumber(info);
                break;
            case 19:
                cacheParams.setLiftHeight(info);
                break;
            case 20:
                cacheParams.setSerialNumber(info);
                break;
            case 21:
                cacheParams.setVariety(info);
                break;
            case 22:
                cacheParams.setModel(info);
                break;
            case 23:
                cacheParams.setLicense(info);
                break;
            case 24:
                cacheParams.setJackType(info);
                break;
            case 25:
                cacheParams.setInnerCode(info);
                break;
        }
    }

    /**
     * 处理数据
     */
    private void dealData(OperationEnterParams params) {
        // Caching here is what makes changeParams and addOperation usable; the order of the adds
        // below fixes each row index that changeParams expects.
        cacheParams = params;
        List<OperationEnter> list = new ArrayList<>();
        list.add(new OperationEnter("制造单位", params.getManufacturingUnit(), null, false));
        list.add(new OperationEnter("使用单位名称", params.getUseName(), null, true));
        // The third argument is a unit suffix shown with the value, such as (p/h) here, and it is
        // null where a row has none.
        list.add(new OperationEnter("输送能力", params.getMonitorRate(), "（p/h）", false));
        list.add(new OperationEnter("设备代码", params.getDeviceId(), null, true));
        list.add(new OperationEnter("维保单位名称", params.getMaintainerName(), null, false));
        list.add(new OperationEnter("安装单位", params.getInstall(), null, false));
        list.add(new OperationEnter("额定荷载", params.getRatedLoad(), "（kg）", false));
        list.add(new OperationEnter("年检报告编号", params.getAnnualInsCode(), null, false));
        list.add(new OperationEnter("倾斜角度", params.getSlope(), null, false));
        list.add(new OperationEnter("速度", params.getSpeed(), "（m/s）", false));
        list.add(new OperationEnter("名义宽度", params.getNominalWidth(), "（mm）", false));
        list.add(new OperationEnter("电梯品种", params.getDriveMode(), null, false));
        list.add(new OperationEnter("油缸数量", params.getCylindersNum(), null, false));
        list.add(new OperationEnter("年检时间", params.getAnnualIns(), null, false));
        list.add(new OperationEnter("使用区段长度", params.getSectionLength(), "（m）", false));
        list.add(new OperationEnter("项目名称", params.getProjectName(), null, true));
        list.add(new OperationEnter("层站门数", params.getDoorNumbers(), null, false));
        list.add(new OperationEnter("年检单位", params.getAnnualInsUnit(), null, false));
        list.add(new OperationEnter("电梯编号", params.getNumber(), null, true));
        list.add(new OperationEnter("提升高度", params.getLiftHeight(), "（m）", false));
        list.add(new OperationEnter("出厂编号", params.getSerialNumber(), null, false));
        list.add(new OperationEnter("电梯属性", params.getVariety(), null, false));
        list.add(new OperationEnter("电梯型号", params.getModel(), null, false));
        list.add(new OperationEnter("使用登记证编码", params.getLicense(), null, true));
        list.add(new OperationEnter("顶升型式", params.getJackType(), null, false));
        list.add(new OperationEnter("项目内编号", params.getInnerCode(), null, false));
        // Replaces the whole list shown by the view with the 26 rows built above.
        mView.setList(list);
    }
}
