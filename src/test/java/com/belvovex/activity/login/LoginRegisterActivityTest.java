/*
 * Covers the login and register screen reached from SelectActivity, whose intent extra
 * key_params_1 chooses the mode. The first test logs in with four accounts in turn. For each it
 * checks the loading dialog, the home screen started for that role, the closing of the select
 * page, and that the saved user id and session work for a later service call. The other tests
 * cover registration with an SMS code and its countdown, then input validation, a wrong password,
 * and the links to the agreement and forgot-password screens.
 */
package com.belvovex.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.SelectActivity;
import com.belvovex.activity.UserAgreementActivity;
import com.belvovex.activity.home.GovernmentHomeActivity;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.activity.home.TouristHomeActivity;
import com.belvovex.backend.BackendServer;
import com.belvovex.bean.UserInfoEntity;
import com.belvovex.reponsitory.NetworkManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;


public class LoginRegisterActivityTest extends AppTest {

    /** 选择页进入登录模式（key_params_1=0） */
    private static Intent fromSelect(SelectActivity select, int button) {
        select.findViewById(button).performClick();
        return shadowOf(select).getNextStartedActivity();
    }

    /**
     * Always sets all three inputs; the checkbox is the agreement clause.
     */
    private static void fill(LoginRegisterActivity a, String phone, String password, boolean clause) {
        ((EditText) a.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        ((android.widget.CheckBox) a.findViewById(R.id.cb_clause)).setChecked(clause);
    }

    /**
     * The toast is read straight after the click, which holds only for checks made before any
     * network request.
     */
    private static String submit(LoginRegisterActivity a) {
        a.findViewById(R.id.tv_operator).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** 各角色登录后进各自首页；选择页被关闭；令牌保存并随后续请求发出 */
    @Test
    public void loginFromSelectRoutesEachRoleHomeAndKeepsToken() {
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        Intent login = fromSelect(select, R.id.tv_login);
        assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(0, login.getIntExtra("key_params_1", -1));

        // users and homes are parallel arrays: index i pairs an account with the home activity it
        // must open, and the first two accounts both open MaintainHomeActivity.
        String[][] users = {{"13800000001", "admin123"}, {"13800000002", "staff123"},
                {"13800000003", "super123"}, {"13800000005", "tourist123"}};
        Class<?>[] homes = {MaintainHomeActivity.class, MaintainHomeActivity.class,
                GovernmentHomeActivity.class, TouristHomeActivity.class};
        for (int i = 0; i < users.length; i++) {
            // A fresh activity is built from the same login intent on each pass, so nothing typed
            // in an earlier pass carries over.
            LoginRegisterActivity a = Robolectric.buildActivity(LoginRegisterActivity.class, login).setup().get();
            List<String> shown = new ArrayList<>();
            // Collects the texts of every started fragment whose dialog is showing, which captures
            // the loading dialog shown during the request. The false argument leaves child
            // fragments out, and the cast assumes every started fragment is a DialogFragment.
            a.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
                    if (((DialogFragment) f).getDialog().isShowing()) shown.addAll(texts(f.requireView()));
                }
            }, false);
            fill(a, users[i][0], users[i][1], true);
            a.findViewById(R.id.tv_operator).performClick();
            waitUntil(a::isFinishing);
            // 请求中显示过 BaseActivity 的加载框
            assertEquals(Collections.singletonList("加载中…"), shown);
            assertEquals(homes[i], nextStarted(a));
            // The select page must be finishing once the login has routed to a home screen.
            assertTrue(select.isFinishing());

            // Reads the user id that the login saved. blockingFirst waits for the single reply,
            // whose mobile must equal the account's phone number.
            String id = UserInfoEntity.getUserInfo("user_id", "");
            assertFalse(UserInfoEntity.getUserInfo("session_token", "").isEmpty());
            assertEquals(users[i][0], NetworkManager.INSTANCE.getMainService().userInfo(id)
                    .blockingFirst().getResult().getMobile());
        }
    }

    /** 注册：取验证码后 60 秒倒计时，填码注册成功，新账号能登录 */
    @Test
    public void registerWithSmsCodeThenLogin() {
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        Intent register = fromSelect(select, R.id.tv_register);
        LoginRegisterActivity a = Robolectric.buildActivity(LoginRegisterActivity.class, register).setup().get();
        TextView getCode = a.findViewById(R.id.tv_get_code);
        fill(a, "13900000009", "newpass1", true);

        getCode.performClick();
        // The button disables only after the code request is answered.
        waitUntil(() -> !getCode.isEnabled());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals("60秒后重试", getCode.getText().toString());
        // 61 seconds covers the whole countdown, after which the button is enabled again and its
        // label reset.
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        // With no code typed, the check fails before any request, so the toast is available at
        // once.
        assertEquals("请输入验证码", submit(a));
        ((EditText) a.findViewById(R.id.et_get_code)).setText("0");
        submit(a);
        waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        ((EditText) a.findViewById(R.id.et_get_code)).setText(BackendServer.lastCode("13900000009"));
        submit(a);
        waitUntil(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals("GENERAL", loginAs("13900000009", "newpass1").getPostId());
    }

    /** 登录前的输入检查、错误密码的服务端提示、条款与忘记密码入口 */
    @Test
    public void loginInputChecksAndWrongPassword() {
        // Builds the login intent directly with mode 0 rather than going through the select page.
        Intent login = new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class).putExtra("key_params_1", 0);
        LoginRegisterActivity a = Robolectric.buildActivity(LoginRegisterActivity.class, login).setup().get();
        // Each fill leaves one input wrong, so the checks are seen in order: empty phone, short
        // phone, empty password, unticked agreement.
        fill(a, "", "admin123", true);
        assertEquals("请输入手机号", submit(a));
        fill(a, "1380000000", "admin123", true);
        assertEquals("请输入正确的手机号", submit(a));
        fill(a, "13800000001", "", true);
        assertEquals("请输入密码", submit(a));
        fill(a, "13800000001", "admin123", false);
        assertEquals("请阅读并同意用户协议", submit(a));

        // A wrong password passes the local checks and is refused by the server, so its toast
        // arrives only after the reply.
        fill(a, "13800000001", "wrong", true);
        submit(a);
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // is_login stays false after the refused login.
        assertFalse(UserInfoEntity.getUserInfo("is_login"));

        // The agreement and forgot-password links only start their activities, which nextStarted
        // reports by class.
        a.findViewById(R.id.tv_clause).performClick();
        assertEquals(UserAgreementActivity.class, nextStarted(a));
        a.findViewById(R.id.tv_forget_password).performClick();
        assertEquals(ForgetPasswordActivity.class, nextStarted(a));
    }
}
