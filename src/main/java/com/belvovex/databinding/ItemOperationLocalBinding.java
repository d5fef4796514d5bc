/*
 * Holds typed references to the views of the item_operation_local layout: a LinearLayout root and
 * two text views. The three-argument inflate is where the layout is actually inflated, and bind is
 * where the children are found and the instance is built. An absent child makes bind throw rather
 * than return.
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

public final class ItemOperationLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvElevatorNum;

  @NonNull
  public final TextView tvSubmitOperation;

  private ItemOperationLocalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvElevatorNum, @NonNull TextView tvSubmitOperation) {
    this.rootView = rootView;
    this.tvElevatorNum = tvElevatorNum;
    this.tvSubmitOperation = tvSubmitOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind was given, exposed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemOperationLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperationLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below; calling with attachToParent true and a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_operation_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperationLocalBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // Lookups follow a fixed order, tv_elevator_num then tv_submit_operation, and the first one
      // missing decides the reported id.
      id = R.id.tv_elevator_num;
      TextView tvElevatorNum = rootView.findViewById(id);
      if (tvElevatorNum == null) {
        break missingId;
      }

      id = R.id.tv_submit_operation;
      TextView tvSubmitOperation = rootView.findViewById(id);
      if (tvSubmitOperation == null) {
        break missingId;
      }

      // Only reached when both views were found; the LinearLayout cast can still throw
      // ClassCastException for a different root type.
      return new ItemOperationLocalBinding((LinearLayout) rootView, tvElevatorNum,
          tvSubmitOperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
