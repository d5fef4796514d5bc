/*
 * Checks the registration entry screen, reached from the maintenance home through the
 * elevator-number screen, where each field is a list row edited through an input dialog. A filled
 * registration is edited and submitted, which updates both the registration and the elevator. For
 * an elevator without a registration, empty required fields are refused in the dialog and again at
 * submit, and nothing is stored.
 */
package com.belvovex.activity.operation;

import static com.belvovex.activity.maintain.MaintainListActivityTest.dialogView;
import static com.belvovex.activity.maintain.MaintainListActivityTest.stored;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class OperationEnterActivityTest extends AppTest {

    private static OperationEnterActivity openEnter(String number) {
        MaintainHomeActivity home = Robolectric.buildActivity(MaintainHomeActivity.class).setup().get();
        home.findViewById(R.id.tv_operator_enter).performClick();
        FragmentActivity scan = next(home);
        ((EditText) scan.findViewById(R.id.et_elevator_num)).setText(number);
        scan.findViewById(R.id.tv_confirm).performClick();
        OperationEnterActivity enter = next(scan);
        RecyclerView rv = enter.findViewById(R.id.recycler_view);
        // Waits for 26 rows, the count once the registration has loaded; the row helper below
        // depends on it.
        waitUntil(() -> rv.getAdapter().getItemCount() == 26);
        return enter;
    }

    private static View row(OperationEnterActivity enter, int position) {
        RecyclerView rv = enter.findViewById(R.id.recycler_view);
        rv.scrollToPosition(position);
        // Runs the pending layout after the scroll so a holder exists for the position; without it
        // the lookup can return null.
        ShadowLooper.idleMainLooper();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void editedRegistrationIsSubmitted() {
        loginAs("13800000002", "staff123");
        OperationEnterActivity enter = openEnter("100001");
        assertEquals(Arrays.asList("使用单位名称（必填）", "天府花园物业管理有限公司"), texts(row(enter, 1)));

        row(enter, 22).performClick();
        ((EditText) dialogView(enter, R.id.et_input)).setText("GeN3-MR");
        dialogView(enter, R.id.tv_fine).performClick();
        // Reading row 22 again shows the edit stays in the list after the dialog closes.
        assertEquals(Arrays.asList("电梯型号", "GeN3-MR"), texts(row(enter, 22)));

        enter.findViewById(R.id.tv_submit_enter).performClick();
        waitUntil(() -> "添加成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(MaintainHomeActivity.class, nextStarted(enter));
        JsonObject registration = stored("registrations").get(0);
        assertEquals("100001", registration.get("number").getAsString());
        assertEquals("GeN3-MR", registration.get("model").getAsString());
        // The edited model is also written to the elevator record.
        assertEquals("GeN3-MR", stored("elevators").get(0).get("elevatorModel").getAsString());
    }

    @Test
    public void requiredRowsMustBeFilled() {
        loginAs("13800000002", "staff123");
        OperationEnterActivity enter = openEnter("100009");
        assertEquals(Arrays.asList("使用单位名称（必填）", "请输入使用单位名称"), texts(row(enter, 1)));

        row(enter, 1).performClick();
        dialogView(enter, R.id.tv_fine).performClick();
        // The dialog stays open after the refusal, so the text is typed into the same dialog.
        assertEquals("请输入使用单位名称", ShadowToast.getTextOfLatestToast());
        ((EditText) dialogView(enter, R.id.et_input)).setText("天府花园物业管理有限公司");
        dialogView(enter, R.id.tv_fine).performClick();

        enter.findViewById(R.id.tv_submit_enter).performClick();
        // Submit stops at another empty required field, so no registration is stored.
        assertEquals("请填入必填项设备代码后再提交", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stored("registrations").size());
    }
}
