/*
 * Drives a maintenance form for one elevator. It loads a record from the service (elevatorInfo) or
 * a stored template (getLocalData, then searchData), sorts the record's detail items into groups
 * by their type string and gives the view one ordered details list. On submit, it uploads the
 * local photo and signature files, writes the returned values into the matching items, submits the
 * conditions and then the merged details; insertData saves the same merged details locally. The
 * group lists, detailsList, cacheData, the path fields and the ids from addParams are shared
 * across these steps. Call setMaintainTypeInt before loading and addParams before submitting.
 */
package com.belvovex.activity.maintain;

import android.content.Context;
import android.net.Uri;

import com.belvovex.R;
import com.belvovex.base.BasePresenter;
import com.belvovex.bean.ConditionsParams;
import com.belvovex.bean.MaintainDetailsEntity;
import com.belvovex.bean.MaintainEntity;
import com.belvovex.bean.MaintainJsonEntity;
import com.belvovex.bean.MaintainSubmitParams;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.bean.local.MaintainInfoLocalEntity;
import com.belvovex.bean.local.MaintainLocalEntity;
import com.belvovex.bean.table.MaintainInfoManager;
import com.belvovex.bean.table.MaintainLocalManager;
import com.belvovex.util.AliOssUtil;
import com.belvovex.util.ListUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.NetUtil;
import com.belvovex.util.RxUtil;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;
import com.belvovex.util.WatermarkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class MaintainListPresenter extends BasePresenter<MaintainListView> {

    /** 底坑照片路径 */
    private String dkImgPath = "";
    /** 机房照片路径 */
    private String jfImgPath = "";
    /** 轿顶照片路径 */
    private String jdImgPath = "";
    /** 维保签字图片路径 */
    private String signImgPath = "";

    /**
     * Items whose type is empty; also handed to the view on its own through onNormalResponse.
     */
    private final List<MaintainDetailsEntity> typeOneList = new ArrayList<>();
    /**
     * Items of type "6".
     */
    private final List<MaintainDetailsEntity> typeTwoList = new ArrayList<>();
    /**
     * Items of type "5", which hold the photo results that changeDkData, changeJfData and
     * changeJdData update.
     */
    private final List<MaintainDetailsEntity> typeThreeList = new ArrayList<>();
    /**
     * Items of types "0" to "3"; when maintainTypeInt is 2, these are the only items placed in
     * detailsList.
     */
    private final List<MaintainDetailsEntity> typeFourList = new ArrayList<>();
    /**
     * This list is passed to the view in onDetailsResponse; mergeDetails builds the submitted or
     * saved details from it.
     */
    private final List<MaintainDetailsEntity> detailsList = new ArrayList<>();
    /** 未识别类型的条目 */
    private final List<MaintainDetailsEntity> unUseList = new ArrayList<>();
    /** 维保数据缓存 */
    private MaintainEntity cacheData;
    /** 维保信息id */
    private String id = "";
    /** 电梯信息id */
    private String elevatorId = "";
    /**
     * Copied into the submit request by submit().
     */
    private String number = "";
    /**
     * Copied into the submit request by submit().
     */
    private String type = "";
    /** 维保类型 */
    private int maintainTypeInt;

    public MaintainListPresenter(MaintainListView view) {
        super(view);
    }

    /**
     * 设置底坑照片路径
     */
    public void setDkImgPath(String dkImgPath) {
        this.dkImgPath = dkImgPath;
    }

    /**
     * 设置机房照片路径
     */
    public void setJfImgPath(String jfImgPath) {
        this.jfImgPath = jfImgPath;
    }

    /**
     * 设置轿顶照片路径
     */
    public void setJdImgPath(String jdImgPath) {
        this.jdImgPath = jdImgPath;
    }

    /**
     * 设置维保签字图片路径
     */
    public void setSignImgPath(String signImgPath) {
        this.signImgPath = signImgPath;
    }

    /**
     * Stores the ids that submit() puts into MaintainSubmitParams, so call this before
     * submitStart.
     */
    protected void addParams(String id, String elevatorId, String number, String type) {
        this.id = id;
        this.elevatorId = elevatorId;
        this.number = number;
        this.type = type;
    }

    /**
     * Set this before any data loads, because dealData, dealLocalData and mergeDetails all branch
     * on whether the value is 2.
     */
    protected void setMaintainTypeInt(int maintainTypeInt) {
        this.maintainTypeInt = maintainTypeInt;
    }

    /**
     * 更新维保条目数据
     */
    protected void changeDetailData(int position, MaintainDetailsEntity entity) {
        // The position indexes detailsList as the view received it. Only that slot is replaced, so
        // the group lists keep the earlier object, and an out-of-range position throws.
        detailsList.set(position, entity);
    }

    /**
     * 获取维保条件、详情信息
     */
    protected void elevatorInfo(Map<String, Object> params) {
        // On success the record is cached first, because submitConditions and insertData take its
        // id from cacheData. The details are grouped and sent to the view before
        // onMaintainResponse.
        mMainService.elevatorMaintain(params)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(entity -> {
                    cacheData = entity;
                    dealData(entity.getDetails());
                    mView.onMaintainResponse(entity);
                }, throwable -> mView.onMaintainError(throwable)).isDisposed();
    }

    /**
     * 获取会员信息
     */
    protected void memberStatus() {
        mMainService.isMember()
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(aBoolean -> {
                    // The membership flag is stored in the user info under "user_member" before
                    // the view is told.
                    UserInfoEntity.updateUserInfo("user_member", aBoolean.booleanValue());
                    mView.onMemberResponse();
                }, throwable -> {
                    Logger.e(TAG, throwable.getMessage());
                    mView.onMemberError(throwable);
                }).isDisposed();
    }

    /**
     * Each item goes to one group by its type, and the result preset depends on maintainTypeInt.
     * For example, with maintainTypeInt 2 and items of types "", "6" and "2", the first gets "3"
     * and goes to typeOneList, the second gets "0" and goes to typeTwoList, and the third gets a
     * fixed text and goes to typeFourList, so detailsList becomes just that third item. Types "0",
     * "1" and "3" keep their result. Any other type, such as "4", goes to unUseList and is only
     * added back by mergeDetails.
     */
    private void dealData(List<MaintainDetailsEntity> data) {
        for (MaintainDetailsEntity entity : data) {
            String type = entity.getType();
            if (StringUtil.isEmpty(type)) {
                if (maintainTypeInt == 2) {
                    entity.setResult("3");
                } else {
                    entity.setResult("1");
                }
                typeOneList.add(entity);
            } else if ("6".equals(type)) {
                if (maintainTypeInt == 2) {
                    entity.setResult("0");
                } else {
                    entity.setResult("1");
                }
                typeTwoList.add(entity);
            } else if ("5".equals(type)) {
                entity.setResult("");
                typeThreeList.add(entity);
            } else if ("0".equals(type) || "1".equals(type) || "2".equals(type) || "3".equals(type)) {
                if ("2".equals(type)) {

                    if (maintainTypeInt == 2) {
                        entity.setResult("以纸质维保单为准");
                    } else {
                        entity.setResult("");
                    }
                }
                typeFourList.add(entity);
            } else {
                unUseList.add(entity);
            }
        }

        // With maintainTypeInt 2 the view sees only the type 0–3 items; mergeDetails puts the
        // other groups back when submitting or saving.
        if (maintainTypeInt != 2) {
            detailsList.addAll(typeOneList);
            detailsList.addAll(typeTwoList);
            detailsList.addAll(typeThreeList);
        }

        detailsList.addAll(typeFourList);

        // The view receives the presenter's own list objects, not copies.
        mView.onNormalResponse(typeOneList);
        mView.onDetailsResponse(detailsList);
    }

    /**
     * Applies the same grouping and presets as dealData to items read from a local template file,
     * and is fed by searchData.
     */
    private void dealLocalData(List<MaintainDetailsEntity> data) {
        for (MaintainDetailsEntity entity : data) {
            String type = entity.getType();
            if (StringUtil.isEmpty(type)) {
                if (maintainTypeInt == 2) {
                    entity.setResult("3");
                } else {
                    entity.setResult("1");
                }
                typeOneList.add(entity);
            } else if ("6".equals(type)) {
                if (maintainTypeInt == 2) {
                    entity.setResult("0");
                } else {
                    entity.setResult("1");
                }
                typeTwoList.add(entity);
            } else if ("5".equals(type)) {
                entity.setResult("");
                typeThreeList.add(entity);
            } else if ("0".equals(type) || "1".equals(type) || "2".equals(type) || "3".equals(type)) {
                if ("2".equals(type)) {
                    if (maintainTypeInt == 2) {
                        entity.setResult("以纸质维保单为准");
                    } else {
                        entity.setResult("");
                    }
                }
                typeFourList.add(entity);
            } else {
                unUseList.add(entity);
            }
        }

        if (maintainTypeInt != 2) {
            detailsList.addAll(typeOneList);
            detailsList.addAll(typeTwoList);
            detailsList.addAll(typeThreeList);
        }

        detailsList.addAll(typeFourList);

        mView.onNormalResponse(typeOneList);
        mView.onDetailsResponse(detailsList);
    }

    /**
     * 提交维保信息，先提交维保条件
     */
    private void submitConditions() {
        // Stamps the current time from TimeUtil on the third conditions entry (index 2). This
        // throws if the singleton's list has fewer than three entries.
        ConditionsParams.ParamsList data = ConditionsParams.getInstance().getList().get(2);
        if (data != null) {
            data.setCompleteTime(TimeUtil.getTimeStampThirteenString());
        }
        // The maintain id comes from the record that elevatorInfo loaded, or is empty if none was
        // loaded.
        ConditionsParams.getInstance().setMaintainId(cacheData == null ? "" : cacheData.getId());
        mMainService.submitMaintainConditions(ConditionsParams.getInstance())
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(responseData -> {
                    // The details go out only after the conditions are accepted; for any other
                    // code the server's message is shown and the chain stops.
                    if (responseData.isCodeOk()) {
                        submit();
                    } else {
                        mView.showToast(responseData.getMsg());
                    }
                }, throwable -> mView.dealError(throwable)).isDisposed();
    }

    /**
     * Builds the request from the addParams fields plus the merged details, and reports the
     * outcome through onSubmitSuccess or onSubmitError.
     */
    private void submit() {
        MaintainSubmitParams params = new MaintainSubmitParams();
        params.setElevatorId(elevatorId);
        params.setNumber(number);
        params.setType(type);
        params.setId(id);
        params.setDetails(mergeDetails());
        // The params are serialised with Gson and sent as a UTF-8 JSON body.
        RequestBody body = RequestBody.create(NetUtil.gson.toJson(params),
                MediaType.parse("application/json; charset=utf-8"));
        mMainService.submitElevator(body)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(submitEntity -> mView.onSubmitSuccess(),
                        throwable -> mView.onSubmitError(throwable)).isDisposed();
    }

    /**
     * 提交或保存的条目：detailsList 的副本，再并入留下的分组，detailsList 本身不变，所以再次提交或提交失败后保存不会重复并入。
     * Example with detailsList [A,B,C] and one item each X, Y, Z: X goes in at 0 → [X,A,B,C]; Y
     * goes before the last item → [X,A,B,Y,C]; Z goes before the last item → [X,A,B,Y,Z,C]. The
     * last type 0–3 item therefore stays last. At least one entry is needed here, otherwise
     * size()-1 is -1 and addAll throws. Items of unrecognised types go at the very end.
     */
    private List<MaintainDetailsEntity> mergeDetails() {
        List<MaintainDetailsEntity> details = new ArrayList<>(detailsList);
        if (maintainTypeInt == 2) {
            details.addAll(0, typeOneList);
            details.addAll(details.size() - 1, typeTwoList);
            details.addAll(details.size() - 1, typeThreeList);
        }
        details.addAll(unUseList);
        return details;
    }

    /**
     * Maps to 1 after saving, or to 0 when detailsList is empty so the view shows the
     * nothing-to-save toast. The empty check also keeps mergeDetails from reaching size()-1 of -1
     * when maintainTypeInt is 2.
     */
    protected void insertData(String elevatorNum, String maintainType) {
        Observable.just(1)
                .map(integer -> {
                    if (ListUtil.isEmpty(detailsList)) {
                        return 0;
                    }
                    MaintainLocalEntity localEntity = new MaintainLocalEntity();
                    localEntity.setElevatorId(cacheData == null ? "" : cacheData.getElevatorId());
                    localEntity.setOtherId(cacheData == null ? "" : cacheData.getId());
                    localEntity.setElevatorNum(elevatorNum);

                    localEntity.setDetails(mergeDetails());
                    localEntity.setMaintainType(maintainType);
                    // Writes the record id into the shared ConditionsParams singleton, as
                    // submitConditions does, so the saved params carry it.
                    ConditionsParams.getInstance().setMaintainId(cacheData == null ? "" : cacheData.getId());
                    localEntity.setParams(ConditionsParams.getInstance());
                    MaintainLocalManager.getInstance().insertData(localEntity);
                    return 1;
                })
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .subscribe(integer -> {
                    if (integer == 1) {
                        mView.onInsertSuccess();
                    } else {
                        mView.showToast("当前没有数据可保存");
                    }
                }, throwable -> mView.dealError(throwable)).isDisposed();
    }

    /**
     * The empty list emitted here only triggers the map; the database search by number replaces
     * it.
     */
    protected void getLocalData(String searchType, String number) {
        Observable.just(new ArrayList<MaintainInfoLocalEntity>())
                .map(data -> {
                    return MaintainInfoManager.getInstance().searchData(number);
                })
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .subscribe(data -> {
                    // Exactly one match is required; zero matches and more than one match are both
                    // rejected, and the result is logged.
                    if (data.size() > 1 || ListUtil.isEmpty(data)) {
                        mView.showToast("未查找到本地数据");
                        Logger.e(TAG, "查询数据有问题-1，请检查数据库数据》》》》》》》》》》");
                        Logger.e(TAG, ListUtil.replaceNull(data).toString());
                        return;
                    }

                    MaintainInfoLocalEntity entity = data.get(0);
                    if (entity == null) {
                        Logger.e(TAG, "查询数据有问题-1，请检查数据库数据》》》》》》》》》》");
                        mView.showToast("未查找到本地数据");
                        return;
                    }
                    // A deactivated record stops the flow here, so no template is loaded.
                    if (entity.getDeactivate()) {
                        // 当前数据不可编辑
                        Logger.d(TAG, "当前数据不可编辑》》》》》》》》》》》》》");
                        mView.showToast("当前数据不可编辑");
                        return;
                    }
                    // The stored driveMode and gradeApplyType pick which template searchData
                    // loads.
                    searchData(searchType, entity.getDriveMode(), entity.getGradeApplyType());
                }, throwable -> {
                    mView.showToast(R.string.search_error);
                    Logger.e(TAG, "查询数据出错》》》》》》》》》》》》》》》");
                }).isDisposed();
    }

    /**
     * Reads the template index from "elevator_types.json" and takes the first entry whose type,
     * driveMode and gradeApplyType all match. It then loads that entry's detail file and groups it
     * through dealLocalData.
     */
    private void searchData(String searchType, int driveMode, int gradeApplyType) {
        Observable.just(new ArrayList<MaintainJsonEntity>())
                .map(list -> {
                    return NetUtil.getJsonMaintainData("elevator_types.json");
                })
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .subscribe(list -> {
                    if (ListUtil.isEmpty(list)) {
                        // An empty index still calls dealData, so the view receives empty lists
                        // instead of nothing.
                        dealData(new ArrayList<>());
                        return;
                    }

                    // If no entry matches, url stays empty and is still passed to
                    // getJsonDetailsData.
                    String url = "";
                    for (int i = 0; i < list.size(); i++) {
                        MaintainJsonEntity item = list.get(i);
                        if (searchType.equals(item.getType()) && driveMode == item.getDriveMode() && gradeApplyType == item.getGradeApplyType()) {
                            url = item.getUrlJson();
                            break;
                        }
                    }

                    Logger.d(TAG, "维保类型：" + searchType + ", driveMode:" + driveMode + ", gradeApplyType：" + gradeApplyType);
                    Logger.d(TAG, "本地维保数据文件：>>>>>>>>>" + url);
                    dealLocalData(NetUtil.getJsonDetailsData(url));
                }, throwable -> {
                    // 查询出错
                    mView.onSearchError();
                    throwable.printStackTrace();
                }).isDisposed();
    }

    /**
     * 提交维保数据，先上传图片
     */
    protected void submitStart() {
        Observable.just(0)
                .map(integer -> {
                    if (StringUtil.isNotEmpty(dkImgPath) && !dkImgPath.startsWith("http")) {
                        Uri uri = Uri.parse(dkImgPath);
                        dkImgPath = AliOssUtil.getInstance().putOneByOneFile(uri.getPath());
                        changeDkData();
                    }

                    if (StringUtil.isNotEmpty(jfImgPath) && !jfImgPath.startsWith("http")) {
                        Uri uri = Uri.parse(jfImgPath);
                        jfImgPath = AliOssUtil.getInstance().putOneByOneFile(uri.getPath());
                        changeJfData();
                    }

                    if (StringUtil.isNotEmpty(jdImgPath) && !jdImgPath.startsWith("http")) {
                        Uri uri = Uri.parse(jdImgPath);
                        jdImgPath = AliOssUtil.getInstance().putOneByOneFile(uri.getPath());
                        changeJdData();
                    }

                    if (StringUtil.isNotEmpty(signImgPath) && !signImgPath.startsWith("http")) {
                        Uri uri = Uri.parse(signImgPath);
                        signImgPath = AliOssUtil.getInstance().putOneByOneFile(uri.getPath());
                        changeSignData();
                    }
                    // An exception from any upload reaches the error handler instead, and the
                    // paths uploaded before it keep their new values.
                    return 0;
                })
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .subscribe(integer -> {
                    // Only after all uploads finish does submitConditions run, and it then calls
                    // submit.
                    if (integer == 0) {
                        submitConditions();
                    } else {
                        mView.showToast(R.string.upload_img_failed);
                        mView.onUploadImgError();
                    }
                }, throwable -> {
                    mView.showToast(R.string.upload_img_failed);
                    mView.onUploadImgError();
                }).isDisposed();
    }

    /**
     * Only detailsList is scanned, and every type "5" item with the pit-photo attribute gets the
     * new path.
     */
    private void changeDkData() {
        for (MaintainDetailsEntity data : detailsList) {
            if ("5".equals(data.getType()) && "底坑照片".equals(data.getAttribute())) {
                data.setResult(dkImgPath);
                Logger.d(TAG, "底坑图片数据更新，" + data.toString());
            }
        }
    }

    /**
     * Same as changeDkData, but for the machine-room photo attribute.
     */
    private void changeJfData() {
        for (MaintainDetailsEntity data : detailsList) {
            if ("5".equals(data.getType()) && "机房照片".equals(data.getAttribute())) {
                data.setResult(jfImgPath);
                Logger.d(TAG, "机房图片数据更新，" + data.toString());
            }
        }
    }

    /**
     * Same as changeDkData, but for the car-top photo attribute.
     */
    private void changeJdData() {
        for (MaintainDetailsEntity data : detailsList) {
            if ("5".equals(data.getType()) && "轿顶照片".equals(data.getAttribute())) {
                data.setResult(jdImgPath);
                Logger.d(TAG, "轿顶图片数据更新，" + data.toString());
            }
        }
    }

    /**
     * The signature goes into type "0" items with the maintenance-staff attribute, not into type
     * "5" items.
     */
    private void changeSignData() {
        for (MaintainDetailsEntity data : detailsList) {
            if ("0".equals(data.getType()) && "维保人员".equals(data.getAttribute())) {
                data.setResult(signImgPath);
                Logger.d(TAG, "维保人员数据更新，" + data.toString());
            }
        }
    }

    /**
     * Adds a red watermark to the image, compresses the result with Luban, and emits the
     * compressed file's path. The work in map runs on the io scheduler because the first
     * subscribeOn wins, while the later subscribeOn(mainThread) makes startProgress run on the
     * main thread.
     */
    protected void zipImgAddRemark(Context mContext, String waterMark, Uri uri) {
        Observable.just("")
                .map(s -> {
                    String path = uri.getPath();
                    // 红色水印
                    String filePath = WatermarkUtil.getInstance().addWatermark(0xFFFF0000, waterMark, path);
                    List<File> list = Luban.with(mContext)
                            .load(filePath)
                            .get();
                    // If Luban returns an empty list, get(0) throws, and the error handler only
                    // logs it.
                    File file = list.get(0);
                    if (file == null) {
                        return "";
                    }
                    // Shifting right by 10 divides by 1024, so 204800 bytes logs as 200KB.
                    Logger.d(TAG, "鲁班压缩后的图片大小：" + (file.length() >> 10) + "KB");
                    Logger.d(TAG, "鲁班压缩后的图片路径：" + file.getAbsolutePath());
                    return file.getAbsolutePath();
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mView.startProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.bindToLifecycle(mView))
                .doFinally(mView::stopProgress)
                .subscribe(path -> {
                    // An empty path is only logged; the view gets no callback, but doFinally still
                    // stops the progress.
                    if (StringUtil.isEmpty(path)) {
                        Logger.d(TAG, "鲁班压缩返回的图片路径为空");
                    } else {
                        mView.onWatermarkResponse(path);
                    }
                }, throwable -> {
                    Logger.e(TAG, "添加水印失败，请检查问题所在>>>>>");
                }).isDisposed();
    }
}
