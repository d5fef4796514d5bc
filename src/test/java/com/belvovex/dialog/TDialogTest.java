/*
 * Builds a TDialog on SelectActivity's fragment manager with a layout, a bind listener that sets
 * the title, and one registered view. It checks the bound title. It checks that a click on an
 * unregistered view calls nothing, and that the registered click receives the exact view and the
 * dialog itself. A dismiss inside the listener leaves no dialog shown.
 */
package com.belvovex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import com.belvovex.AppTest;
import com.belvovex.R;
import com.belvovex.activity.SelectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class TDialogTest extends AppTest {

    /** 布局交给绑定监听填充；登记的控件点击交给点击监听（带 holder、被点的控件和对话框），未登记的不响应 */
    @Test
    public void bindsLayoutAndRoutesRegisteredClicks() {
        SelectActivity activity = Robolectric.buildActivity(SelectActivity.class).setup().get();
        List<Object> clicks = new ArrayList<>();
        TDialog dialog = new TDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_login_out)
                .setOnBindViewListener(holder -> ((TextView) holder.getView(R.id.tv_title)).setText("标题"))
                .addOnClickListener(R.id.tv_fine)
                .setOnViewClickListener((holder, view, d) -> {
                    clicks.add(view);
                    clicks.add(d);
                    d.dismiss();
                })
                .create().show();
        View root = shownDialog(activity).requireView();
        assertEquals("标题", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());

        // tv_cancel exists in the layout but was never registered, so its click must not reach the
        // listener.
        root.findViewById(R.id.tv_cancel).performClick();
        assertEquals(0, clicks.size());
        root.findViewById(R.id.tv_fine).performClick();
        // Compared by identity, so the listener got the clicked view itself, not a lookalike.
        assertSame(root.findViewById(R.id.tv_fine), clicks.get(0));
        assertSame(dialog, clicks.get(1));
        assertNull(shownDialog(activity));
    }
}
