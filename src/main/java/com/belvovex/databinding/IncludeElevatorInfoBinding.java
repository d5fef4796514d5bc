/*
 * Binds the include_elevator_info layout, a LinearLayout holding twelve text views, to final typed
 * fields. The layout can be inflated on its own through the inflate overloads, or an existing copy
 * of it can be passed to bind. In both cases bind checks the twelve IDs in order and throws a
 * NullPointerException naming the first absent one. The IDs are looked up only beneath the given
 * root, so the same IDs appearing in other layouts do not clash in this binding.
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

public final class IncludeElevatorInfoBinding implements ViewBinding {
    /**
     * Returned by getRoot. When bind is used on an included copy, this must be the LinearLayout at
     * the top of that copy, because bind casts its argument to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCustomerInfo;

    @NonNull
    public final TextView tvDeviceCode;

    @NonNull
    public final TextView tvElevatorNum;

    @NonNull
    public final TextView tvInspectionPerson;

    @NonNull
    public final TextView tvLastTime;

    @NonNull
    public final TextView tvLastType;

    @NonNull
    public final TextView tvMaintainPerson;

    @NonNull
    public final TextView tvMaintainUnit;

    @NonNull
    public final TextView tvNextTime;

    @NonNull
    public final TextView tvPersonTel;

    @NonNull
    public final TextView tvProjectInfo;

    @NonNull
    public final TextView tvUnitTel;

    /**
     * Only bind calls this, after confirming that each of the twelve views exists. The parameters
     * follow the IDs in alphabetical order and mirror the field list.
     */
    private IncludeElevatorInfoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCustomerInfo, @NonNull TextView tvDeviceCode,
            @NonNull TextView tvElevatorNum, @NonNull TextView tvInspectionPerson,
            @NonNull TextView tvLastTime, @NonNull TextView tvLastType,
            @NonNull TextView tvMaintainPerson, @NonNull TextView tvMaintainUnit,
            @NonNull TextView tvNextTime, @NonNull TextView tvPersonTel,
            @NonNull TextView tvProjectInfo, @NonNull TextView tvUnitTel) {
        this.rootView = rootView;
        this.tvCustomerInfo = tvCustomerInfo;
        this.tvDeviceCode = tvDeviceCode;
        this.tvElevatorNum = tvElevatorNum;
        this.tvInspectionPerson = tvInspectionPerson;
        this.tvLastTime = tvLastTime;
        this.tvLastType = tvLastType;
        this.tvMaintainPerson = tvMaintainPerson;
        this.tvMaintainUnit = tvMaintainUnit;
        this.tvNextTime = tvNextTime;
        this.tvPersonTel = tvPersonTel;
        this.tvProjectInfo = tvProjectInfo;
        this.tvUnitTel = tvUnitTel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with a null parent and no attach. The root's layout attributes
     * therefore get no parent from which to build layout params.
     */
    @NonNull
    public static IncludeElevatorInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeElevatorInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the inflater create layout params
        // suited to that parent. Attaching is then done by hand, so parent must be non-null
        // whenever attachToParent is true.
        final View root = inflater.inflate(R.layout.include_elevator_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeElevatorInfoBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress so the exception reports the first missing view. For
        // example, if only tv_next_time is absent, the eight lookups before it pass and viewId
        // stays R.id.tv_next_time when the block is left.
        int viewId;
        // stops at the first required view that is missing
        missingId: {
            viewId = R.id.tv_customer_info;
            TextView tvCustomerInfo = rootView.findViewById(viewId);
            if (tvCustomerInfo == null) {
                break missingId;
            }

            viewId = R.id.tv_device_code;
            TextView tvDeviceCode = rootView.findViewById(viewId);
            if (tvDeviceCode == null) {
                break missingId;
            }

            viewId = R.id.tv_elevator_num;
            TextView tvElevatorNum = rootView.findViewById(viewId);
            if (tvElevatorNum == null) {
                break missingId;
            }

            viewId = R.id.tv_inspection_person;
            TextView tvInspectionPerson = rootView.findViewById(viewId);
            if (tvInspectionPerson == null) {
                break missingId;
            }

            viewId = R.id.tv_last_time;
            TextView tvLastTime = rootView.findViewById(viewId);
            if (tvLastTime == null) {
                break missingId;
            }

            viewId = R.id.tv_last_type;
            TextView tvLastType = rootView.findViewById(viewId);
            if (tvLastType == null) {
                break missingId;
            }

            viewId = R.id.tv_maintain_person;
            TextView tvMaintainPerson = rootView.findViewById(viewId);
            if (tvMaintainPerson == null) {
                break missingId;
            }

            viewId = R.id.tv_maintain_unit;
            TextView tvMaintainUnit = rootView.findViewById(viewId);
            if (tvMaintainUnit == null) {
                break missingId;
            }

            viewId = R.id.tv_next_time;
            TextView tvNextTime = rootView.findViewById(viewId);
            if (tvNextTime == null) {
                break missingId;
            }

            viewId = R.id.tv_person_tel;
            TextView tvPersonTel = rootView.findViewById(viewId);
            if (tvPersonTel == null) {
                break missingId;
            }

            viewId = R.id.tv_project_info;
            TextView tvProjectInfo = rootView.findViewById(viewId);
            if (tvProjectInfo == null) {
                break missingId;
            }

            viewId = R.id.tv_unit_tel;
            TextView tvUnitTel = rootView.findViewById(viewId);
            if (tvUnitTel == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The cast throws ClassCastException if
            // bind was handed a root that is not a LinearLayout, even though each child was found
            // under it.
            return new IncludeElevatorInfoBinding((LinearLayout) rootView, tvCustomerInfo, tvDeviceCode,
                    tvElevatorNum, tvInspectionPerson, tvLastTime, tvLastType, tvMaintainPerson,
                    tvMaintainUnit, tvNextTime, tvPersonTel, tvProjectInfo, tvUnitTel);
        }
        // Runs only after a break. getResourceName turns the numeric ID into its readable resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(viewId)));
    }
}
