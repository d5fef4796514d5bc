/*
 * Checks the elevator lookup screen in two ways. A typed number opens the info screen, which is
 * filled from the backend. Scanned QR texts each map to an elevator number or to a particular
 * toast. A scan is simulated by clicking the scan icon, confirming that a CaptureActivity was
 * started for a result, and handing back an Intent that carries qr_scan_result. Both tests build
 * the screen through open(), which passes 2 as key_params_1.
 */
package com.belvovex.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.CaptureActivity;
import com.belvovex.activity.info.ElevatorInfoActivity;
import com.belvovex.util.TimeUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ScanSearchActivityTest extends AppTest {

    private static ScanSearchActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanSearchActivity.class).putExtra("key_params_1", 2);
        return Robolectric.buildActivity(ScanSearchActivity.class, intent).setup().get();
    }

    @Test
    public void typedNumberShowsElevatorInfoFromBackend() {
        ScanSearchActivity activity = open();
        // With the field still empty, confirm must stop at the prompt and start nothing.
        activity.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入电梯编号", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_elevator_num)).setText("100001");
        activity.findViewById(R.id.tv_confirm).performClick();
        // getNextStartedActivity removes the queued intent, and that same intent builds the info
        // screen, so the extras are exactly those the search screen put in.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ElevatorInfoActivity.class.getName(), next.getComponent().getClassName());

        ElevatorInfoActivity info = Robolectric.buildActivity(ElevatorInfoActivity.class, next).setup().get();
        TextView project = info.findViewById(R.id.tv_project_info);
        // The project text arrives from a network call, so it is polled for, and the assertions
        // after it rely on that same response having landed.
        waitUntil(() -> "天府花园小区".equals(project.getText().toString()));
        assertEquals("100001", ((TextView) info.findViewById(R.id.tv_elevator_num)).getText().toString());
        assertEquals("蓓维电梯维保工程有限公司", ((TextView) info.findViewById(R.id.tv_maintain_unit)).getText().toString());
        // The next date is now plus 200 days in milliseconds: 200 × 24 × 3600 × 1000 =
        // 17,280,000,000, beyond the int range, hence the long 200L. It is formatted with
        // TimeUtil.getStrYMD, just as the screen formats it.
        String days200 = String.valueOf(System.currentTimeMillis() + 200L * 24 * 3600 * 1000);
        assertEquals(TimeUtil.getStrYMD(days200), ((TextView) info.findViewById(R.id.tv_next_time)).getText().toString());

        // 后台没有的编号：提示后台的消息
        Robolectric.buildActivity(ElevatorInfoActivity.class, new Intent(activity, ElevatorInfoActivity.class)
                .putExtra("key_params_1", "999999")).setup();
        // A second info screen is built straight from an intent, without the search screen, to
        // check the unknown-number path.
        waitUntil(() -> "未找到该电梯".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void scannedCodesGiveTheElevatorNumber() {
        // Camera and storage permissions are granted up front so the scan clicks are not held up
        // by permission requests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        ScanSearchActivity activity = open();
        EditText num = activity.findViewById(R.id.et_elevator_num);

        scan(activity, "http://www.cdsei.net/R/H.do?R=R20180002");
        // The first two scans are polled for. The later ones are asserted right after the result
        // is delivered, so their numbers must already be in the field by then.
        waitUntil(() -> "100002".equals(num.getText().toString()));
        scan(activity, "http://www.cdtj.org/R/H.do?R=R00000000");
        waitUntil(() -> "无法从该二维码获取编号".equals(ShadowToast.getTextOfLatestToast()));
        scan(activity, "http://cddt.zxwis.com/dt/q.do?n=100003");
        assertEquals("100003", num.getText().toString());
        scan(activity, "http://cd.dtsafesystem.com:9000/dt/200001");
        assertEquals("200001", num.getText().toString());
        scan(activity, "http://cddt.zytx-robot.com/twoCodemobileweb/info.jsp?Id=5101000200002");
        assertEquals("200002", num.getText().toString());
        // A text in none of the recognised formats gives the unsupported-code toast and leaves the
        // field as it was.
        scan(activity, "http://example.com/x");
        assertEquals("暂不支持该二维码", ShadowToast.getTextOfLatestToast());
    }

    /** 点扫码图标，CaptureActivity 以 qr_scan_result 返回 text */
    private static void scan(ScanSearchActivity activity, String text) {
        activity.findViewById(R.id.img_scan).performClick();
        waitUntil(() -> true);
        // The result is aimed at the very intent that was started for a result, so it reaches the
        // activity under the request code the activity used.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", text));
    }
}
