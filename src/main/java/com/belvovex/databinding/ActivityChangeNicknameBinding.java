/*
 * Binds the activity_change_nickname layout to its nickname edit text and its confirm text view.
 * Both inflate overloads hand the inflated root to bind, which finds the two views by ID and
 * throws a NullPointerException naming the first one missing.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

public final class ActivityChangeNicknameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etNickname;

    @NonNull
    public final TextView tvConfirmChange;

    private ActivityChangeNicknameBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etNickname, @NonNull TextView tvConfirmChange) {
        this.rootView = rootView;
        this.etNickname = etNickname;
        this.tvConfirmChange = tvConfirmChange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the view is added after an unattached inflate, a true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_change_nickname, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangeNicknameBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labelled block lets every failed lookup share one error path below, with id holding
        // the last ID tried. If the edit text is absent, for example, id is et_nickname and
        // tv_confirm_change is never searched.
        missingId: {
            id = R.id.et_nickname;
            EditText etNickname = rootView.findViewById(id);
            if (etNickname == null) {
                break missingId;
            }

            id = R.id.tv_confirm_change;
            TextView tvConfirmChange = rootView.findViewById(id);
            if (tvConfirmChange == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with a ClassCastException.
            return new ActivityChangeNicknameBinding((LinearLayout) rootView, etNickname,
                    tvConfirmChange);
        }
        // The message carries the resource name rather than the number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
