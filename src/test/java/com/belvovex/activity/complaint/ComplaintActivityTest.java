/*
 * Walks a tourist through the complaint form end to end. It triggers validation toasts for a
 * missing elevator number and a missing photo, takes a photo through the camera stub, and sends
 * one submission the backend refuses and one it accepts. It then logs in as a supervisor and reads
 * today's complaints for that elevator back from the service, to confirm the name, content and the
 * submitter's phone were stored.
 */
package com.belvovex.activity.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.bean.TodayComplaintEntity;
import com.belvovex.reponsitory.NetworkManager;
import com.belvovex.util.TimeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintActivityTest extends AppTest {

    @Test
    public void complaintWithPhotoIsStoredByBackend() throws Exception {
        loginAs("13800000005", "tourist123");
        // Camera and storage access are granted before the screen starts, so the photo flow does
        // not stop on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        installCamera();

        ComplaintActivity activity = Robolectric.buildActivity(ComplaintActivity.class).setup().get();
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("电梯编号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_elevator_num)).setText("999999");
        ((EditText) activity.findViewById(R.id.et_name)).setText("赵女士");
        ((EditText) activity.findViewById(R.id.et_company)).setText("锦江商务中心");
        ((EditText) activity.findViewById(R.id.et_problem)).setText("按钮失灵");
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals("请至少上传一张图片", ShadowToast.getTextOfLatestToast());

        // 拍照：相机把照片写进 EXTRA_OUTPUT，返回后经 Luban 压缩加到列表
        activity.findViewById(R.id.img_add_img).performClick();
        shownDialog(activity).requireView().findViewById(R.id.tv_take_photo).performClick();
        // The always-true condition returns at once; it is there only to let pending main-thread
        // work run before the started intent is read.
        waitUntil(() -> true);
        // The intent the activity started for a result is answered as the camera would answer it,
        // which hands control back with the photo in place.
        answerCapture(activity, shadowOf(activity).getNextStartedActivityForResult().intent);
        ViewGroup images = activity.findViewById(R.id.ll_submit_img);
        // The thumbnail appears only after compression finishes asynchronously, hence the wait for
        // exactly one child.
        waitUntil(() -> images.getChildCount() == 1);

        // 后台拒收（编号不存在，HTTP 400）：提示错误，留在本页
        activity.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "未知错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a refused submission the activity must stay open so the user can correct the
        // number.
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_elevator_num)).setText("100003");
        activity.findViewById(R.id.tv_submit).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The stored complaint is read back under a supervisor login.
        loginAs("13800000003", "super123");
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", TimeUtil.getDayStart());
        params.put("endTime", TimeUtil.getDayEnd());
        // An empty companyId, today's day bounds and the elevator number narrow the query to the
        // complaint just filed; page 0 with size 20 easily covers one result.
        params.put("companyId", "");
        params.put("elevatorNum", "100003");
        params.put("page", 0);
        params.put("size", 20);
        List<TodayComplaintEntity> stored = NetworkManager.INSTANCE.getMainService().todayComplaint(params)
                .blockingFirst().getResult();
        assertEquals(1, stored.size());
        assertEquals("赵女士", stored.get(0).getComplaintUser());
        assertEquals("13800000005", stored.get(0).getPhone());
        assertEquals("按钮失灵", stored.get(0).getContent());
    }
}
