/*
 * Checks that the certified maintenance personnel screen shows five rows, each with a label and a
 * head count.
 */
package com.belvovex.activity.maintain;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belvovex.AppTest;
import com.belvovex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * A 1600dp-tall screen leaves room for all five rows, since RecyclerView creates children only for
 * visible rows and the wait counts children.
 */
@Config(qualifiers = "h1600dp")
public class MaintainPersonActivityTest extends AppTest {

    @Test
    public void showsFiveCertificateRows() {
        loginAs("13800000003", "super123");
        MaintainPersonActivity activity = Robolectric.buildActivity(MaintainPersonActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == 5);
        assertEquals("[全市持证维保人员, 3792名, 辖区注册持证维保人员, 3792名, 初级职业资格证书维保人员, 3792名, "
                + "中级职业资格证书维保人员, 0名, 高级职业资格证书维保人员, 0名]", texts(list).toString());
    }
}
