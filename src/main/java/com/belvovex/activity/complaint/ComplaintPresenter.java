/*
 * Keeps the complaint screen's state: the compressed image paths, the form values and the joined
 * upload URLs. zipImg compresses a captured photo with Luban off the main thread and sends the
 * path back to the view. uploadImgAndSubmit uploads each path through AliOssUtil and joins the
 * returned URLs with commas, then submit() posts everything as multipart parts. setSubmitParams
 * must run before uploadImgAndSubmit, because submit reads those fields.
 */
package com.belvovex.activity.complaint;

import android.content.Context;
import android.net.Uri;

import com.belvovex.R;
import com.belvovex.base.BasePresenter;
import com.belvovex.util.AliOssUtil;
import com.belvovex.util.ListUtil;
import com.belvovex.util.Logger;
import com.belvovex.util.RxUtil;
import com.belvovex.util.StringUtil;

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

public class ComplaintPresenter extends BasePresenter<ComplaintView> {
    /**
     * List order sets upload order and therefore the order of URLs in the joined string. The view
     * adds and removes entries as thumbnails come and go.
     */
    private final List<String> imgPaths = new ArrayList<>();
    /**
     * Filled by the upload loop and read by submit() as the "img" part.
     */
    private StringBuilder sbImg;
    private String phone;
    private String elevatorNum;
    private String name;
    private String companyName;
    private String problem;


    public ComplaintPresenter(ComplaintView mView) {
        super(mView);
    }

    public void addImgPath(String path) {
        imgPaths.add(path);
    }

    public int getImgPathSize() {
        return imgPaths.size();
    }

    public void removeImgPath(String path) {
        imgPaths.remove(path);
    }

    public void setSubmitParams(String phone, String elevatorNum, String name, String companyName, String problem) {
        this.phone = phone;
        this.elevatorNum = elevatorNum;
        this.name = name;
        this.companyName = companyName;
        this.problem = problem;
    }

    public void uploadImgAndSubmit() {
        // Rebuilt on each call, so a second submit does not append to URLs from an earlier
        // attempt.
        sbImg = new StringBuilder();
        // just(1) only triggers the stream. The upload loop runs in map, so applySchedulers and
        // the progress callbacks wrap the whole upload.
        Observable.just(1)
                .map(integer -> {
                    //逐张上传图片
                    if (ListUtil.isNotEmpty(imgPaths)) {
                        for (int index = 0; index < imgPaths.size(); index++) {
                            // Paths are parsed as Uri and getPath() is taken. For a plain absolute
                            // path such as /data/a.jpg, that gives back the same string.
                            Uri uri = Uri.parse(imgPaths.get(index));
                            String netUrl = AliOssUtil.getInstance().putOneByOneFile(uri.getPath());
                            // Commas go only between entries. Three uploads give "u1,u2,u3", and
                            // one gives "u1".
                            if (index == imgPaths.size() - 1) {
                                sbImg.append(netUrl);
                            } else {
                                sbImg.append(netUrl).append(",");
                            }
                        }
                    }
                    // Errors reach the throwable handler only if an upload call throws. A finished
                    // loop yields 0, which leads to submit().
                    return 0;
                }).compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .subscribe(integer -> {
                    if (integer == 0) {
                        //上传无错误且提交接口
                        submit();
                    } else {
                        mView.showToast(R.string.upload_img_failed);
                    }
                }, throwable -> mView.showToast(R.string.upload_img_failed))
                .isDisposed();
    }

    /**
     * 提交
     */
    private void submit() {
        // Each value becomes a text body typed multipart/form-data. Note the keys below: name is
        // sent as userName and companyName as projectName.
        RequestBody reqElevatorNum = RequestBody.create(elevatorNum, MediaType.parse("multipart/form-data"));
        RequestBody reqImg = RequestBody.create(sbImg.toString(), MediaType.parse("multipart/form-data"));
        RequestBody reqPhone = RequestBody.create(phone, MediaType.parse("multipart/form-data"));
        RequestBody reqName = RequestBody.create(name, MediaType.parse("multipart/form-data"));
        RequestBody reqCompanyName = RequestBody.create(companyName, MediaType.parse("multipart/form-data"));
        RequestBody reqProblem = RequestBody.create(problem, MediaType.parse("multipart/form-data"));
        Map<String, RequestBody> params = new HashMap<>();
        params.put("img", reqImg);
        params.put("phone", reqPhone);
        params.put("elevatorNum", reqElevatorNum);
        params.put("userName", reqName);
        params.put("projectName", reqCompanyName);
        params.put("content", reqProblem);
        mMainService.complaintSubmit(params)
                .compose(RxUtil.applySchedulers(mView, mView::startProgress, mView::stopProgress))
                .compose(RxUtil.applyResponseValidate())
                .subscribe(dataResult -> mView.onSubmitResponse(), error -> mView.dealError(error))
                .isDisposed();
    }

    protected void zipImg(Context context, Uri uri) {
        // The subscribeOn(io) closest to map moves compression off the main thread. The outer
        // subscribeOn(main) makes doOnSubscribe start the progress on the main thread, and
        // doFinally stops it after success or error.
        Observable.just("")
                .map(str -> {
                    // Luban's get() compresses in place of this call and returns a list. Only the
                    // first file is used, since a single Uri was loaded.
                    File imgFile = Luban.with(context).load(uri).get().get(0);
                    if (imgFile == null) {
                        return "";
                    }
                    String imgPath = imgFile.getAbsolutePath();
                    //获取图片大小
                    Logger.d(TAG, "鲁班压缩后的图片大小：" + (imgFile.length() >> 10) + "Kb");
                    return imgPath;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mView.startProgress())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtil.bindToLifecycle(mView))
                .doFinally(mView::stopProgress)
                .subscribe(imgPath -> {
                    // An empty path comes from the null-file case in map. It is logged and
                    // skipped, so no thumbnail is added.
                    if (StringUtil.isEmpty(imgPath)) {
                        Logger.d(TAG, "鲁班压缩图片返回路径为空！》》》");
                        return;
                    }
                    mView.onZipImgResponse(imgPath);
                }, e -> {
                    // Compression errors are only logged, and the user sees no message.
                    Logger.e(TAG, "鲁班压缩图片出错，请检查问题》》》");
                }).isDisposed();
    }
}
