/*
 * Binds the fragment_mine view tree, whose root is a FrameLayout, to typed final fields: a
 * CircleImageView, the ll_person_info container, a toolbar and four text views. Callers either
 * inflate through one of the two inflate methods or hand an existing root to bind. Both paths end
 * in bind, which resolves all seven children by ID in a fixed order before building the object.
 * Every field is therefore non-null once construction succeeds.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;
import com.belvovex.widget.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleImageView imgHead;

    @NonNull
    public final LinearLayout llPersonInfo;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAuthentication;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSignOut;

    private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull CircleImageView imgHead,
            @NonNull LinearLayout llPersonInfo, @NonNull Toolbar toolbar,
            @NonNull TextView tvAuthentication, @NonNull TextView tvId, @NonNull TextView tvName,
            @NonNull TextView tvSignOut) {
        this.rootView = rootView;
        this.imgHead = imgHead;
        this.llPersonInfo = llPersonInfo;
        this.toolbar = toolbar;
        this.tvAuthentication = tvAuthentication;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvSignOut = tvSignOut;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach. Without a parent, the inflater has
        // no container from which to derive layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a lookup fails it still holds the failing ID and the
        // exception names it. For example, if tv_id is absent the message names tv_id, even though
        // img_head through tv_authentication were found.
        int viewId;
        // stops at the first required view that is missing
        missingId: {
            viewId = R.id.img_head;
            CircleImageView imgHead = rootView.findViewById(viewId);
            if (imgHead == null) {
                break missingId;
            }

            viewId = R.id.ll_person_info;
            LinearLayout llPersonInfo = rootView.findViewById(viewId);
            if (llPersonInfo == null) {
                break missingId;
            }

            viewId = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(viewId);
            if (toolbar == null) {
                break missingId;
            }

            viewId = R.id.tv_authentication;
            TextView tvAuthentication = rootView.findViewById(viewId);
            if (tvAuthentication == null) {
                break missingId;
            }

            viewId = R.id.tv_id;
            TextView tvId = rootView.findViewById(viewId);
            if (tvId == null) {
                break missingId;
            }

            viewId = R.id.tv_name;
            TextView tvName = rootView.findViewById(viewId);
            if (tvName == null) {
                break missingId;
            }

            viewId = R.id.tv_sign_out;
            TextView tvSignOut = rootView.findViewById(viewId);
            if (tvSignOut == null) {
                break missingId;
            }

            // Reached only after all seven lookups return non-null. The FrameLayout cast assumes
            // bind was given the layout's root, not one of its children.
            return new FragmentMineBinding((FrameLayout) rootView, imgHead, llPersonInfo, toolbar,
                    tvAuthentication, tvId, tvName, tvSignOut);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(viewId)));
    }
}
