/*
 * Logs in with the account that opens the government home and checks that the company ranking
 * shows two companies in rank order with their elevator counts.
 */
package com.belvovex.activity.maintain;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MaintainCompanyActivityTest extends AppTest {

    @Test
    public void ranksCompaniesByElevators() {
        loginAs("13800000003", "super123");
        MaintainCompanyActivity activity = Robolectric.buildActivity(MaintainCompanyActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 2);
        // texts flattens every row's text views in order, giving rank, name and count for each
        // row.
        assertEquals("[1, 蓓维电梯维保工程有限公司, 4台, 2, 锦城电梯维修保养有限公司, 2台]", texts(list).toString());
    }
}
