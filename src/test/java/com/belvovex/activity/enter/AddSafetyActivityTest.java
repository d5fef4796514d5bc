/*
 * Checks that an administrator can add a safety officer to a use unit, whose id is passed as the
 * first intent extra. After the existing officers load, the add dialog is tried with no name, then
 * with no phone, then complete. The new officer must then appear in the list together with the
 * phone number. Adding the same phone again must surface the backend's own error message as a
 * toast.
 */
package com.belvovex.activity.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AddSafetyActivityTest extends AppTest {

    @Test
    public void addsASafetyOfficerToTheUseUnit() {
        loginAs("13800000001", "admin123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSafetyActivity.class)
                .putExtra("key_params_1", "c-u1");
        AddSafetyActivity activity = Robolectric.buildActivity(AddSafetyActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list loads only after the pull-to-refresh animation runs, so a second of main-looper
        // time is advanced before polling for rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> texts(list).contains("刘洋"));
        // the refresh indicator closes while the user opens the dialog
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.findViewById(R.id.tv_add).performClick();
        View dialog = shownDialog(activity).requireView();
        // Validation reports the first empty field, name before phone, so each tap here exposes
        // one toast.
        dialog.findViewById(R.id.tv_fine).performClick();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("吴安全");
        dialog.findViewById(R.id.tv_fine).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_mobile)).setText("13800000021");
        dialog.findViewById(R.id.tv_fine).performClick();
        waitUntil(() -> "添加安全员成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful add reloads the list through the same refresh animation, so the looper is
        // advanced again before looking for the new row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> texts(list).contains("吴安全"));
        assertTrue(texts(list).contains("13800000021"));

        // the same phone again: the server's message
        activity.findViewById(R.id.tv_add).performClick();
        // Each tap on add shows a new dialog, so its view must be fetched again rather than
        // reusing the earlier one.
        dialog = shownDialog(activity).requireView();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("吴安全");
        ((EditText) dialog.findViewById(R.id.et_mobile)).setText("13800000021");
        dialog.findViewById(R.id.tv_fine).performClick();
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
