/*
 * Holds typed references to the views of R.layout.fragment_message: the root LinearLayout, the
 * ll_msg container, the toolbar and the tv_msg_num text. Both inflate overloads lead into bind.
 * bind looks up each child by ID once, so callers reach the views through final fields instead of
 * repeated findViewById calls. A missing child makes bind throw, so it never returns a partly
 * filled object.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

public final class FragmentMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llMsg;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvMsgNum;

    private FragmentMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMsg,
            @NonNull Toolbar toolbar, @NonNull TextView tvMsgNum) {
        this.rootView = rootView;
        this.llMsg = llMsg;
        this.toolbar = toolbar;
        this.tvMsgNum = tvMsgNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params from
        // the parent without adding the view. The explicit addView below then does the attaching,
        // so a true attachToParent requires a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View rootView) {
        int viewId;
        // stops at the first required view that is missing
        missingId: {
            viewId = R.id.ll_msg;
            LinearLayout llMsg = rootView.findViewById(viewId);
            if (llMsg == null) {
                break missingId;
            }

            viewId = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(viewId);
            if (toolbar == null) {
                break missingId;
            }

            viewId = R.id.tv_msg_num;
            TextView tvMsgNum = rootView.findViewById(viewId);
            if (tvMsgNum == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. Binding a view tree whose
            // root is another type throws ClassCastException here, even if all three IDs were
            // found.
            return new FragmentMessageBinding((LinearLayout) rootView, llMsg, toolbar, tvMsgNum);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(viewId)));
    }
}
