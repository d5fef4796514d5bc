/*
 * Binds the activity_change_autograph layout to typed fields for its autograph view and its cancel
 * and confirm text views. Both inflate overloads go through bind, which finds each view by ID in
 * that order and throws a NullPointerException naming the first ID not found, so a returned
 * binding has no null field.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;
import com.belvovex.widget.AutographView;

public final class ActivityChangeAutographBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AutographView autographView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private ActivityChangeAutographBinding(@NonNull LinearLayout rootView,
            @NonNull AutographView autographView, @NonNull TextView tvCancel,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.autographView = autographView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeAutographBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeAutographBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and then added, so a true attachToParent with a
        // null parent throws from addView.
        View root = inflater.inflate(R.layout.activity_change_autograph, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeAutographBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each ID is stored before its lookup, so a break leaves id on the failing one. If
        // tv_cancel is missing, the error names tv_cancel and tv_confirm is not looked up.
        missingId: {
            id = R.id.autograph_view;
            AutographView autographView = rootView.findViewById(id);
            if (autographView == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; otherwise a
            // ClassCastException is thrown here.
            return new ActivityChangeAutographBinding((LinearLayout) rootView, autographView,
                    tvCancel, tvConfirm);
        }
        // Reached only through a break, with id holding the missing view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
