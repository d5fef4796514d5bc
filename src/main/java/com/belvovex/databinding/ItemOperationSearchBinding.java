/*
 * Holds typed references to the views of the item_operation_search layout: a LinearLayout root and
 * four text views. The inflate overloads produce the root, and bind locates the four children and
 * calls the private constructor only when all are present. Any missing child stops bind with a
 * NullPointerException that names its resource.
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

public final class ItemOperationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvElevatorNum;

  @NonNull
  public final TextView tvGradle;

  @NonNull
  public final TextView tvMaintainName;

  @NonNull
  public final TextView tvProjectName;

  private ItemOperationSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvElevatorNum, @NonNull TextView tvGradle,
      @NonNull TextView tvMaintainName, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.tvElevatorNum = tvElevatorNum;
    this.tvGradle = tvGradle;
    this.tvMaintainName = tvMaintainName;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root passed into bind, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemOperationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root carries no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout parameters here; addView below attaches and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_operation_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationSearchBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // Each lookup searches rootView and its descendants; if, say, only tv_maintain_name is
      // missing, the first two succeed and id is R.id.tv_maintain_name when the block exits.
      id = R.id.tv_elevator_num;
      TextView tvElevatorNum = rootView.findViewById(id);
      if (tvElevatorNum == null) {
        break missingId;
      }

      id = R.id.tv_gradle;
      TextView tvGradle = rootView.findViewById(id);
      if (tvGradle == null) {
        break missingId;
      }

      id = R.id.tv_maintain_name;
      TextView tvMaintainName = rootView.findViewById(id);
      if (tvMaintainName == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // The cast follows all four lookups, so a missing view is reported before a wrong root type
      // would throw ClassCastException.
      return new ItemOperationSearchBinding((LinearLayout) rootView, tvElevatorNum, tvGradle,
          tvMaintainName, tvProjectName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
