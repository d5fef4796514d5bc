/*
 * Binds the activity_elevator_info layout, a LinearLayout root that contains an included
 * sub-layout and a TextView. bind first finds the include's root view and binds it with
 * IncludeElevatorInfoBinding. It then finds tv_complaint and returns a binding holding the nested
 * binding and the TextView. If any lookup fails, it throws with the missing id's resource name.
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

public final class ActivityElevatorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeElevatorInfoBinding includeElevatorInfo;

  @NonNull
  public final TextView tvComplaint;

  private ActivityElevatorInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeElevatorInfoBinding includeElevatorInfo, @NonNull TextView tvComplaint) {
    this.rootView = rootView;
    this.includeElevatorInfo = includeElevatorInfo;
    this.tvComplaint = tvComplaint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElevatorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElevatorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_elevator_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElevatorInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.include_elevator_info;
      // The include is located as a plain View because its children are bound separately by the
      // nested binding on the next step.
      View includeElevatorInfo = rootView.findViewById(id);
      if (includeElevatorInfo == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates out unchanged and does not go through
      // the missing-id message below; it also runs before tv_complaint is checked.
      IncludeElevatorInfoBinding binding_includeElevatorInfo = IncludeElevatorInfoBinding.bind(includeElevatorInfo);

      id = R.id.tv_complaint;
      // Searched from the outer root, so tv_complaint must lie outside or inside the include but
      // be reachable from rootView.
      TextView tvComplaint = rootView.findViewById(id);
      if (tvComplaint == null) {
        break missingId;
      }

      return new ActivityElevatorInfoBinding((LinearLayout) rootView, binding_includeElevatorInfo,
          tvComplaint);
    }
    // Converts the id left by the failing step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
