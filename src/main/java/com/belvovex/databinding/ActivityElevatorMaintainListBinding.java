/*
 * Binds the activity_elevator_maintain_list layout, a LinearLayout root holding a RecyclerView and
 * a TextView. inflate produces the view tree and may add it to a parent. bind then resolves both
 * children by id and returns them in one immutable holder. A missing child stops binding with a
 * NullPointerException carrying that child's resource name.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

public final class ActivityElevatorMaintainListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubmit;

  private ActivityElevatorMaintainListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElevatorMaintainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElevatorMaintainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the explicit addView decides attachment; a null parent
    // combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_elevator_maintain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElevatorMaintainListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Two lookups in order; for example, a layout with recycler_view but no tv_submit breaks at
    // the second check with id equal to R.id.tv_submit.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The final fields are set once here, and the constructor is private, so every instance
      // comes from bind with all views non-null.
      return new ActivityElevatorMaintainListBinding((LinearLayout) rootView, recyclerView,
          tvSubmit);
    }
    // getResourceName resolves the numeric id so the thrown message shows a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
