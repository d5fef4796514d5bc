/*
 * Binds the activity_elevator_operation layout: a LinearLayout root holding an ImageView, an
 * included sub-layout and a TextView. bind resolves these in that order. It wraps the include in
 * IncludeElevatorOperationBinding before checking the last view. The method returns a holder of
 * all three, or throws naming the first missing id. The inflate overloads only create the tree,
 * optionally add it to a parent, and delegate to bind.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

public final class ActivityElevatorOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final IncludeElevatorOperationBinding includeElevatorOperation;

  @NonNull
  public final TextView tvSubmit;

  private ActivityElevatorOperationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSign, @NonNull IncludeElevatorOperationBinding includeElevatorOperation,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.imgSign = imgSign;
    this.includeElevatorOperation = includeElevatorOperation;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElevatorOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElevatorOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; addView below performs the
    // attachment only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_elevator_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElevatorOperationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id tracks the current lookup so the code after the block can report which view was absent;
    // for example, a missing img_sign exits on the first check with id equal to R.id.img_sign.
    missingId: {
      id = R.id.img_sign;
      ImageView imgSign = rootView.findViewById(id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.include_elevator_operation;
      // Fetched as a plain View because it is the root of an included layout, bound on the
      // following step.
      View includeElevatorOperation = rootView.findViewById(id);
      if (includeElevatorOperation == null) {
        break missingId;
      }
      // Runs before tv_submit is checked, so an exception from this nested bind escapes directly
      // without the missing-id message.
      IncludeElevatorOperationBinding binding_includeElevatorOperation = IncludeElevatorOperationBinding.bind(includeElevatorOperation);

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ActivityElevatorOperationBinding((LinearLayout) rootView, imgSign,
          binding_includeElevatorOperation, tvSubmit);
    }
    // Only a break reaches here, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
