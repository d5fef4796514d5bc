/*
 * Binds the activity_basic_list layout, which has no child views to look up, so the binding holds
 * only its LinearLayout root. Both inflate overloads end in bind.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

import java.util.Objects;

public final class ActivityBasicListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityBasicListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBasicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBasicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding after an unattached inflate means parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_basic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBasicListBinding bind(@NonNull View rootView) {
        // This null check is the only validation before the cast, which throws a
        // ClassCastException if the root is not a LinearLayout.
        Objects.requireNonNull(rootView, "rootView");

        return new ActivityBasicListBinding((LinearLayout) rootView);
    }
}
