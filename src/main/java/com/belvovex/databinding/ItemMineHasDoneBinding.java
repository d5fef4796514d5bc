/*
 * Holds typed references to the views of the item_mine_has_done layout: a LinearLayout root and
 * six text views. The one-argument inflate delegates to the three-argument one, which inflates and
 * passes the root to bind. bind looks up all six children in turn and calls the private
 * constructor only when none is null. A missing child ends the lookups early and makes bind throw
 * NullPointerException, so callers never see a binding with null fields.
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

public final class ItemMineHasDoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvExamine;

  @NonNull
  public final TextView tvMaintainTime;

  @NonNull
  public final TextView tvMaintainType;

  @NonNull
  public final TextView tvProjectName;

  private ItemMineHasDoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomerName, @NonNull TextView tvEndTime, @NonNull TextView tvExamine,
      @NonNull TextView tvMaintainTime, @NonNull TextView tvMaintainType,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.tvCustomerName = tvCustomerName;
    this.tvEndTime = tvEndTime;
    this.tvExamine = tvExamine;
    this.tvMaintainTime = tvMaintainTime;
    this.tvMaintainType = tvMaintainType;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The view given to bind, narrowed to LinearLayout for callers.
    return rootView;
  }

  @NonNull
  public static ItemMineHasDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root keeps no parent layout parameters and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineHasDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater never attaches; addView below does, and it requires parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_has_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineHasDoneBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // Worked case: if tv_customer_name and tv_end_time are found but tv_examine is not, id holds
      // R.id.tv_examine at the break and the message names that view, even if later views are also
      // absent.
      id = R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_examine;
      TextView tvExamine = rootView.findViewById(id);
      if (tvExamine == null) {
        break missingId;
      }

      id = R.id.tv_maintain_time;
      TextView tvMaintainTime = rootView.findViewById(id);
      if (tvMaintainTime == null) {
        break missingId;
      }

      id = R.id.tv_maintain_type;
      TextView tvMaintainType = rootView.findViewById(id);
      if (tvMaintainType == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all six lookups, so a missing child is reported
      // before any ClassCastException for a wrong root type.
      return new ItemMineHasDoneBinding((LinearLayout) rootView, tvCustomerName, tvEndTime,
          tvExamine, tvMaintainTime, tvMaintainType, tvProjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
