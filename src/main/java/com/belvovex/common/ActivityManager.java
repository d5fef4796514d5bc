/*
 * Tracks open BaseActivity instances in a static stack reached through the eagerly created
 * instance field. Callers can count them, read the most recently added one, or finish them all.
 */
package com.belvovex.common;

import com.belvovex.base.BaseActivity;

import java.util.Stack;

public class ActivityManager {

    public static ActivityManager instance = new ActivityManager();

    private static final Stack<BaseActivity<?>> mActivityStack = new Stack<>();

    private ActivityManager() {

    }

    public void add(BaseActivity<?> activity) {
        mActivityStack.add(activity);
    }

    public void remove(BaseActivity<?> activity) {
        mActivityStack.remove(activity);
    }

    public void finishAll() {
        while (!mActivityStack.empty()) {
            // Removes from the bottom, so activities finish in the order they were added, oldest
            // first.
            mActivityStack.remove(0).finish();
        }
    }

    public int getActivityCount() {
        return mActivityStack.size();
    }

    public BaseActivity<?> getTopActivity() {
        BaseActivity<?> top = null;
        if (mActivityStack != null && !mActivityStack.empty()) {
            top = mActivityStack.get(mActivityStack.size() - 1);
        }
        return top;
    }
}
