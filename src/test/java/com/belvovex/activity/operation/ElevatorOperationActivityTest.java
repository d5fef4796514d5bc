/*
 * Checks the elevator operation record flow for a staff login. The screen is reached from the
 * maintenance home through the elevator-number screen and refuses to submit without a signature.
 * It then fails when there is no location fix and when reverse geocoding returns nothing. Finally
 * it stores a record with number, user, place, latitude and uploaded signature. A second record,
 * signed automatically, must carry the signature made beforehand on the profile screen.
 * PlaceGeocoder replaces the platform lookup with a per-test address, and openOperation and
 * makeProfileSignature are public so other tests can reuse them.
 */
package com.belvovex.activity.operation;

import static com.belvovex.activity.maintain.MaintainListActivityTest.dialogView;
import static com.belvovex.activity.maintain.MaintainListActivityTest.locateAt;
import static com.belvovex.activity.maintain.MaintainListActivityTest.signByHand;
import static com.belvovex.activity.maintain.MaintainListActivityTest.stored;
import static com.belvovex.activity.maintain.MaintainListActivityTest.storedSize;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Address;
import android.location.Geocoder;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.PersonInfoActivity;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.bean.UserInfoEntity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Config(shadows = ElevatorOperationActivityTest.PlaceGeocoder.class)
public class ElevatorOperationActivityTest extends AppTest {

    /** Geocoder that finds {@link #address} for any place (Robolectric's own finds nothing for a new Geocoder). */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static, so it is shared by every Geocoder; setUp resets it before each test, and null
         * makes lookups return an empty list.
         */
        public static String address;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored: the result is one address whose first
            // line is the static text, or an empty list when it is null.
            List<Address> list = new ArrayList<>();
            if (address != null) {
                Address found = new Address(Locale.CHINA);
                found.setAddressLine(0, address);
                list.add(found);
            }
            return list;
        }
    }

    /** Home → operation → number → the operation screen, loaded. */
    public static ElevatorOperationActivity openOperation(String number) {
        MaintainHomeActivity home = Robolectric.buildActivity(MaintainHomeActivity.class).setup().get();
        home.findViewById(R.id.tv_elevator_operation).performClick();
        FragmentActivity scan = next(home);
        ((EditText) scan.findViewById(R.id.et_elevator_num)).setText(number);
        scan.findViewById(R.id.tv_confirm).performClick();
        ElevatorOperationActivity operation = next(scan);
        // Returns only after the loaded elevator details show, so callers may read and submit the
        // screen at once.
        waitUntil(() -> texts(operation.findViewById(R.id.include_elevator_operation)).contains("项目名称：天府花园小区"));
        return operation;
    }

    /** 个人信息 → 修改签名: the user draws a signature, which is uploaded and kept in the profile; returns its address. */
    public static String makeProfileSignature() {
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        person.findViewById(R.id.ll_autograph).performClick();
        FragmentActivity sign = next(person);
        drawStroke(sign.findViewById(R.id.autograph_view));
        sign.findViewById(R.id.tv_confirm).performClick();
        // The sign screen finishes after its upload, so the profile value is read only once
        // isFinishing turns true; the value is empty when no signature was kept.
        waitUntil(sign::isFinishing);
        return UserInfoEntity.getUserInfo("signature", "");
    }

    @Before
    public void setUp() {
        // Every test starts with an address set, so lookups succeed unless a test clears it.
        PlaceGeocoder.address = "成都市高新区天府大道中段 100 号";
    }

    @Test
    public void recordIsSubmittedWithSignatureAndPlace() throws IOException {
        loginAs("13800000002", "staff123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ElevatorOperationActivity operation = openOperation("100001");
        assertTrue(texts(operation.findViewById(R.id.include_elevator_operation)).contains("登记证编码：梯11川A00001(18)"));

        operation.findViewById(R.id.tv_submit).performClick();
        // The first submit fails at once with a toast, so no waiting is needed.
        assertEquals("请在维保人员栏签名后在提交", ShadowToast.getTextOfLatestToast());
        operation.findViewById(R.id.img_sign).performClick();
        dialogView(operation, R.id.tv_auto_sign).performClick();
        // No profile signature exists yet, so auto-sign only shows a toast.
        assertEquals("还没有签名，可前往个人中心创建签名", ShadowToast.getTextOfLatestToast());
        signByHand(operation);

        operation.findViewById(R.id.tv_submit).performClick();
        // No location has been given yet. The toast arrives asynchronously, and String.valueOf
        // turns a missing toast text into "null" so the check does not throw before any toast
        // appears.
        waitUntil(() -> "定位失败，无法获取任何有效定位依据".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        locateAt(30.57, 104.06);
        // A location fix now exists but the lookup finds no address, which takes the empty-address
        // branch.
        PlaceGeocoder.address = null;
        operation.findViewById(R.id.tv_submit).performClick();
        waitUntil(() -> "返回地址信息为空".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        PlaceGeocoder.address = "成都市高新区天府大道中段 100 号";
        operation.findViewById(R.id.tv_submit).performClick();
        waitUntil(operation::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MaintainHomeActivity.class, nextStarted(operation));

        // Exactly one stored operation shows that the three failed submits saved nothing.
        assertEquals(1, stored("operations").size());
        JsonObject record = stored("operations").get(0);
        assertEquals("100001", record.get("number").getAsString());
        assertEquals("u-staff", record.get("userId").getAsString());
        assertEquals("成都市高新区天府大道中段 100 号", record.get("position").getAsString());
        assertEquals("30.57", record.get("latitude").getAsString());
        // A positive size shows the signature file was uploaded, not merely named.
        assertTrue(storedSize(record.get("signature").getAsString()) > 0);

        // 自动签名：用个人信息里签过的签名（已在存储里），原地址提交
        String signature = makeProfileSignature();
        operation = openOperation("100002");
        operation.findViewById(R.id.img_sign).performClick();
        dialogView(operation, R.id.tv_auto_sign).performClick();
        operation.findViewById(R.id.tv_submit).performClick();
        waitUntil(operation::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The second record holds the profile signature's address unchanged rather than a new
        // upload.
        assertEquals(signature, stored("operations").get(1).get("signature").getAsString());
        assertTrue(storedSize(signature) > 0);
    }
}
