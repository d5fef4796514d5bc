package com.belvovex.activity.attention;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MineAttentionActivityTest extends AppTest {

    @Test
    public void listsTheSupervisorsAttentions() {
        loginAs("13800000003", "super123");
        MineAttentionActivity activity = Robolectric.buildActivity(MineAttentionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("[100001, 成都市高新区天府大道中段 100 号, 蓓维电梯维保工程有限公司, "
                + "200001, 成都市锦江区总府路 35 号, 锦城电梯维修保养有限公司]", texts(list).toString());
    }
}
