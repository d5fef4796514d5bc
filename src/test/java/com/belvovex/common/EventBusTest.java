/*
 * Checks that a callback may unregister itself inside onMessage while the bus is delivering, and
 * that the other callbacks still get the message. The first callback records 768 and leaves. The
 * lambda records each id negated. So 768, -768, -769 shows that both got the first post and only
 * the lambda got the second.
 */
package com.belvovex.common;

import static org.junit.Assert.assertEquals;

import com.belvovex.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventBusTest extends AppTest {

    @Test
    public void aCallbackMayLeaveWhileItsMessageIsHandedOut() {
        List<Integer> received = new ArrayList<>();
        EventBus.EventCallback once = new EventBus.EventCallback() {
            @Override
            public void onMessage(int actName, Object object) {
                received.add(actName);
                EventBus.getInstance().unRegister(this);
            }
        };
        EventBus.getInstance().register(once);
        EventBus.getInstance().register((actName, object) -> received.add(-actName));
        // The first post carries a payload and the second has none, so both post overloads are
        // covered.
        EventBus.getInstance().post(768, "新名字");
        EventBus.getInstance().post(769);
        // Idling the main looper runs the queued deliveries before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(768, -768, -769), received);
    }
}
