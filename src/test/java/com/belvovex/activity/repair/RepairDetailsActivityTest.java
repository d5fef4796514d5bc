/*
 * Drives the repair-details screen through its submit checks, in order. A missing fault
 * description is refused first, then a missing staff signature. Auto-signing fails until a profile
 * signature exists. Finally the backend refuses the submission because another company maintains
 * the elevator. The extras use the exact keys the activity reads, including the "kay_params"
 * spelling. The screen must stay open after the refusal.
 */
package com.belvovex.activity.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.bean.UserInfoEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class RepairDetailsActivityTest extends AppTest {

    @Test
    public void scanSubmitChecksInputSignatureAndTheServersRefusal() {
        loginAs("13800000001", "admin123");
        // elevator 200001 is looked up by number but maintained by another company
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairDetailsActivity.class)
                .putExtra("key_params_1", "200001").putExtra("key_params_2", "REVIEW_UNCERTIFIDE")
                .putExtra("kay_params_3", 1).putExtra("kay_params_4", "e5");
        RepairDetailsActivity details = Robolectric.buildActivity(RepairDetailsActivity.class, intent).setup().get();
        View submit = details.findViewById(R.id.tv_submit);

        submit.performClick();
        assertEquals("请输入故障现象描述", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.tv_fault_describe).performClick();
        // ElevatorRepairActivityTest.input fills the input that the description click opened, so
        // the second submit passes the description check and stops at the signature check.
        ElevatorRepairActivityTest.input(details, "油泵噪声大");
        submit.performClick();
        assertEquals("请选择维保人员栏签名再提交", ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.img_maintain_sign).performClick();
        View signDialog = shownDialog(details).requireView();
        signDialog.findViewById(R.id.tv_auto_sign).performClick();
        assertEquals("还没有签名，可前往个人中心创建签名", ShadowToast.getTextOfLatestToast());
        // the signature made in the profile (uploaded earlier)
        UserInfoEntity.updateUserInfo("signature", "http://127.0.0.1:18080/belvovex/seed/sign-staff.png");
        // The same open dialog is tapped again once UserInfoEntity holds a signature URL, so this
        // time auto-sign can fill the field.
        signDialog.findViewById(R.id.tv_auto_sign).performClick();

        submit.performClick();
        // Submit first opens a confirmation dialog, and only its tv_safe button sends the request.
        shownDialog(details).requireView().findViewById(R.id.tv_safe).performClick();
        // The refusal comes back from a network call, so the toast is polled for instead of
        // asserted at once.
        waitUntil(() -> "该电梯不由本单位维保".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.isFinishing());
    }
}
