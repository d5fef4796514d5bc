/*
 * Tests the launcher's start-up sequence: a consent dialog until the user agrees, then a
 * permission request, a device id and a version check against the backend, then routing. Agreeing
 * stores the consent flag and sends a user who is not logged in to the select screen; refusing
 * closes the app. Denied permissions bring a toast, a recorded refusal time and a restart, and the
 * next start skips the request. Logged-in users go to the home screen for their identity. A server
 * version that differs from the app's own brings up an update dialog before routing.
 */
package com.belvovex.activity.launcher;

import static com.belvovex.activity.maintain.MaintainListActivityTest.dialogView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belvovex.AppTest;
import com.belvovex.MineApplication;
import com.belvovex.R;
import com.belvovex.activity.SelectActivity;
import com.belvovex.activity.UserAgreementActivity;
import com.belvovex.activity.home.GovernmentHomeActivity;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.activity.home.TouristHomeActivity;
import com.belvovex.backend.BackendServer;
import com.belvovex.util.SharedParamsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

public class LauncherActivityTest extends AppTest {

    /**
     * Granting all four before start-up lets the launcher pass its permission step without asking.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE};

    @Test
    public void startsFromManifestWithConsentDialog() {
        // Resolving the launcher intent through the package manager checks that the manifest
        // declares this activity as the entry point.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        assertEquals(LauncherActivity.class.getName(), launcher);
        // The manifest must also name the app's own Application class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MineApplication);

        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, main).setup().get();
        // With no stored consent, the consent dialog is shown on start.
        DialogFragment dialog = shownDialog(activity);
        assertNotNull(dialog);
        assertEquals("隐私政策及使用条款", texts(dialog.requireView().findViewById(R.id.tv_title)).get(0));
    }

    /** 同意 → 权限全给 → 设备 id、版本检查 → 未登录去选择页；副标题打开条款页；暂不使用关闭应用 */
    @Test
    public void consentAgreeRoutesToSelect_subtitleOpensAgreement_refuseCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        DialogFragment dialog = shownDialog(activity);

        // Tapping the subtitle opens the agreement page but leaves the launcher and its dialog in
        // place.
        dialog.requireView().findViewById(R.id.tv_sub_title).performClick();
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, agreement).setup().get();
        assertEquals("隐私政策及使用条款", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The page hosts a WebView that loads the bundled agreement asset.
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(webViewOf(page)).getLastLoadedUrl());
        assertFalse(activity.isFinishing());

        // The left button agrees; the steps after consent then run and end in routing.
        dialog.requireView().findViewById(R.id.tv_left).performClick();
        waitUntil(() -> activity.isFinishing());
        assertEquals(SelectActivity.class, nextStarted(activity));
        assertTrue(SharedParamsUtil.getInstance().getBoolean("agree_argument", false));
        // A non-empty device id shows the steps after consent ran before routing.
        assertFalse(SharedParamsUtil.getInstance().getStr("device_id", "").isEmpty());

        // Clearing the stored preferences brings the consent dialog back, so the refusal path runs
        // on a fresh launcher.
        SharedParamsUtil.getInstance().cleanAll();
        LauncherActivity refused = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shownDialog(refused).requireView().findViewById(R.id.tv_right).performClick();
        // Refusing finishes at once and starts no next screen.
        assertTrue(refused.isFinishing());
        assertNull(nextStarted(refused));
    }

    private static WebView webViewOf(UserAgreementActivity page) {
        // The WebView is looked up as the first child of the content container.
        return (WebView) ((ViewGroup) page.findViewById(R.id.web_view_content)).getChildAt(0);
    }

    /** 拒绝权限：提示、记下拒绝时间、重启本页；48 分钟内再启动不再申请，直接检查版本并路由 */
    @Test
    public void deniedPermissionsToastAndSkipRequestWithinWindow() {
        // Consent is already stored, so the launcher goes straight to its permission request.
        SharedParamsUtil.getInstance().putBoolean("agree_argument", true);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every requested permission is answered as denied, one result per requested name.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        waitUntil(() -> activity.isFinishing());
        assertEquals("相关权限被永久拒绝，请移至应用设置页面开启", ShadowToast.getTextOfLatestToast());
        assertEquals(LauncherActivity.class, nextStarted(activity));
        // The stored refusal time is what the next start compares against; zero would mean none
        // was recorded.
        assertTrue(SharedParamsUtil.getInstance().getLong("refuse_time", 0) > 0);

        // Started again right after the refusal, the launcher skips the request and routes
        // directly.
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitUntil(() -> again.isFinishing());
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertEquals(SelectActivity.class, nextStarted(again));
    }

    /** 已登录：按身份进各自的首页 */
    @Test
    public void loggedInUsersRouteByIdentity() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // launchAs returns the screen each identity is sent to.
        assertEquals(MaintainHomeActivity.class, launchAs("13800000001", "admin123"));
        assertEquals(MaintainHomeActivity.class, launchAs("13800000002", "staff123"));
        assertEquals(GovernmentHomeActivity.class, launchAs("13800000003", "super123"));
        assertEquals(TouristHomeActivity.class, launchAs("13800000005", "tourist123"));
    }

    private static Class<?> launchAs(String phone, String password) {
        // Clearing preferences first keeps one account's session out of the next launch; consent
        // is then set again so the dialog does not hold up routing.
        SharedParamsUtil.getInstance().cleanAll();
        SharedParamsUtil.getInstance().putBoolean("agree_argument", true);
        loginAs(phone, password);
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        waitUntil(() -> activity.isFinishing());
        return nextStarted(activity);
    }

    /** 服务器版本与 2.1.4 不同：弹更新框，取消后照常路由（换种子文件里的版本） */
    @Test
    public void newerServerVersionShowsUpdateDialog() throws Exception {
        // The seed file path is relative, so it resolves against the working directory the tests
        // run in.
        String seed = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8);
        Path newer = Files.createTempFile("seed", ".json");
        // Only the Android version string changes, so the server reports a version different from
        // the app's own.
        Files.write(newer, seed.replace("\"Android\": \"2.1.4\"", "\"Android\": \"2.2.0\"").getBytes(StandardCharsets.UTF_8));
        // The backend picks up the seed path from this property on reset, so the property must be
        // set before the reset.
        System.setProperty("backend.seed", newer.toString());
        try {
            BackendServer.reset();
            SharedParamsUtil.getInstance().putBoolean("agree_argument", true);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
            LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            waitUntil(() -> dialogView(activity, R.id.tv_confirm) != null);
            // The update dialog holds routing back; the launcher stays open until it is answered.
            assertFalse(activity.isFinishing());
            dialogView(activity, R.id.tv_cancel).performClick();
            assertEquals(SelectActivity.class, nextStarted(activity));
        } finally {
            // The property is cleared and the backend reset again so that later tests get the
            // default seed, and the temporary file is removed.
            System.clearProperty("backend.seed");
            BackendServer.reset();
            Files.delete(newer);
        }
    }
}
