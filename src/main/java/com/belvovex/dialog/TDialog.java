/*
 * A DialogFragment that is configured through its Builder and then shown. The Builder writes
 * directly into the fields of a single TDialog, and create returns that same object. When shown,
 * onCreate drops the title, onCreateDialog applies outside-touch and key handling, onCreateView
 * inflates the layout, hands it to the bind listener and wires the registered click ids, and
 * onStart positions and sizes the window. All configuration lives in instance fields set by the
 * Builder, not in fragment arguments.
 */
package com.belvovex.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.belvovex.dialog.base.BindViewHolder;
import com.belvovex.dialog.listener.OnBindViewListener;
import com.belvovex.dialog.listener.OnViewClickListener;

/**
 * 通用对话框：由 Builder 指定布局、位置和点击的控件 id。
 * 布局加载后先交给 OnBindViewListener 填充，addOnClickListener 登记的控件点击后交给 OnViewClickListener。
 * 底部弹出时宽度铺满屏幕，其余位置宽度为屏幕的 80%，对话框背景透明（由布局自带背景）。
 */
public class TDialog extends DialogFragment {

    private static final String TAG = "TDialog";

    private FragmentManager fragmentManager;
    private int layoutRes;
    /**
     * Used when setGravity is never called; onStart also uses it to choose between full width and
     * 80 percent width.
     */
    private int gravity = Gravity.CENTER;
    private boolean cancelableOutside = true;
    private DialogInterface.OnKeyListener onKeyListener;
    private OnBindViewListener onBindViewListener;
    private OnViewClickListener onViewClickListener;
    /**
     * Ids whose views get the shared click handler; null means no view is wired.
     */
    private int[] clickIds;

    public TDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE with theme 0 removes the dialog title bar, so the inflated layout fills
        // the whole window.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        // The key listener is only installed when given, so otherwise the Dialog keeps its default
        // back-key handling.
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself; container
        // may be null for a dialog.
        View view = inflater.inflate(layoutRes, container, false);
        BindViewHolder holder = new BindViewHolder(view);
        if (onBindViewListener != null) {
            // Binding runs before click wiring, so the listener sees the freshly inflated views
            // and can fill them; it runs again whenever the view is recreated.
            onBindViewListener.bindView(holder);
        }
        if (clickIds != null) {
            for (int id : clickIds) {
                // getView caches lookups, so binding and click wiring share the same found views;
                // ids that are not in the layout come back null and are skipped silently.
                View clickView = holder.getView(id);
                if (clickView != null) {
                    clickView.setOnClickListener(v -> {
                        if (onViewClickListener != null) {
                            // The handler receives the holder, the clicked view and this dialog,
                            // so it can read other views or dismiss the dialog.
                            onViewClickListener.onViewClick(holder, v, this);
                        }
                    });
                }
            }
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background means only the layout's own background is drawn, without
        // the default dialog frame around it.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        if (gravity == Gravity.BOTTOM) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            // Example: on a screen 1080 pixels wide this gives 864 pixels; the cast drops any
            // fraction.
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        }
        // Height follows the content; setAttributes is needed for the changed params to take
        // effect.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * 显示对话框
     */
    public TDialog show() {
        // Uses the FragmentManager given to the Builder and the fixed tag "TDialog", so every
        // dialog shown this way carries the same tag.
        show(fragmentManager, TAG);
        return this;
    }

    /**
     * 关闭对话框；宿主已保存状态或已销毁时也不抛异常
     */
    @Override
    public void dismiss() {
        // getFragmentManager is null once the fragment is detached, and then nothing happens;
        // dismissAllowingStateLoss avoids the IllegalStateException that a plain dismiss commit
        // raises after the host has saved its state.
        FragmentManager manager = getFragmentManager();
        if (manager != null && !manager.isDestroyed()) {
            dismissAllowingStateLoss();
        }
    }

    public static class Builder {
        /**
         * Every setter writes into this one instance, so using the Builder after create changes
         * the dialog it already returned.
         */
        private final TDialog dialog = new TDialog();

        public Builder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        /**
         * 对话框布局
         */
        public Builder setLayoutRes(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        /**
         * 显示位置，如 Gravity.CENTER、Gravity.BOTTOM
         */
        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        /**
         * 点击对话框外部是否关闭
         */
        public Builder setCancelableOutside(boolean cancelableOutside) {
            dialog.cancelableOutside = cancelableOutside;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
            dialog.onKeyListener = onKeyListener;
            return this;
        }

        public Builder setOnBindViewListener(OnBindViewListener onBindViewListener) {
            dialog.onBindViewListener = onBindViewListener;
            return this;
        }

        /**
         * 登记需要响应点击的控件 id
         */
        public Builder addOnClickListener(int... ids) {
            // Replaces rather than appends, so a second call drops the ids of the first; calling
            // with no ids gives an empty array and wires nothing.
            dialog.clickIds = ids;
            return this;
        }

        public Builder setOnViewClickListener(OnViewClickListener onViewClickListener) {
            dialog.onViewClickListener = onViewClickListener;
            return this;
        }

        public TDialog create() {
            return dialog;
        }
    }
}
