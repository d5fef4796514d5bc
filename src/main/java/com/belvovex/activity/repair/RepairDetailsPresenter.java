/*
 * Collects a repair report's text fields and local image paths, uploads the signature and fault
 * photos to AliOSS through AliOssUtil, and then submits the report through one of two endpoints.
 * details loads a report and caches it. uploadAndSubmit uploads the files, replaces sign with the
 * returned link and fills photo, then calls toBeSubmitted or scanSubmitted. toBeSubmitted writes
 * the fields back into the cached report, so a details request must have succeeded before
 * uploadAndSubmit(0); scanSubmitted sends each field as a separate multipart part instead. zipImg
 * separately compresses one picked image and hands its path back to the view.
 */
package com.belvovex.activity.repair;

import android.content.Context;
import android.net.Uri;

import com.belvovex.R;
import com.belvovex.base.BasePresenter;
import com.belvovex.bean.RepairDetailsEntity;
import com.belvovex.util.AliOssUtil;
import com.belvovex.util.ListUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.RxUtil;
import com.belvovex.util.StringUtil;
import com.belvovex.util.TimeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class RepairDetailsPresenter extends BasePresenter<RepairDetailsView> {
    /**
     * Local image URI strings waiting for upload; nothing here clears them, so every
     * uploadAndSubmit call uploads the whole list again.
     */
    private final List<String> imgPaths = new ArrayList<>();
    /**
     * Links returned by the uploads; uploadAndSubmit rebuilds this list on each call, and both
     * submit methods read it.
     */
    private final List<String> photo = new ArrayList<>();
    /**
     * Report loaded by details; toBeSubmitted edits and resends this same object, so it stays null
     * until a details request succeeds.
     */
    private RepairDetailsEntity cacheData;
    /**
     * Each field starts as an empty string, so scanSubmitted can build every part even if no
     * setter has run; only addScanParams sets type.
     */
    private String desc = "", deal = "", parts = "", remark = "", sign = "", type = "", elevatorId = "";

    public RepairDetailsPresenter(RepairDetailsView view) {
        super(view);
    }

    /**
     * 加入图片进行上传操作
     *
     * @param imgPath 图片路径
     */
    protected void addImgPath(String imgPath) {
        imgPaths.add(imgPath);
    }

    /**
     * 获取需提交的图片张数
     *
     * @return 图片张数
     */
    protected int getImgPathSize() {
        return imgPaths.size();
    }

    /**
     * 在数据上传完成前删除某一张图片
     *
     * @param imgPath 删除图片的路径
     */
    protected void removeImgPath(String imgPath) {
        // Uses List.remove(Object), which removes only the first equal entry, so a path added
        // twice keeps one copy.
        imgPaths.remove(imgPath);
    }

    /**
     * 设置需要提交的内容
     *
     * @param id     电梯id
     * @param desc   故障描述
     * @param deal   故障已处理内容
     * @param parts  更换零件
     * @param remark 备注
     * @param sign   签名
     */
    protected void addTobeParams(String id, String desc, String deal, String parts, String remark, String sign) {
        // Leaves type unchanged; type is only sent by scanSubmitted.
        elevatorId = id;
        this.desc = desc;
        this.deal = deal;
        this.parts = parts;
        this.remark = remark;
        this.sign = sign;
    }

    /**
     * 设置需要提交的内容
     *
     * @param id      电梯id
     * @param desc    故障描述
     * @param deal    故障已处理内容
     * @param parts   更换零件
     * @param remark  备注
     * @param sign    签名
     * @param type    维保类型对应值
     */
    protected void addScanParams(String id, String desc, String deal, String parts, String remark, String sign, String type) {
        elevatorId = id;
        this.desc = desc;
        this.deal = deal;
        this.parts = parts;
        this.remark = remark;
        this.sign = sign;
        this.type = type;
    }

    /**
     * 获取维修详情
     */
    protected void details(String id) {
        mMainService.repairDetails(id)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyValidate())
                .subscribe(entity -> {
                    mView.onDetailsResponse(entity);
                    // Cached after the view is notified, so toBeSubmitted later sends this same
                    // object with its edited fields.
                    cacheData = entity;
                }, e -> mView.dealError(e))
                .isDisposed();
    }

    /**
     * 处理上传数据
     *
     * @param submitType 提交类型：0 待提交界面上传并提交， 1：扫码提交界面上传并提交
     */
    protected void uploadAndSubmit(int submitType) {
        // Cleared first so that a retry after a failed upload does not keep links from the earlier
        // attempt.
        photo.clear();
        Observable.just(0)
                .map(integer -> {
                    //获取到签字文件，将其上传到aliOSS，并返回最后呈现的结果链接
                    if (StringUtil.isNotEmpty(sign) && !sign.startsWith("http")) {
                        Uri uri = Uri.parse(sign);
                        sign = AliOssUtil.getInstance().putOneByOneFile(uri.getPath());
                        Logger.d(TAG, "签名文件上传成功," + sign);
                    }
                    //获取到故障图片，并对其进行批量上传
                    if (ListUtil.isNotEmpty(imgPaths)) {
                        // Uploads one file at a time in list order, so the links in photo follow
                        // the order of imgPaths; if any upload throws, the error handler shows
                        // upload_img_failed and nothing is submitted.
                        for (int i = 0; i < imgPaths.size(); i++) {
                            Uri uri = Uri.parse(imgPaths.get(i));
                            String path = AliOssUtil.getInstance().putOneByOneFile(uri.getPath());
                            Logger.d(TAG, "图片上传成功," + path);
                            photo.add(path);
                        }
                        return 0;
                    }
                    return 0;
                })
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .subscribe(integer -> {
                    // submitType 0 goes to toBeSubmitted, and every other value goes to
                    // scanSubmitted.
                    if (integer == 0) {
                        if (submitType == 0) {
                            //待提交界面提交
                            toBeSubmitted();
                        } else {
                            //扫码界面提交
                            scanSubmitted();
                        }
                    } else
                        mView.showToast(R.string.upload_img_failed);
                }, e -> mView.showToast(R.string.upload_img_failed))
                .isDisposed();
    }

    /**
     * 待提交界面提交
     */
    private void toBeSubmitted() {
        // Overwrites the cached report's fields in place, sets status to REVIEWING and sets sDate
        // from TimeUtil, then sends the whole object.
        cacheData.setFault(desc);
        cacheData.setFaultDeal(deal);
        cacheData.setMaintainUserSignature(sign);
        cacheData.setNote(remark);
        cacheData.setParts(parts);
        cacheData.setPhoto(photo);
        cacheData.setStatus("REVIEWING");
        cacheData.setSDate(TimeUtil.getTimeStampThirteenString());

        mMainService.repairToBeSubmitted(cacheData)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(result -> {
                    // A response that passes applyResponseValidate still needs isCodeOk to count
                    // as success; otherwise its message is shown.
                    if (result.isCodeOk())
                        mView.onSubmitResponse();
                    else
                        mView.showToast(result.getMsg());
                }, e -> mView.dealError(e))
                .isDisposed();
    }

    /**
     * 扫码界面提交
     */
    private void scanSubmitted() {
        //固定存在的内容
        RequestBody elevatorIdRe = RequestBody.create(elevatorId, MediaType.parse("multipart/form-data"));
        // Each field becomes a form-data part under the key put into params below; an empty string
        // is still sent as an empty part.
        RequestBody descRe = RequestBody.create(desc, MediaType.parse("multipart/form-data"));
        RequestBody dealRe = RequestBody.create(deal, MediaType.parse("multipart/form-data"));
        RequestBody signRe = RequestBody.create(sign, MediaType.parse("multipart/form-data"));
        RequestBody remarkRe = RequestBody.create(remark, MediaType.parse("multipart/form-data"));
        RequestBody partsRe = RequestBody.create(parts, MediaType.parse("multipart/form-data"));
        RequestBody typeRe = RequestBody.create(type, MediaType.parse("multipart/form-data"));

        //可能存在的部分
        String photoStr = "";
        if (ListUtil.isNotEmpty(photo)) {
            // Joins the links with commas and no trailing comma, so [a, b, c] becomes "a,b,c";
            // with no photos, photoStr stays empty.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < photo.size(); i++) {
                if (i == photo.size() - 1) {
                    stringBuilder.append(photo.get(i));
                } else {
                    stringBuilder.append(photo.get(i)).append(",");
                }
            }
            photoStr = stringBuilder.toString();
        }
        RequestBody photoRe = RequestBody.create(photoStr, MediaType.parse("multipart/form-data"));

        // These keys are the field names sent to the server; fault, faultDeal,
        // maintainUserSignature, note and parts carry the same values that toBeSubmitted sets on
        // the cached report.
        Map<String, RequestBody> params = new HashMap<>();
        params.put("elevatorId", elevatorIdRe);
        params.put("fault", descRe);
        params.put("faultDeal", dealRe);
        params.put("maintainUserSignature", signRe);
        params.put("note", remarkRe);
        params.put("parts", partsRe);
        params.put("type", typeRe);
        params.put("photo", photoRe);

        mMainService.repairScanSubmit(params)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(result -> {
                    if (result.isCodeOk())
                        mView.onSubmitResponse();
                    else
                        mView.showToast(result.getMsg());
                }, e -> mView.dealError(e))
                .isDisposed();
    }

    /**
     * 进行压缩图片处理
     *
     * @param context 上下文
     * @param uri     图片的uri
     */
    protected void zipImg(Context context, Uri uri) {
        // The first subscribeOn puts the compression on the io scheduler; the later mainThread
        // subscribeOn only affects doOnSubscribe, so startProgress runs on the main thread.
        Observable.just("")
                .map(s -> {
                    // Luban compresses the image at uri, and only the first file of the returned
                    // list is used.
                    List<File> compress = Luban.with(context)
                            .load(uri)                            //传入要压缩的图片
                            .get();
                    File file = compress.get(0);
                    // A null first file gives an empty path, which the subscriber logs instead of
                    // passing to the view.
                    if (file == null) {
                        return "";
                    }
                    String comPath = file.getAbsolutePath();
                    Logger.d(TAG, "鲁班压缩后的图片地址：" + comPath);
                    return comPath;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mView.startProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.bindToLifecycle(mView))
                .doFinally(mView::stopProgress)
                .subscribe(result -> {
                    // If compression fails, the error is only logged; doFinally still calls
                    // stopProgress, but the view gets no callback.
                    if (StringUtil.isEmpty(result)) {
                        Logger.d(TAG, "鲁班压缩图片返回路径为空！》》》");
                    } else {
                        mView.onZipImgResponse(result);
                    }
                }, throwable -> Logger.e(TAG, "鲁班压缩图片出错，请检查问题》》》"))
                .isDisposed();
    }
}
