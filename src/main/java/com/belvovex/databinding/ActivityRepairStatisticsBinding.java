/*
 * Wraps the repair-statistics layout, whose only recorded view is its LinearLayout root. The
 * inflate methods and bind all produce a binding that holds just that root, which getRoot returns.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

public final class ActivityRepairStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRepairStatisticsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters, and attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.activity_repair_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairStatisticsBinding bind(@NonNull View rootView) {
    // No child is looked up here, so there is no findViewById call to fail on a null root, and the
    // null is rejected explicitly instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new ActivityRepairStatisticsBinding((LinearLayout) rootView);
  }
}
