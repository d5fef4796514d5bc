/*
 * Binds the include_elevator_operation layout, a LinearLayout with eleven text views, to final
 * typed fields. Each inflate overload builds the tree from R.layout.include_elevator_operation and
 * passes it to bind, and bind may also be called on a tree already on screen. bind looks up the
 * eleven IDs in a fixed order, leaves at the first one not found and throws. A constructed
 * instance therefore never holds a null view.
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

public final class IncludeElevatorOperationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCheckUnit;

    /**
     * tv_device_code, tv_elevator_num and tv_maintain_unit are also IDs in include_elevator_info.
     * Each binding searches only beneath its own root, so when both layouts sit on one screen,
     * each binding must be given its own include's root.
     */
    @NonNull
    public final TextView tvDeviceCode;

    @NonNull
    public final TextView tvDeviceType;

    @NonNull
    public final TextView tvDeviceVarieties;

    @NonNull
    public final TextView tvElevatorNum;

    @NonNull
    public final TextView tvInstallUnit;

    @NonNull
    public final TextView tvMaintainUnit;

    @NonNull
    public final TextView tvMakeUnit;

    @NonNull
    public final TextView tvProjectName;

    @NonNull
    public final TextView tvRcCode;

    @NonNull
    public final TextView tvUseUnit;

    /**
     * Called only from bind, with arguments already checked for null. Fields are assigned in the
     * same alphabetical order as the parameters.
     */
    private IncludeElevatorOperationBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvCheckUnit, @NonNull TextView tvDeviceCode,
            @NonNull TextView tvDeviceType, @NonNull TextView tvDeviceVarieties,
            @NonNull TextView tvElevatorNum, @NonNull TextView tvInstallUnit,
            @NonNull TextView tvMaintainUnit, @NonNull TextView tvMakeUnit,
            @NonNull TextView tvProjectName, @NonNull TextView tvRcCode, @NonNull TextView tvUseUnit) {
        this.rootView = rootView;
        this.tvCheckUnit = tvCheckUnit;
        this.tvDeviceCode = tvDeviceCode;
        this.tvDeviceType = tvDeviceType;
        this.tvDeviceVarieties = tvDeviceVarieties;
        this.tvElevatorNum = tvElevatorNum;
        this.tvInstallUnit = tvInstallUnit;
        this.tvMaintainUnit = tvMaintainUnit;
        this.tvMakeUnit = tvMakeUnit;
        this.tvProjectName = tvProjectName;
        this.tvRcCode = tvRcCode;
        this.tvUseUnit = tvUseUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeElevatorOperationBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and attachToParent false.
        // The caller must then add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeElevatorOperationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done by the addView below
        // instead, which requires a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.include_elevator_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeElevatorOperationBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so the throw reports the failing ID. For example, tv_rc_code
        // is the tenth lookup, so if it is missing, nine lookups pass and viewId is
        // R.id.tv_rc_code at the break.
        int viewId;
        // stops at the first required view that is missing
        missingId: {
            viewId = R.id.tv_check_unit;
            TextView tvCheckUnit = rootView.findViewById(viewId);
            if (tvCheckUnit == null) {
                break missingId;
            }

            viewId = R.id.tv_device_code;
            TextView tvDeviceCode = rootView.findViewById(viewId);
            if (tvDeviceCode == null) {
                break missingId;
            }

            viewId = R.id.tv_device_type;
            TextView tvDeviceType = rootView.findViewById(viewId);
            if (tvDeviceType == null) {
                break missingId;
            }

            viewId = R.id.tv_device_varieties;
            TextView tvDeviceVarieties = rootView.findViewById(viewId);
            if (tvDeviceVarieties == null) {
                break missingId;
            }

            viewId = R.id.tv_elevator_num;
            TextView tvElevatorNum = rootView.findViewById(viewId);
            if (tvElevatorNum == null) {
                break missingId;
            }

            viewId = R.id.tv_install_unit;
            TextView tvInstallUnit = rootView.findViewById(viewId);
            if (tvInstallUnit == null) {
                break missingId;
            }

            viewId = R.id.tv_maintain_unit;
            TextView tvMaintainUnit = rootView.findViewById(viewId);
            if (tvMaintainUnit == null) {
                break missingId;
            }

            viewId = R.id.tv_make_unit;
            TextView tvMakeUnit = rootView.findViewById(viewId);
            if (tvMakeUnit == null) {
                break missingId;
            }

            viewId = R.id.tv_project_name;
            TextView tvProjectName = rootView.findViewById(viewId);
            if (tvProjectName == null) {
                break missingId;
            }

            viewId = R.id.tv_rc_code;
            TextView tvRcCode = rootView.findViewById(viewId);
            if (tvRcCode == null) {
                break missingId;
            }

            viewId = R.id.tv_use_unit;
            TextView tvUseUnit = rootView.findViewById(viewId);
            if (tvUseUnit == null) {
                break missingId;
            }

            // Reached only when all eleven lookups return views. The LinearLayout cast applies to
            // rootView itself and throws ClassCastException for a root of another type.
            return new IncludeElevatorOperationBinding((LinearLayout) rootView, tvCheckUnit,
                    tvDeviceCode, tvDeviceType, tvDeviceVarieties, tvElevatorNum, tvInstallUnit,
                    tvMaintainUnit, tvMakeUnit, tvProjectName, tvRcCode, tvUseUnit);
        }
        // The message uses the resource name rather than the raw number, so the missing view can
        // be matched to its entry in the layout.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(viewId)));
    }
}
