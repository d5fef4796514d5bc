/*
 * Saves an elevator operation record as a local draft and then uploads it from the drafts list,
 * checking both the local table and the "operations" list that BackendServer keeps. The
 * PlaceGeocoder shadow supplies the address that the operation screen records as its position, so
 * the draft and the uploaded record can be matched against the same string. The first record is
 * signed by hand, and its uploaded signature must point at stored content. The second uses the
 * automatic signature from the profile, whose address must be submitted unchanged.
 */
package com.belvovex.activity.local;

import static com.belvovex.activity.maintain.MaintainListActivityTest.dialogView;
import static com.belvovex.activity.maintain.MaintainListActivityTest.locateAt;
import static com.belvovex.activity.maintain.MaintainListActivityTest.signByHand;
import static com.belvovex.activity.maintain.MaintainListActivityTest.stored;
import static com.belvovex.activity.maintain.MaintainListActivityTest.storedSize;
import static com.belvovex.activity.operation.ElevatorOperationActivityTest.makeProfileSignature;
import static com.belvovex.activity.operation.ElevatorOperationActivityTest.openOperation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.activity.operation.ElevatorOperationActivity;
import com.belvovex.activity.operation.ElevatorOperationActivityTest;
import com.belvovex.bean.local.OperationLocalEntity;
import com.belvovex.bean.table.OperationLocalManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Geocoding is shadowed, so the position comes from the static PlaceGeocoder.address set in setUp
 * and not from a real lookup.
 */
@Config(shadows = ElevatorOperationActivityTest.PlaceGeocoder.class)
public class OperationLocalActivityTest extends AppTest {

    @Before
    public void setUp() {
        // Set before each test because the field is static and shared by every test that uses this
        // shadow.
        ElevatorOperationActivityTest.PlaceGeocoder.address = "成都市锦江区红星路 200 号";
    }

    @Test
    public void savedOperationIsListedUploadedAndDeleted() throws IOException {
        loginAs("13800000002", "staff123");
        locateAt(30.66, 104.08);
        ElevatorOperationActivity operation = openOperation("100001");
        operation.findViewById(R.id.img_sign).performClick();
        signByHand(operation);
        // Tapping text_more saves the record locally rather than submitting it, so afterwards
        // there is one draft and still no backend operation.
        operation.findViewById(R.id.text_more).performClick();
        waitUntil(operation::isFinishing);
        assertEquals("保存运维成功", ShadowToast.getTextOfLatestToast());
        List<OperationLocalEntity> saved = OperationLocalManager.getInstance().getAllData();
        assertEquals(1, saved.size());
        assertEquals("成都市锦江区红星路 200 号", saved.get(0).getPosition());
        // Zero stored operations proves the first save wrote only the local table.
        assertEquals(0, stored("operations").size());

        MaintainHomeActivity home = Robolectric.buildActivity(MaintainHomeActivity.class).setup().get();
        // tv_yw_save opens the operation drafts list, and next(home) returns the activity that
        // this click started.
        home.findViewById(R.id.tv_yw_save).performClick();
        OperationLocalActivity local = next(home);
        RecyclerView rv = local.findViewById(R.id.recycler_view);
        // Rows load asynchronously, so the test waits for the row before reading its texts.
        waitUntil(() -> rv.getChildCount() == 1);
        assertEquals(Arrays.asList("电梯ID：100001", "提交"), texts(rv.getChildAt(0)));
        rv.getChildAt(0).findViewById(R.id.tv_submit_operation).performClick();
        waitUntil(local::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit removes the draft, leaving the local table empty.
        assertEquals(0, OperationLocalManager.getInstance().getAllData().size());

        assertEquals(1, stored("operations").size());
        JsonObject record = stored("operations").get(0);
        assertEquals("100001", record.get("number").getAsString());
        assertEquals("成都市锦江区红星路 200 号", record.get("position").getAsString());
        // storedSize gives -1 when nothing is served at the address, so a positive size shows the
        // hand-drawn signature image was uploaded.
        assertTrue(storedSize(record.get("signature").getAsString()) > 0);

        // 自动签名后暂存：个人信息里签过的签名地址原样提交
        String signature = makeProfileSignature();
        operation = openOperation("100002");
        operation.findViewById(R.id.img_sign).performClick();
        dialogView(operation, R.id.tv_auto_sign).performClick();
        operation.findViewById(R.id.text_more).performClick();
        waitUntil(operation::isFinishing);
        // The same home activity is reused to open the drafts list a second time.
        home.findViewById(R.id.tv_yw_save).performClick();
        OperationLocalActivity autoSigned = next(home);
        RecyclerView rows = autoSigned.findViewById(R.id.recycler_view);
        waitUntil(() -> hasRows(rows));
        rows.getChildAt(0).findViewById(R.id.tv_submit_operation).performClick();
        waitUntil(autoSigned::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Index 1 is the second stored operation, after the one uploaded in the first round.
        assertEquals(signature, stored("operations").get(1).get("signature").getAsString());
    }
}
