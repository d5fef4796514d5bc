/*
 * Delivers integer-coded events, with an optional payload, to registered callbacks on the main
 * thread. post wraps the code and payload in a Message for a Handler bound to the main Looper. The
 * bus is that Handler's Callback, so handleMessage hands each message to every callback in a copy
 * of the static list. getInstance must run before post, since it also creates the Handler.
 */
package com.belvovex.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belvovex.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class EventBus implements Handler.Callback {

    private static EventBus mEventBus = null;
    private static Handler mMainHandler = null;

    @Override
    public boolean handleMessage(Message message) {

        if (ListUtil.isEmpty(eventCallbackList)) {
            return false;
        }

        // A copy, so a callback may register or unRegister while the message is handed out.
        for (EventCallback callback : new ArrayList<>(eventCallbackList)) {
            callback.onMessage(message.what, message.obj);
        }

        // Returning false lets the plain Handler fall through to its own empty handleMessage.
        return false;
    }

    private EventBus() {
        super();
    }

    public static EventBus getInstance() {

        if (mEventBus == null) {
            synchronized (EventBus.class) {
                if (mEventBus == null) {
                    mEventBus = new EventBus();
                }
            }
        }

        if (mMainHandler == null) {
            synchronized (EventBus.class) {
                if (mMainHandler == null) {
                    mMainHandler = new Handler(Looper.getMainLooper(), mEventBus);
                }
            }
        }
        return mEventBus;
    }

    public void post(int eventCode, Object object) {

        if (object == null) {
            // With no payload the message carries only the code, so callbacks receive a null
            // object.
            mMainHandler.sendEmptyMessage(eventCode);
            return;
        }

        Message msg = new Message();
        msg.what = eventCode;
        msg.obj = object;
        mMainHandler.sendMessage(msg);
    }

    public void post(int eventCode) {
        post(eventCode, null);
    }

    private static List<EventCallback> eventCallbackList = new ArrayList<>();

    public interface EventCallback {
        void onMessage(int eventCode, Object object);
    }

    public void register(EventCallback callback) {

        if (eventCallbackList == null) {
            eventCallbackList = new ArrayList<>();
        }
        // Removing first keeps each callback registered once and moves a re-registered one to the
        // end of the delivery order.
        eventCallbackList.remove(callback);
        eventCallbackList.add(callback);
    }

    public void unRegister(EventCallback callback) {
        eventCallbackList.remove(callback);
    }
}
