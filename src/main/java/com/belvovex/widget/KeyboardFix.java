/*
 * Detects the soft keyboard by reading the window's visible bottom edge on every global layout,
 * and tells each registered callback whether the keyboard is shown. The constructor starts
 * listening at once. When the view's context is a LifecycleOwner, pause and destroy events are
 * forwarded to the callbacks, and destroy also removes both listeners and all callbacks; for any
 * other context, onPause and onDestroy are never called.
 */
package com.belvovex.widget;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听软键盘的弹出和收起，把内容高度和当前可见高度回调给界面，界面据此把输入框顶到键盘上方。
 * 所在界面是 LifecycleOwner 时，界面 onPause / onDestroy 时回调对应方法，onDestroy 后停止监听。
 */
public class KeyboardFix {

    public interface OnKeyboardChangeCallback {
        /**
         * @param isShow        键盘是否弹出
         * @param contentHeight 没有键盘时的可见高度
         * @param currentHeight 当前的可见高度（键盘弹出时为键盘以上的高度）
         */
        void onChange(boolean isShow, int contentHeight, int currentHeight);

        void onPause();

        void onDestroy();
    }

    private final View view;
    private final List<OnKeyboardChangeCallback> callbacks = new ArrayList<>();
    private final Rect rect = new Rect();
    /** 没有键盘时的可见高度（取见过的最大值） */
    private int contentHeight;
    /** 上一次回调时的可见高度，高度没变时不重复回调 */
    private int lastHeight = -1;

    /**
     * The listener is kept in a field so that release can remove the very same instance.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::onGlobalLayout;

    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_PAUSE) {
            // Iterating over a copy lets a callback add listeners without causing a
            // ConcurrentModificationException.
            for (OnKeyboardChangeCallback callback : new ArrayList<>(callbacks)) {
                callback.onPause();
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            for (OnKeyboardChangeCallback callback : new ArrayList<>(callbacks)) {
                callback.onDestroy();
            }
            // Callbacks get onDestroy before release clears them.
            release(source);
        }
    };

    public KeyboardFix(View view) {
        this.view = view;
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        if (view.getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) view.getContext()).getLifecycle().addObserver(lifecycleObserver);
        }
    }

    public void addOnKeyboardChangeListener(OnKeyboardChangeCallback callback) {
        callbacks.add(callback);
    }

    private void onGlobalLayout() {
        view.getWindowVisibleDisplayFrame(rect);
        int currentHeight = rect.bottom;
        // Repeated layouts at the same height are dropped; lastHeight starts at -1, so the first
        // positive height is always reported.
        if (currentHeight <= 0 || currentHeight == lastHeight) {
            return;
        }
        lastHeight = currentHeight;
        // With contentHeight at 2000, a visible bottom of 1200 loses 800, which is more than 500,
        // so the keyboard counts as shown; 1800 loses only 200, so it counts as hidden. The first
        // report always says hidden.
        contentHeight = Math.max(contentHeight, currentHeight);
        /*可见高度少了四分之一以上认为键盘弹出*/
        boolean isShow = contentHeight - currentHeight > contentHeight / 4;
        for (OnKeyboardChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onChange(isShow, contentHeight, currentHeight);
        }
    }

    private void release(LifecycleOwner owner) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        // Removing a listener from an observer that is no longer alive throws
        // IllegalStateException.
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(layoutListener);
        }
        owner.getLifecycle().removeObserver(lifecycleObserver);
        callbacks.clear();
    }
}
