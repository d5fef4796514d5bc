/*
 * Tests the maintenance checklist and holds helpers shared with the operation tests: finding views
 * in showing dialogs, granting permissions and setting a location, signing by hand, reading what
 * BackendServer stored through reflection, and making it drop a request. The electronic-record
 * test edits a status, a remark, a checkbox and the explanation row, attaches a camera photo and a
 * signature, submits, and checks the order BackendServer saved. The paper-record test cuts the
 * connection at submit, confirms the local save, then restarts the backend and uploads the draft
 * onto the same order.
 */
package com.belvovex.activity.maintain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.adapter.MaintainAdapter;
import com.belvovex.backend.BackendServer;
import com.belvovex.bean.MaintainDetailsEntity;
import com.belvovex.bean.local.MaintainLocalEntity;
import com.belvovex.bean.table.MaintainLocalManager;
import com.belvovex.dialog.TDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MaintainListActivityTest extends AppTest {

    // ---------- helpers shared by the maintenance and operation tests ----------

    /** The view with this id in the showing TDialog that has it, or null. */
    public static View dialogView(FragmentActivity activity, int id) {
        // Idling first lets pending fragment transactions run, so a dialog that was just opened is
        // in the fragment list. Only a TDialog that is showing and holds the id counts, and the
        // first such fragment in the manager's list is returned.
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TDialog && f.getView() != null && f.getView().findViewById(id) != null
                    && ((TDialog) f).getDialog() != null && ((TDialog) f).getDialog().isShowing()) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /** Grants location, camera and storage, and puts the device at a place. */
    public static void locateAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted on the shadow application, so the app's permission checks pass
        // without any prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // The fix is stamped with the current time, and simulateLocation then hands it to the
        // shadowed LocationManager.
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Signs by hand on the screen that the showing sign dialog opens. */
    public static void signByHand(FragmentActivity from) {
        // Needs a showing sign dialog that holds tv_manual_sign, since dialogView returns null
        // otherwise and this call would throw.
        dialogView(from, R.id.tv_manual_sign).performClick();
        FragmentActivity sign = next(from);
        // A stroke is drawn before confirming, and the helper waits until the signing screen
        // finishes.
        drawStroke(sign.findViewById(R.id.autograph_view));
        sign.findViewById(R.id.tv_confirm).performClick();
        waitUntil(sign::isFinishing);
    }

    /** A list the backend stand-in holds (a field of its Store), for the result checks. */
    public static List<JsonObject> stored(String name) {
        // Reads BackendServer's private static instance and then its store field. The name picks a
        // list field of that store, such as "orders" or "operations".
        Object db = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(BackendServer.class, "instance"), "store");
        return ReflectionHelpers.getField(db, name);
    }

    /** The size of what the storage stand-in holds at this address (-1: nothing). */
    public static int storedSize(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Any response other than 200 gives -1, while a 200 with an empty body gives 0, which is
        // why callers check for a size above zero.
        return c.getResponseCode() == 200 ? c.getInputStream().readAllBytes().length : -1;
    }

    /** The backend stand-in stops while it answers the next request of this route, as a dropped connection does. */
    public static void dropNext(String route) {
        // routes maps a key such as "POST maintain" to an entry whose route field holds the
        // handler for that route.
        Object entry = ReflectionHelpers.<Map<?, ?>>getField(ReflectionHelpers.getStaticField(BackendServer.class, "instance"), "routes").get(route);
        // The proxy implements the handler's first interface. Any call to it stops the whole
        // server and throws IOException, so the app sees a failed request and later requests also
        // fail until BackendServer.start is called.
        Object dropping = Proxy.newProxyInstance(BackendServer.class.getClassLoader(),
                new Class<?>[]{ReflectionHelpers.getField(entry, "route").getClass().getInterfaces()[0]}, (proxy, method, args) -> {
                    BackendServer.stop();
                    throw new IOException("连接中断");
                });
        ReflectionHelpers.setField(entry, "route", dropping);
    }

    /**
     * Linear search that returns the first detail with this attribute, and throws AssertionError
     * when there is none.
     */
    public static JsonObject item(JsonArray details, String attribute) {
        for (int i = 0; i < details.size(); i++) {
            if (attribute.equals(details.get(i).getAsJsonObject().get("attribute").getAsString())) {
                return details.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("no item " + attribute);
    }

    /** Home → maintenance → number → type → mode → the loaded checklist. */
    public static MaintainListActivity openChecklist(String number, int typeId, int modeId) {
        MaintainHomeActivity home = Robolectric.buildActivity(MaintainHomeActivity.class).setup().get();
        home.findViewById(R.id.tv_elevator_maintain).performClick();
        FragmentActivity scan = next(home);
        ((EditText) scan.findViewById(R.id.et_elevator_num)).setText(number);
        scan.findViewById(R.id.tv_confirm).performClick();
        // The first dialog picks the maintenance type by typeId and the second picks electronic or
        // paper by modeId.
        dialogView(scan, typeId).performClick();
        dialogView(scan, modeId).performClick();
        MaintainListActivity list = next(scan);
        // The checklist loads asynchronously, so the list is returned only once the adapter has
        // data.
        waitUntil(() -> adapter(list).getData().size() > 0);
        return list;
    }

    public static MaintainAdapter adapter(MaintainListActivity list) {
        return (MaintainAdapter) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter();
    }

    /** The shown row of the item with this attribute. */
    public static View row(MaintainListActivity list, String attribute) {
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        List<MaintainDetailsEntity> data = adapter(list).getData();
        for (int i = 0; i < data.size(); i++) {
            if (attribute.equals(data.get(i).getAttribute())) {
                // Adapter positions count header rows, so the data index is shifted by the header
                // count: with one header, data index 3 sits at adapter position 4.
                int position = i + adapter(list).getHeaderLayoutCount();
                // Scrolling and then idling lays the row out, so findViewHolderForAdapterPosition
                // returns a holder instead of null for a row that was off screen.
                rv.scrollToPosition(position);
                ShadowLooper.idleMainLooper();
                return rv.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        throw new AssertionError("no row " + attribute);
    }

    // ---------- tests ----------

    @Test
    public void electronicRecordIsSubmittedWithItsEditsPhotoAndSignature() throws IOException {
        loginAs("13800000002", "staff123");
        locateAt(30.57, 104.06);
        MaintainListActivity list = openChecklist("100001", R.id.tv_half_month_maintain, R.id.tv_electron_maintain);
        assertEquals("半月保养", text(list.findViewById(R.id.toolbar), R.id.tv_title));
        assertEquals(15, adapter(list).getData().size());
        assertEquals(1, adapter(list).getHeaderLayoutCount());
        assertEquals("1.机房、滑轮间环境", text(row(list, "机房、滑轮间环境"), R.id.tv_attribute));

        // 未签名不能提交
        list.findViewById(R.id.tv_submit).performClick();
        assertEquals(list.getString(R.string.pleaseselect_maintain_person), ShadowToast.getTextOfLatestToast());

        // 状态、勾选、说明：各自只刷新本行（有头部）
        row(list, "驱动主机").findViewById(R.id.tv_status).performClick();
        dialogView(list, R.id.tv_abnormal).performClick();
        assertEquals("异常", text(row(list, "驱动主机"), R.id.tv_status));
        assertEquals("正常", text(row(list, "手动紧急操作装置"), R.id.tv_status));
        row(list, "驱动主机").findViewById(R.id.tv_input_data).performClick();
        ((EditText) dialogView(list, R.id.et_input)).setText("主机底座螺栓松动，已紧固");
        dialogView(list, R.id.tv_fine).performClick();
        // The notification item starts selected. Tapping it clears the selection, and idling lets
        // the row rebind before the check.
        assertTrue(row(list, "已告知使用单位本次维保情况").findViewById(R.id.img_select).isSelected());
        row(list, "已告知使用单位本次维保情况").findViewById(R.id.img_select).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(row(list, "已告知使用单位本次维保情况").findViewById(R.id.img_select).isSelected());
        row(list, "维保说明").findViewById(R.id.tv_input_data).performClick();
        ((EditText) dialogView(list, R.id.et_input)).setText("更换层门滑块");
        dialogView(list, R.id.tv_fine).performClick();
        assertEquals("更换层门滑块", text(row(list, "维保说明"), R.id.tv_input_data));

        // 底坑照片：相机拍照，加水印压缩
        installCamera();
        // installCamera and answerCapture supply the picture for the capture intent. The wait ends
        // once the photo item's result becomes a local path starting with "/".
        row(list, "底坑照片").findViewById(R.id.img_pic).performClick();
        dialogView(list, R.id.tv_take_photo).performClick();
        answerCapture(list, shadowOf(list).getNextStartedActivity());
        waitUntil(() -> adapter(list).getData().stream().anyMatch(d -> "底坑照片".equals(d.getAttribute()) && d.getResult().startsWith("/")));

        row(list, "维保人员").findViewById(R.id.img_pic).performClick();
        signByHand(list);
        list.findViewById(R.id.tv_submit).performClick();
        waitUntil(list::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After a successful submit the app returns to the maintenance home.
        assertEquals(MaintainHomeActivity.class, nextStarted(list));

        // findFirst().get() throws if the order is missing, which fails the test.
        JsonObject order = stored("orders").stream().filter(o -> "mo1".equals(o.get("id").getAsString())).findFirst().get();
        assertEquals("WAITING_CHECK", order.get("status").getAsString());
        JsonArray details = order.getAsJsonArray("details");
        assertEquals(15, details.size());
        // The abnormal status and the unticked box both arrive as result "0", while the typed note
        // for the drive unit is sent as its remark.
        assertEquals("0", item(details, "驱动主机").get("result").getAsString());
        assertEquals("主机底座螺栓松动，已紧固", item(details, "驱动主机").get("remark").getAsString());
        assertEquals("0", item(details, "已告知使用单位本次维保情况").get("result").getAsString());
        assertEquals("更换层门滑块", item(details, "维保说明").get("result").getAsString());
        // The photo and the signature results are both addresses at which content is served.
        assertTrue(storedSize(item(details, "底坑照片").get("result").getAsString()) > 0);
        assertTrue(storedSize(item(details, "维保人员").get("result").getAsString()) > 0);
        JsonObject conditions = order.getAsJsonObject("conditions");
        // The conditions carry the location set by locateAt, compared with a tolerance of 1e-6.
        assertEquals(104.06, conditions.get("longitude").getAsDouble(), 1e-6);
        assertEquals(30.57, conditions.get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void paperRecordCutOffAtSubmitIsSavedOnceAndUploadedLater() {
        loginAs("13800000002", "staff123");
        locateAt(30.57, 104.06);
        MaintainListActivity list = openChecklist("100001", R.id.tv_half_month_maintain, R.id.tv_paper_maintain);
        // Paper mode shows no header and only two items: the explanation with its fixed text and
        // the signature.
        assertEquals(0, adapter(list).getHeaderLayoutCount());
        assertEquals("以纸质维保单为准", text(row(list, "维保说明"), R.id.tv_input_data));
        assertEquals(2, adapter(list).getData().size());

        row(list, "维保人员").findViewById(R.id.img_pic).performClick();
        signByHand(list);
        // The next POST maintain stops the server and fails, so submit brings up the dialog whose
        // tv_fine saves the record locally.
        dropNext("POST maintain");
        list.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> dialogView(list, R.id.tv_fine) != null);
        dialogView(list, R.id.tv_fine).performClick();
        waitUntil(list::isFinishing);
        assertEquals("已保存到本地", ShadowToast.getTextOfLatestToast());
        assertEquals(MaintainHomeActivity.class, nextStarted(list));

        List<MaintainLocalEntity> saved = MaintainLocalManager.getInstance().getAllData();
        assertEquals(1, saved.size());
        assertEquals("HALF_MONTH", saved.get(0).getMaintainType());
        // Only two rows were shown, yet the draft holds all 15 distinct items with the signature
        // last, so hidden items are saved too and none is duplicated.
        List<String> attributes = saved.get(0).getDetails().stream().map(MaintainDetailsEntity::getAttribute).collect(Collectors.toList());
        assertEquals(15, attributes.size());
        assertEquals(15, attributes.stream().distinct().count());
        assertEquals("维保人员", attributes.get(14));

        // 联网后从维保暂存上传（已上传的签名不再上传），挂到原工单上
        BackendServer.start();
        loginAs("13800000002", "staff123");
        MaintainHomeActivity home = Robolectric.buildActivity(MaintainHomeActivity.class).setup().get();
        home.findViewById(R.id.tv_wb_save).performClick();
        FragmentActivity local = next(home);
        RecyclerView rv = local.findViewById(R.id.recycler_view);
        waitUntil(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).findViewById(R.id.tv_submit_maintain).performClick();
        // String.valueOf turns a still-missing toast into "null" so the comparison can run while
        // waiting.
        waitUntil(() -> "提交成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, MaintainLocalManager.getInstance().getAllData().size());
        JsonObject order = stored("orders").stream().filter(o -> "mo1".equals(o.get("id").getAsString())).findFirst().get();
        assertEquals("WAITING_CHECK", order.get("status").getAsString());
        assertEquals(15, order.getAsJsonArray("details").size());
        // maintainId mo1 ties the upload to the original order.
        assertEquals("mo1", order.getAsJsonObject("conditions").get("maintainId").getAsString());
    }
}
