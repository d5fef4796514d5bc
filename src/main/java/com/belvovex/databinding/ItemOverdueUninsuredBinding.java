/*
 * Holds typed references to the views of the item_overdue_uninsured layout: a LinearLayout root
 * and six text views. Inflation happens in the three-argument inflate, and both overloads pass the
 * root on to bind. bind finds the six children in a fixed order and constructs the binding only
 * when every one is non-null. The first missing child stops the lookups and is reported by
 * resource name in a NullPointerException.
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

public final class ItemOverdueUninsuredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvElevatorId;

  @NonNull
  public final TextView tvInnerCode;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvTimeOut;

  private ItemOverdueUninsuredBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCustomerName, @NonNull TextView tvElevatorId,
      @NonNull TextView tvInnerCode, @NonNull TextView tvLastTime,
      @NonNull TextView tvProjectName, @NonNull TextView tvTimeOut) {
    this.rootView = rootView;
    this.tvCustomerName = tvCustomerName;
    this.tvElevatorId = tvElevatorId;
    this.tvInnerCode = tvInnerCode;
    this.tvLastTime = tvLastTime;
    this.tvProjectName = tvProjectName;
    this.tvTimeOut = tvTimeOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives back the exact view passed to bind, as a LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemOverdueUninsuredBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverdueUninsuredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; addView below does it and throws
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_overdue_uninsured, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverdueUninsuredBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // Worked case: with tv_customer_name, tv_elevator_id and tv_inner_code found but
      // tv_last_time absent, id is R.id.tv_last_time at the break, and tv_project_name and
      // tv_time_out are never looked up.
      id = R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_elevator_id;
      TextView tvElevatorId = rootView.findViewById(id);
      if (tvElevatorId == null) {
        break missingId;
      }

      id = R.id.tv_inner_code;
      TextView tvInnerCode = rootView.findViewById(id);
      if (tvInnerCode == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = rootView.findViewById(id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_time_out;
      TextView tvTimeOut = rootView.findViewById(id);
      if (tvTimeOut == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a non-LinearLayout root is
      // detected as ClassCastException only when no child is missing.
      return new ItemOverdueUninsuredBinding((LinearLayout) rootView, tvCustomerName, tvElevatorId,
          tvInnerCode, tvLastTime, tvProjectName, tvTimeOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
