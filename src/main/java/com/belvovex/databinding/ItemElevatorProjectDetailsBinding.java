/*
 * Gives typed access to the tv_index, tv_project_name and tv_value TextViews of the
 * item_elevator_project_details layout under a LinearLayout root. Construction goes only through
 * bind, which the inflate methods call after building the tree. bind succeeds only when all three
 * ids are present.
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

public final class ItemElevatorProjectDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvValue;

  private ItemElevatorProjectDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIndex, @NonNull TextView tvProjectName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvProjectName = tvProjectName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemElevatorProjectDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach, so the caller gets a detached root
    // to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemElevatorProjectDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true the inflater would hand back the parent instead of the root, so the flag is
    // false here and the root is added by hand.
    View root = inflater.inflate(R.layout.item_elevator_project_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemElevatorProjectDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when more than one is missing. A wrong type
      // throws a ClassCastException at the assignment.
      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // All three views exist at this point. Only a root that is not a LinearLayout can still
      // fail, with ClassCastException.
      return new ItemElevatorProjectDetailsBinding((LinearLayout) rootView, tvIndex, tvProjectName,
          tvValue);
    }
    // A missing tv_project_name, for example, produces a message ending in id/tv_project_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
