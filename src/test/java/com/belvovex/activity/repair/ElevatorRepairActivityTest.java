/*
 * Checks the repair work-order screen, whose tabs each hold an ElevatorRepairFragment that gets
 * its status from an argument. A pending order is opened, completed and submitted. A new repair is
 * made for a scanned elevator with fault, part, photo and signature. A tab rebuilt after visiting
 * the others loads its first page again, and a row bound again clears fields the new record lacks.
 * Helpers find a tab's list by status, fill and confirm the input dialog, sign by hand after
 * granting storage permission, and take a photo with an installed camera app.
 */
package com.belvovex.activity.repair;

import static com.belvovex.activity.maintain.MaintainListActivityTest.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.LinearLayout;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.maintain.MaintainListActivityTest;
import com.belvovex.activity.scan.ScanSearchActivity;
import com.belvovex.bean.ElevatorRepairEntity;
import com.belvovex.bean.RepairDetailsEntity;
import com.belvovex.fragment.repair.ElevatorRepairFragment;
import com.belvovex.reponsitory.NetworkManager;
import com.belvovex.reponsitory.api.MainService;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

public class ElevatorRepairActivityTest extends AppTest {

    /** The list of the tab with the given status. */
    static RecyclerView tab(ElevatorRepairActivity activity, String status) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Matching the status argument rather than a position lets the lookup find a tab again
            // after it has been rebuilt.
            if (f instanceof ElevatorRepairFragment && status.equals(f.requireArguments().getString("key_params_1"))) {
                return f.requireView().findViewById(R.id.recycler_view);
            }
        }
        // Reached when no current fragment has that status, such as a tab not built yet.
        throw new AssertionError("no tab " + status);
    }

    /** Types text into the input dialog the activity shows and confirms it. */
    static void input(RepairDetailsActivity activity, String text) {
        // shownDialog is used to reach the dialog fragment on screen, whose view holds the input
        // field and the confirm button.
        View dialog = shownDialog(activity).requireView();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.findViewById(R.id.tv_fine).performClick();
    }

    /** Signs by hand on the sign screen, which hands the local file back to the details screen. */
    void signByHand(RepairDetailsActivity activity) {
        activity.findViewById(R.id.img_maintain_sign).performClick();
        // Granted after the tap and before the shared helper draws and saves the signature file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        MaintainListActivityTest.signByHand(activity);
    }

    @Test
    public void submitsAWorkOrderFromTheToBeSubmittedTab() {
        loginAs("13800000001", "admin123");
        ElevatorRepairActivity activity = Robolectric.buildActivity(ElevatorRepairActivity.class, null).setup().get();
        RecyclerView first = tab(activity, "REVIEW_UNCERTIFIDE");
        waitUntil(() -> first.getChildCount() > 0 && texts(first).contains("电梯编号：100001"));
        // Four texts are one row's fields, so only the seeded order is shown.
        assertEquals(4, texts(first).size());
        // The next tab is loaded as well, before any tab is tapped.
        waitUntil(() -> texts(tab(activity, "REVIEWING")).contains("电梯编号：100003"));

        // through each tab to the last and back: the first pages are built again and load their lists again
        tapTabs(activity, "审核中", "审核成功", "审核失败", "待提交");
        RecyclerView list = tab(activity, "REVIEW_UNCERTIFIDE");
        // A different RecyclerView shows the first tab's view was rebuilt, not kept.
        assertNotSame(first, list);
        waitUntil(() -> texts(list).contains("电梯编号：100001"));
        waitUntil(() -> texts(tab(activity, "REVIEWING")).contains("电梯编号：100003"));

        list.getChildAt(0).performClick();
        RepairDetailsActivity details = next(activity);
        waitUntil(() -> texts(details.findViewById(R.id.tv_elevator_num)).contains("100001"));
        assertEquals("轿门关门时有异响", texts(details.findViewById(R.id.tv_fault_describe)).get(0));

        details.findViewById(R.id.tv_fault_deal).performClick();
        input(details, "调整门刀间隙");
        signByHand(details);
        details.findViewById(R.id.tv_submit).performClick();
        waitUntil(details::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The stored order is read from the backend by its seed id, apart from any screen.
        RepairDetailsEntity stored = NetworkManager.INSTANCE.getMainService().repairDetails("sv1").blockingFirst().getResult();
        assertEquals("REVIEWING", stored.getStatus());
        assertEquals("轿门关门时有异响", stored.getFault());
        assertEquals("调整门刀间隙", stored.getFaultDeal());
        assertTrue(stored.getMaintainUserSignature().startsWith("http://127.0.0.1:18080/belvovex/"));
        // Once submitted, the order leaves the to-be-submitted list.
        waitUntil(() -> !texts(list).contains("电梯编号：100001"));
    }

    @Test
    public void submitsANewRepairForAScannedElevator() throws Exception {
        loginAs("13800000001", "admin123");
        ElevatorRepairActivity activity = Robolectric.buildActivity(ElevatorRepairActivity.class, null).setup().get();
        RecyclerView list = tab(activity, "REVIEW_UNCERTIFIDE");
        waitUntil(() -> texts(list).contains("电梯编号：100001"));
        // a work order opened and left unsubmitted must stay in its tab
        list.getChildAt(0).performClick();
        // The details intent is taken but never built, so the order is left unsubmitted.
        shadowOf(activity).getNextStartedActivity();

        activity.findViewById(R.id.text_more).performClick();
        ScanSearchActivity scan = next(activity);
        ((EditText) scan.findViewById(R.id.et_elevator_num)).setText("100002");
        scan.findViewById(R.id.tv_confirm).performClick();
        // The scan screen finishes itself and starts the details screen, which next(scan) then
        // builds.
        waitUntil(scan::isFinishing);
        RepairDetailsActivity details = next(scan);
        assertEquals("100002", texts(details.findViewById(R.id.tv_elevator_num)).get(0));

        details.findViewById(R.id.tv_fault_describe).performClick();
        input(details, "曳引机异响");
        details.findViewById(R.id.tv_part_change).performClick();
        input(details, "曳引机轴承");
        takePhoto(details);
        signByHand(details);
        details.findViewById(R.id.tv_submit).performClick();
        // Submitting shows a dialog, and tv_cx must be tapped there before the order is sent.
        shownDialog(details).requireView().findViewById(R.id.tv_cx).performClick();
        waitUntil(details::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        MainService api = NetworkManager.INSTANCE.getMainService();
        Map<String, Object> query = new HashMap<>();
        query.put("status", "REVIEWING");
        // The new order is taken as the first REVIEWING result, which relies on it coming first in
        // that list.
        ElevatorRepairEntity created = api.elevatorRepair(query).blockingFirst().getResult().get(0);
        RepairDetailsEntity stored = api.repairDetails(created.getId()).blockingFirst().getResult();
        assertEquals("100002", stored.getNumber());
        assertEquals("曳引机异响", stored.getFault());
        assertEquals("曳引机轴承", stored.getParts());
        // Service type 2 is the value stored for a repair made from a scan.
        assertEquals(Integer.valueOf(2), stored.getServiceType());
        assertEquals(1, stored.getPhoto().size());
        assertTrue(stored.getPhoto().get(0).startsWith("http://127.0.0.1:18080/belvovex/"));
        waitUntil(() -> true);
        // The order opened earlier and left is still listed in the first tab.
        assertTrue(texts(list).contains("电梯编号：100001"));
    }

    /** Takes a photo through the add-photo dialog with a camera app that writes a picture. */
    void takePhoto(RepairDetailsActivity activity) throws Exception {
        // A camera activity must exist for the capture intent to resolve.
        installCamera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        activity.findViewById(R.id.img_add_img).performClick();
        shownDialog(activity).requireView().findViewById(R.id.tv_take_photo).performClick();
        // The capture may start after the click returns, so it is awaited before being answered.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        answerCapture(activity, shadowOf(activity).getNextStartedActivityForResult().intent);
        LinearLayout photos = activity.findViewById(R.id.ll_submit_img);
        // One thumbnail in the photo row shows the picture was accepted.
        waitUntil(() -> photos.getChildCount() == 1);
    }

    @Test
    public void aTabBuiltAgainAfterLoadingMoreStartsFromTheFirstPage() {
        // Ten copies of the first seeded service, each with its own id, give the first tab more
        // records than one page holds.
        JsonObject first = stored("services").get(0);
        for (int i = 0; i < 10; i++) {
            JsonObject more = first.deepCopy();
            more.addProperty("id", "sv-more-" + i);
            stored("services").add(more);
        }
        loginAs("13800000001", "admin123");
        ElevatorRepairActivity activity = Robolectric.buildActivity(ElevatorRepairActivity.class, null).setup().get();
        RecyclerView list = tab(activity, "REVIEW_UNCERTIFIDE");
        // Pages hold ten items here, so more records remain in the store.
        waitUntil(() -> hasRows(list) && list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();
        // what the refresh layout calls when the user pulls the list up past its end
        ReflectionHelpers.<OnLoadMoreListener>getField(refresh, "mLoadMoreListener").onLoadMore(refresh);
        // Eleven items mean the second page added one record.
        waitUntil(() -> list.getAdapter().getItemCount() == 11);

        tapTabs(activity, "审核中", "审核成功", "审核失败", "待提交");
        RecyclerView again = tab(activity, "REVIEW_UNCERTIFIDE");
        assertNotSame(list, again);
        waitUntil(() -> hasRows(again));
        // The rebuilt tab holds only the first page, not the eleven items the old one had.
        assertEquals(10, again.getAdapter().getItemCount());
    }

    @Test
    public void aRowBoundAgainWithoutDateOrElevatorShowsNoneOfTheRecordBefore() {
        loginAs("13800000001", "admin123");
        ElevatorRepairActivity activity = Robolectric.buildActivity(ElevatorRepairActivity.class, null).setup().get();
        RecyclerView list = tab(activity, "REVIEW_UNCERTIFIDE");
        waitUntil(() -> texts(list).contains("电梯编号：100001"));
        ElevatorRepairEntity record = new ElevatorRepairEntity();
        // Only the date is set, to "0"; all four texts of the row must be empty, with none left
        // over from the record bound before.
        record.setSDate("0");
        assertEquals(java.util.Arrays.asList("", "", "", ""), texts(rebind(list, 0, record)));
    }
}
