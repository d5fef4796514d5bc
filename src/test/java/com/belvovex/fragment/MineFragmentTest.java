/*
 * Tests the profile tab of the maintenance home screen after logging in as the maintenance admin.
 * openMine waits until the name ends with " >", the sign that the profile has loaded, and keeps
 * the tab's root view in mine. openPersonInfo follows the tab into the person-info screen and
 * waits for the phone number. backendUser reads the user straight from the main service, so each
 * test can compare what the app saved with what the backend holds. The tests cover the nickname,
 * the signature, the avatar and logout.
 */
package com.belvovex.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.PersonInfoActivity;
import com.belvovex.activity.SelectActivity;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.activity.info.ChangeAutographActivity;
import com.belvovex.activity.info.ChangeNameActivity;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.bean.local.MaintainLocalEntity;
import com.belvovex.bean.local.OperationLocalEntity;
import com.belvovex.bean.local.SystemMessageEntity;
import com.belvovex.bean.table.MaintainInfoManager;
import com.belvovex.bean.table.MaintainLocalManager;
import com.belvovex.bean.table.OperationLocalManager;
import com.belvovex.bean.table.SystemMsgManager;
import com.belvovex.reponsitory.NetworkManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

public class MineFragmentTest extends AppTest {

    /**
     * Set by openMine and reused across screens, because changes made elsewhere must show up in
     * this same tab view.
     */
    private MaintainHomeActivity home;
    private View mine;

    /** 维保管理员登录后打开“我的”页，等资料从后台载入 */
    private void openMine() {
        loginAs("13800000001", "admin123");
        home = Robolectric.buildActivity(MaintainHomeActivity.class).setup().get();
        home.findViewById(R.id.rb_mine).performClick();
        // The assignment inside the condition refreshes mine on each poll, so it ends up holding
        // the view whose name has loaded.
        waitUntil(() -> mineView() != null && text(mine = mineView(), R.id.tv_name).endsWith(" >"));
    }

    private View mineView() {
        // Returns the view of the first MineFragment found, or null before the tab has been added.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        return null;
    }

    private static UserInfoEntity backendUser() {
        // blockingFirst waits for the first response for user u-admin, so the value reflects the
        // backend after the app's own calls.
        return NetworkManager.INSTANCE.getMainService().userInfo("u-admin").blockingFirst().getResult();
    }

    private PersonInfoActivity openPersonInfo() {
        mine.findViewById(R.id.ll_person_info).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), intent.getComponent().getClassName());
        PersonInfoActivity person = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
        // A filled phone number marks the person screen as loaded.
        waitUntil(() -> text(person.getWindow().getDecorView(), R.id.tv_phone_number).equals("13800000001"));
        return person;
    }

    /** 资料来自后台；个人信息 → 修改昵称：检查、保存到后台、我的页和个人信息页跟着变 */
    @Test
    public void profileShownAndNicknameChanged() {
        openMine();
        assertEquals("王经理 >", text(mine, R.id.tv_name));
        assertEquals("8001", text(mine, R.id.tv_id));
        assertEquals("已认证", text(mine, R.id.tv_authentication));

        PersonInfoActivity person = openPersonInfo();
        assertEquals("王经理", text(person.getWindow().getDecorView(), R.id.tv_nickname));
        person.findViewById(R.id.ll_nickname).performClick();
        Intent intent = shadowOf(person).getNextStartedActivity();
        // The current nickname is handed to the edit screen under key_params_1.
        assertEquals("王经理", intent.getStringExtra("key_params_1"));
        ChangeNameActivity change = Robolectric.buildActivity(ChangeNameActivity.class, intent).setup().get();
        EditText et = change.findViewById(R.id.et_nickname);
        et.setText("");
        // An empty name and an unchanged name are both refused before any request is made.
        change.findViewById(R.id.tv_confirm_change).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        et.setText("王经理");
        change.findViewById(R.id.tv_confirm_change).performClick();
        assertEquals("昵称未修改", ShadowToast.getTextOfLatestToast());

        et.setText("王总");
        change.findViewById(R.id.tv_confirm_change).performClick();
        // Saving is asynchronous and finishes the edit screen on success.
        waitUntil(change::isFinishing);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王总", backendUser().getUsername());
        // After the change the tab shows the bare name, without the " >" seen at load.
        assertEquals("王总", text(mine, R.id.tv_name));
        assertEquals("王总", text(person.getWindow().getDecorView(), R.id.tv_nickname));
    }

    /** 个人信息 → 修改签名：未写不能保存；写后存成图片、上传、后台和本地都记下地址 */
    @Test
    public void signatureDrawnSavedUploadedAndStored() throws Exception {
        openMine();
        PersonInfoActivity person = openPersonInfo();
        person.findViewById(R.id.ll_autograph).performClick();
        Intent intent = shadowOf(person).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("key_params_1", -1));
        ChangeAutographActivity sign = Robolectric.buildActivity(ChangeAutographActivity.class, intent).setup().get();
        sign.findViewById(R.id.tv_confirm).performClick();
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());

        // drawStroke draws on the autograph view, so the non-empty check passes.
        drawStroke(sign.findViewById(R.id.autograph_view));
        // Storage permission is granted only after the empty check, which therefore never depends
        // on it.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        sign.findViewById(R.id.tv_confirm).performClick();
        waitUntil(sign::isFinishing);
        assertEquals("签名修改成功", ShadowToast.getTextOfLatestToast());

        String url = backendUser().getSignature();
        assertEquals(url, UserInfoEntity.getUserInfo("signature", ""));
        // The uploaded file is fetched from the stored address. Bytes 1 to 3 of a PNG header spell
        // "PNG", so reading 4 bytes and decoding from offset 1 checks the format.
        try (InputStream in = new URL(url).openStream()) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
        }
    }

    /** 个人信息 → 换头像：拍照、上传、后台记下地址，我的页的头像换成新图 */
    @Test
    public void avatarTakenUploadedAndMineRefreshed() throws Exception {
        openMine();
        ImageView head = mine.findViewById(R.id.img_head);
        // The original drawable is kept so the later check can compare it by reference.
        Drawable before = head.getDrawable();
        PersonInfoActivity person = openPersonInfo();

        // installCamera makes a camera activity resolvable for the capture intent.
        installCamera();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        person.findViewById(R.id.ll_change_avatar).performClick();
        shownDialog(person).requireView().findViewById(R.id.tv_take_photo).performClick();
        // answerCapture replies to the capture intent the photo option started for a result.
        answerCapture(person, shadowOf(person).getNextStartedActivityForResult().intent);

        waitUntil(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = backendUser().getPhoto();
        assertTrue(url.startsWith("http://127.0.0.1:18080/belvovex/"));
        assertEquals(url, UserInfoEntity.getUserInfo("photo", ""));
        // A reference comparison: the drawable must be a new object and a bitmap, meaning the
        // uploaded image was loaded into the view.
        waitUntil(() -> head.getDrawable() != before && head.getDrawable() instanceof BitmapDrawable);
    }

    /** 退出：按本地未提交记录数提示；确定后清登录信息和四张表，回选择页 */
    @Test
    public void logoutWarnsOfLocalRecordsClearsTablesAndGoesToSelect() {
        openMine();
        // Waiting for the cached info of elevator 100001 means its later absence shows that logout
        // cleared that table.
        waitUntil(() -> !MaintainInfoManager.getInstance().searchData("100001").isEmpty());
        // One row each is put into the other local tables, so both the warning and the clearing
        // have something to act on.
        MaintainLocalManager.getInstance().insertData(new MaintainLocalEntity());
        OperationLocalManager.getInstance().insertData(new OperationLocalEntity());
        SystemMsgManager.getInstance().insertMsg(new SystemMessageEntity());

        mine.findViewById(R.id.tv_sign_out).performClick();
        // The confirm dialog lives in MineFragment's child manager, so it is polled for through
        // mineDialog.
        waitUntil(() -> mineDialog() != null);
        assertEquals("请先到首页维保暂存和运维暂存提交数据，去除将清除暂存的所有数据，确定退出登录吗？", text(mineDialog(), R.id.tv_title));
        mineDialog().findViewById(R.id.tv_fine).performClick();

        assertFalse(UserInfoEntity.getUserInfo("is_login"));
        assertEquals("", UserInfoEntity.getUserInfo("session_token", ""));
        assertTrue(MaintainLocalManager.getInstance().getAllData().isEmpty());
        assertTrue(OperationLocalManager.getInstance().getAllData().isEmpty());
        assertTrue(SystemMsgManager.getInstance().searchAll().isEmpty());
        assertTrue(MaintainInfoManager.getInstance().searchData("100001").isEmpty());
        // nextStarted returns the class of the next activity started from home.
        assertEquals(SelectActivity.class, nextStarted(home));
        assertTrue(home.isFinishing());
    }

    /**
     * Searches MineFragment's child fragments for a view containing tv_fine, and returns null
     * until the logout dialog has a view.
     */
    private View mineDialog() {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                for (Fragment d : f.getChildFragmentManager().getFragments()) {
                    if (d.getView() != null && d.getView().findViewById(R.id.tv_fine) != null) return d.getView();
                }
            }
        }
        return null;
    }
}
