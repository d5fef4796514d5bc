/*
 * Drives the password reset screen through its views. One test requests an SMS code, lets the
 * 60-second countdown run out on the main looper, and sends a wrong code that is rejected. It then
 * resets the password with the code BackendServer last issued and logs in with the new password.
 * The other test checks the order of input validation and that an unregistered number gets no
 * code.
 */
package com.belvovex.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordActivityTest extends AppTest {

    /**
     * Activity under test, built at the start of each test before any call to type.
     */
    private ForgetPasswordActivity a;

    /**
     * Sets all four inputs on every call so that values from an earlier check never carry over.
     * The returned toast is meaningful only for checks that toast immediately; replies from the
     * server need waitUntil.
     */
    private String type(String phone, String code, String password, boolean clause, int button) {
        ((EditText) a.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) a.findViewById(R.id.et_get_code)).setText(code);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) a.findViewById(R.id.cb_clause)).setChecked(clause);
        a.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** 取验证码（60 秒倒计时）→ 重置密码 → 新密码能登录 */
    @Test
    public void resetPasswordWithSmsCodeThenLoginWithNewPassword() {
        a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        TextView getCode = a.findViewById(R.id.tv_get_code);
        type("13800000005", "", "", false, R.id.tv_get_code);
        // The button disables only once the code request has succeeded, so this waits for the
        // asynchronous reply.
        waitUntil(() -> !getCode.isEnabled());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertEquals("60秒后重试", getCode.getText().toString());
        // Advancing the main looper by 61 seconds runs the whole countdown plus one more tick,
        // after which the button is enabled again and its label is reset.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());

        // The backend rejects "0" as a code, and the activity must stay open.
        type("13800000005", "0", "tourist456", true, R.id.tv_submit);
        waitUntil(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // lastCode reads the code that BackendServer issued for this number, so the reset goes
        // through with a valid code.
        type("13800000005", BackendServer.lastCode("13800000005"), "tourist456", true, R.id.tv_submit);
        waitUntil(a::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("GENERAL", loginAs("13800000005", "tourist456").getPostId());
    }

    /** 取码要 11 位手机号；提交依次检查手机号、验证码、密码、条款；未注册的号取不到码 */
    @Test
    public void inputChecksInOrder() {
        a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // Each call leaves exactly one field invalid. The resulting toast shows that the phone
        // checks run before the code, password and agreement checks.
        assertEquals("请输入手机号", type("", "", "", false, R.id.tv_get_code));
        assertEquals("请输入正确的手机号", type("1380000000", "", "", false, R.id.tv_get_code));
        assertEquals("请输入手机号", type("", "123456", "pw", true, R.id.tv_submit));
        assertEquals("请输入验证码", type("13800000005", "", "pw", true, R.id.tv_submit));
        assertEquals("请输入密码", type("13800000005", "123456", "", true, R.id.tv_submit));
        assertEquals("请阅读并同意用户协议", type("13800000005", "123456", "pw", false, R.id.tv_submit));

        type("13900000000", "", "", false, R.id.tv_get_code);
        waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // The button stays enabled after the failed request, so no countdown was started.
        assertTrue(((TextView) a.findViewById(R.id.tv_get_code)).isEnabled());
    }
}
