/*
 * Holds typed references to the fragment_service view tree: a NestedScrollView root, a Banner, a
 * toolbar and sixteen text views. Both inflate overloads inflate R.layout.fragment_service and
 * pass the result to bind. bind runs eighteen ID lookups in a fixed order and builds the object
 * only if each one succeeds. The fields are final and assigned once in the private constructor, so
 * a binding object either carries every view or is never created.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;
import com.youth.banner.Banner;

public final class FragmentServiceBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts its argument to NestedScrollView, so this field is the
     * very view that was passed to bind.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The carousel widget comes from the com.youth.banner library. bind looks it up by R.id.banner
     * like any platform view, so the view at that ID must be a Banner or the assignment in bind
     * fails with a cast error.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDeviceManager;

    @NonNull
    public final TextView tvElevatorEnter;

    @NonNull
    public final TextView tvElevatorMaintain;

    @NonNull
    public final TextView tvElevatorOperation;

    @NonNull
    public final TextView tvElevatorRepair;

    @NonNull
    public final TextView tvMaintainSta;

    @NonNull
    public final TextView tvMaintenanceStatisticsBtn;

    @NonNull
    public final TextView tvMineElevator;

    @NonNull
    public final TextView tvMineHasDone;

    @NonNull
    public final TextView tvMineSchedule;

    @NonNull
    public final TextView tvMineToDoList;

    @NonNull
    public final TextView tvOperationSearch;

    @NonNull
    public final TextView tvOperatorEnter;

    @NonNull
    public final TextView tvOverdueUninsured;

    @NonNull
    public final TextView tvWbSave;

    @NonNull
    public final TextView tvYwSave;

    /**
     * Private, so instances come only from bind, which has checked every argument for null first.
     * The parameter order matches both the field order and the call in bind, so adding a view
     * means changing all three together.
     */
    private FragmentServiceBinding(@NonNull NestedScrollView rootView, @NonNull Banner banner,
            @NonNull Toolbar toolbar, @NonNull TextView tvDeviceManager,
            @NonNull TextView tvElevatorEnter, @NonNull TextView tvElevatorMaintain,
            @NonNull TextView tvElevatorOperation, @NonNull TextView tvElevatorRepair,
            @NonNull TextView tvMaintainSta, @NonNull TextView tvMaintenanceStatisticsBtn,
            @NonNull TextView tvMineElevator, @NonNull TextView tvMineHasDone,
            @NonNull TextView tvMineSchedule, @NonNull TextView tvMineToDoList,
            @NonNull TextView tvOperationSearch, @NonNull TextView tvOperatorEnter,
            @NonNull TextView tvOverdueUninsured, @NonNull TextView tvWbSave,
            @NonNull TextView tvYwSave) {
        this.rootView = rootView;
        this.banner = banner;
        this.toolbar = toolbar;
        this.tvDeviceManager = tvDeviceManager;
        this.tvElevatorEnter = tvElevatorEnter;
        this.tvElevatorMaintain = tvElevatorMaintain;
        this.tvElevatorOperation = tvElevatorOperation;
        this.tvElevatorRepair = tvElevatorRepair;
        this.tvMaintainSta = tvMaintainSta;
        this.tvMaintenanceStatisticsBtn = tvMaintenanceStatisticsBtn;
        this.tvMineElevator = tvMineElevator;
        this.tvMineHasDone = tvMineHasDone;
        this.tvMineSchedule = tvMineSchedule;
        this.tvMineToDoList = tvMineToDoList;
        this.tvOperationSearch = tvOperationSearch;
        this.tvOperatorEnter = tvOperatorEnter;
        this.tvOverdueUninsured = tvOverdueUninsured;
        this.tvWbSave = tvWbSave;
        this.tvYwSave = tvYwSave;
    }

    /**
     * Returns the NestedScrollView passed to bind, which after inflate is the top view of
     * fragment_service.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached nor given layout params from a
     * container. The caller must add it to a container itself.
     */
    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build matching layout params. Attaching
        // happens separately below, which is why a true attachToParent with a null parent fails at
        // addView.
        final View root = inflater.inflate(R.layout.fragment_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. Because it is assigned before each findViewById,
        // on a break it names the failed view. For example, a missing tv_wb_save leaves viewId at
        // R.id.tv_wb_save after sixteen successful lookups.
        int viewId;
        // stops at the first required view that is missing
        missingId: {
            viewId = R.id.banner;
            Banner banner = rootView.findViewById(viewId);
            if (banner == null) {
                break missingId;
            }

            // findViewById searches only rootView and its descendants. Each binding therefore
            // resolves the toolbar inside its own tree, even though other layouts use the same
            // toolbar ID.
            viewId = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(viewId);
            if (toolbar == null) {
                break missingId;
            }

            viewId = R.id.tv_device_manager;
            TextView tvDeviceManager = rootView.findViewById(viewId);
            if (tvDeviceManager == null) {
                break missingId;
            }

            viewId = R.id.tv_elevator_enter;
            TextView tvElevatorEnter = rootView.findViewById(viewId);
            if (tvElevatorEnter == null) {
                break missingId;
            }

            viewId = R.id.tv_elevator_maintain;
            TextView tvElevatorMaintain = rootView.findViewById(viewId);
            if (tvElevatorMaintain == null) {
                break missingId;
            }

            viewId = R.id.tv_elevator_operation;
            TextView tvElevatorOperation = rootView.findViewById(viewId);
            if (tvElevatorOperation == null) {
                break missingId;
            }

            viewId = R.id.tv_elevator_repair;
            TextView tvElevatorRepair = rootView.findViewById(viewId);
            if (tvElevatorRepair == null) {
                break missingId;
            }

            viewId = R.id.tv_maintain_sta;
            TextView tvMaintainSta = rootView.findViewById(viewId);
            if (tvMaintainSta == null) {
                break missingId;
            }

            viewId = R.id.tv_maintenance_statistics_btn;
            TextView tvMaintenanceStatisticsBtn = rootView.findViewById(viewId);
            if (tvMaintenanceStatisticsBtn == null) {
                break missingId;
            }

            viewId = R.id.tv_mine_elevator;
            TextView tvMineElevator = rootView.findViewById(viewId);
            if (tvMineElevator == null) {
                break missingId;
            }

            viewId = R.id.tv_mine_has_done;
            TextView tvMineHasDone = rootView.findViewById(viewId);
            if (tvMineHasDone == null) {
                break missingId;
            }

            viewId = R.id.tv_mine_schedule;
            TextView tvMineSchedule = rootView.findViewById(viewId);
            if (tvMineSchedule == null) {
                break missingId;
            }

            viewId = R.id.tv_mine_to_do_list;
            TextView tvMineToDoList = rootView.findViewById(viewId);
            if (tvMineToDoList == null) {
                break missingId;
            }

            viewId = R.id.tv_operation_search;
            TextView tvOperationSearch = rootView.findViewById(viewId);
            if (tvOperationSearch == null) {
                break missingId;
            }

            viewId = R.id.tv_operator_enter;
            TextView tvOperatorEnter = rootView.findViewById(viewId);
            if (tvOperatorEnter == null) {
                break missingId;
            }

            viewId = R.id.tv_overdue_uninsured;
            TextView tvOverdueUninsured = rootView.findViewById(viewId);
            if (tvOverdueUninsured == null) {
                break missingId;
            }

            viewId = R.id.tv_wb_save;
            TextView tvWbSave = rootView.findViewById(viewId);
            if (tvWbSave == null) {
                break missingId;
            }

            viewId = R.id.tv_yw_save;
            TextView tvYwSave = rootView.findViewById(viewId);
            if (tvYwSave == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups succeed. The cast requires rootView itself to
            // be a NestedScrollView; otherwise ClassCastException is thrown after the lookups are
            // done.
            return new FragmentServiceBinding((NestedScrollView) rootView, banner, toolbar,
                    tvDeviceManager, tvElevatorEnter, tvElevatorMaintain, tvElevatorOperation,
                    tvElevatorRepair, tvMaintainSta, tvMaintenanceStatisticsBtn, tvMineElevator,
                    tvMineHasDone, tvMineSchedule, tvMineToDoList, tvOperationSearch, tvOperatorEnter,
                    tvOverdueUninsured, tvWbSave, tvYwSave);
        }
        // The message appends the name from getResourceName, which has the form
        // package:type/entry. That lets the failing view be found in the layout file.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(viewId)));
    }
}
