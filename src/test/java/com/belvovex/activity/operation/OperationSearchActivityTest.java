/*
 * Checks that the operation search screen lists the logged-in staff member's own operations. One
 * record is first added through the main service, and the list opened from the maintenance home
 * must show its project, grade, maintenance unit and elevator number.
 */
package com.belvovex.activity.operation;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.home.MaintainHomeActivity;
import com.belvovex.bean.OperationParams;
import com.belvovex.reponsitory.NetworkManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class OperationSearchActivityTest extends AppTest {

    @Test
    public void listsTheUsersOperations() {
        loginAs("13800000002", "staff123");
        OperationParams params = new OperationParams();
        params.setNumber("100003");
        params.setGrade(2);
        params.setSignature("http://127.0.0.1:18080/belvovex/seed/sign-staff.png");
        // blockingFirst waits for the request, so the record exists before the screen loads.
        NetworkManager.INSTANCE.getMainService().addElevatorOperation(params).blockingFirst();

        MaintainHomeActivity home = Robolectric.buildActivity(MaintainHomeActivity.class).setup().get();
        home.findViewById(R.id.tv_operation_search).performClick();
        OperationSearchActivity search = next(home);
        RecyclerView rv = search.findViewById(R.id.recycler_view);
        // Waits on loaded data rather than on laid-out rows.
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        assertEquals(Arrays.asList("项目名称：锦江商务中心", "等级：2级", "维保单位：蓓维电梯维保工程有限公司", "电梯编号：100003"),
                texts(rv.getChildAt(0)));
    }
}
