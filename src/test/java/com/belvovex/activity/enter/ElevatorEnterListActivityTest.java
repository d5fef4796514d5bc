/*
 * Tests the two-step elevator registration flow: a first screen takes a credit code and an
 * elevator number, then opens a 29-row form prefilled from the registry. Static helpers open that
 * form, reach a row by adapter position, read its value, and fill the rows a wire-rope elevator
 * still needs through their dialogs. Filling includes picking a safety officer on the screen that
 * row opens. One test submits a new elevator and reads it back from the service. The other checks
 * input toasts, the order rules between rows and the server's refusal of a duplicate number.
 */
package com.belvovex.activity.enter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.bean.ElevatorInfoEntity;
import com.belvovex.reponsitory.NetworkManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ElevatorEnterListActivityTest extends AppTest {

    /** Enters the credit code and number on the first screen and opens the form it leads to. */
    static ElevatorEnterListActivity open(String code, String number) {
        ElevatorEnterActivity enter = Robolectric.buildActivity(ElevatorEnterActivity.class).setup().get();
        ((EditText) enter.findViewById(R.id.et_code)).setText(code);
        ((EditText) enter.findViewById(R.id.et_number)).setText(number);
        enter.findViewById(R.id.tv_confirm).performClick();
        // The form is the activity that the confirm tap starts.
        ElevatorEnterListActivity form = next(enter);
        RecyclerView list = form.findViewById(R.id.recycler_view);
        // All 29 rows must be in the adapter before callers index positions up to 28.
        waitUntil(() -> list.getAdapter().getItemCount() == 29);
        return form;
    }

    /** The form's row at the position, scrolled into view. */
    static View row(ElevatorEnterListActivity form, int position) {
        RecyclerView list = form.findViewById(R.id.recycler_view);
        // RecyclerView only creates holders for rows near the visible area, so the list is
        // scrolled first and the holder polled until layout has run.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String value(ElevatorEnterListActivity form, int position) {
        // Only the first text found in the value view is used.
        return texts(row(form, position).findViewById(R.id.tv_content)).get(0);
    }

    static View dialog(ElevatorEnterListActivity form) {
        return shownDialog(form).requireView();
    }

    /** Fills the rows a wire-rope elevator needs that the registry left empty, through their dialogs. */
    static void fillRequired(ElevatorEnterListActivity form) {
        // Choosing the first type in row 2's dialog is what fills row 3; row 3 refuses to open
        // until then.
        row(form, 2).performClick();
        dialog(form).findViewById(R.id.tv_type_one).performClick();
        // Row 4 picks the project, which row 28 needs later.
        row(form, 4).performClick();
        // the project dialog opens once the list has come (the loading dialog shows meanwhile)
        waitUntil(() -> shownDialog(form) != null && dialog(form).findViewById(R.id.recycler_view) != null);
        RecyclerView projects = dialog(form).findViewById(R.id.recycler_view);
        waitUntil(() -> texts(projects).contains("天府花园小区"));
        projects.getChildAt(texts(projects).indexOf("天府花园小区")).performClick();
        // Row 8 takes free text through an input dialog.
        row(form, 8).performClick();
        ((EditText) dialog(form).findViewById(R.id.et_input)).setText("曳引式");
        dialog(form).findViewById(R.id.tv_fine).performClick();
        row(form, 14).performClick();
        ((DatePicker) dialog(form).findViewById(R.id.date_picker)).updateDate(2024, 4, 20);
        dialog(form).findViewById(R.id.tv_confirm).performClick();
        row(form, 17).performClick();
        dialog(form).findViewById(R.id.tv_attr_one).performClick();

        // Row 28 opens the safety officer screen, which needs the project chosen above; tapping
        // the first officer returns that choice to the form.
        row(form, 28).performClick();
        AddSafetyActivity safety = next(form);
        RecyclerView officers = safety.findViewById(R.id.recycler_view);
        // the list loads when the pull-to-refresh animation has run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> texts(officers).contains("刘洋"));
        officers.getChildAt(0).performClick();
        // Row 28 changes only after the picker screen returns, so its value is polled.
        waitUntil(() -> "刘洋".equals(value(form, 28)));
    }

    @Test
    public void entersARegisteredElevator() {
        loginAs("13800000001", "admin123");
        ElevatorEnterListActivity form = open("91510100MA61000101", "100009");
        // Rows 0, 7 and 13 are prefilled from the registry lookup for this number, before any
        // dialog is used.
        assertEquals("梯11川A00009(24)", value(form, 0));
        assertEquals("1/2/1", value(form, 7));
        assertEquals("1.75", value(form, 13));
        fillRequired(form);
        assertEquals("曳引驱动乘客电梯", value(form, 3));
        assertEquals("2024-05-20", value(form, 14));

        form.findViewById(R.id.tv_submit).performClick();
        waitUntil(form::isFinishing);
        assertEquals("添加电梯成功！", ShadowToast.getTextOfLatestToast());
        // After success the form closes and hands over to the maintenance home screen.
        assertEquals(MaintainHomeActivity.class, nextStarted(form));

        // Reading the record back from the service proves the form's choices reached the backend:
        // the wire-rope drive and passenger traction variety from the dialogs, project p1, use
        // unit c-u1, and the prefilled device id and license.
        ElevatorInfoEntity stored = NetworkManager.INSTANCE.getMainService().elevatorInfo("100009").blockingFirst().getResult();
        assertEquals("31105101002024000009", stored.getDeviceId());
        assertEquals("WIRE_ROPE", stored.getDriveMode());
        assertEquals("VARIETY_TRACTION_PASSENGER", stored.getVariety());
        assertEquals("p1", stored.getProjectId());
        assertEquals("c-u1", stored.getUseUnitId());
        assertEquals("梯11川A00009(24)", stored.getLicense());
    }

    @Test
    public void checksTheInputAndShowsTheServersRefusal() {
        loginAs("13800000001", "admin123");
        ElevatorEnterActivity enter = Robolectric.buildActivity(ElevatorEnterActivity.class).setup().get();
        // The code is checked before the number, so each empty field yields its own toast in that
        // order.
        enter.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入统一社会信用代码", ShadowToast.getTextOfLatestToast());
        ((EditText) enter.findViewById(R.id.et_code)).setText("91510100MA61000101");
        enter.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入电梯编号", ShadowToast.getTextOfLatestToast());

        // elevator 100001 is already in the system
        ElevatorEnterListActivity form = open("91510100MA61000101", "100001");
        // Rows with prerequisites refuse to open until the earlier choice is made, each with its
        // own toast.
        row(form, 3).performClick();
        assertEquals("请先选择电梯类型", ShadowToast.getTextOfLatestToast());
        row(form, 28).performClick();
        assertEquals("请先选择项目", ShadowToast.getTextOfLatestToast());
        // Submitting reports the first missing required row by name.
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写必填项：电梯类型", ShadowToast.getTextOfLatestToast());

        fillRequired(form);
        form.findViewById(R.id.tv_submit).performClick();
        // The refusal arrives in a dialog whose subtitle carries the server's message naming the
        // existing number.
        waitUntil(() -> shownDialog(form) != null && dialog(form).findViewById(R.id.tv_sub_title) != null);
        assertEquals("电梯编号 100001 已存在", texts(dialog(form).findViewById(R.id.tv_sub_title)).get(0));
        // No screen is started, so the user stays on the form to change the number.
        assertEquals(null, nextStarted(form));
    }
}
