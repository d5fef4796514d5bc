/*
 * Maps the fragment_general layout onto typed fields: a LinearLayout root, a Banner view from the
 * com.youth.banner library, a toolbar and three text views. inflate inflates the layout detached,
 * optionally adds it to the given parent, and hands it to bind. bind resolves each child by id in
 * a fixed order and throws on the first one that is missing.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;
import com.youth.banner.Banner;

public final class FragmentGeneralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's Banner, so the layout element with this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvElevatorInfo;

  @NonNull
  public final TextView tvElevatorReportRepair;

  private FragmentGeneralBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull Toolbar toolbar, @NonNull TextView tvComplaint, @NonNull TextView tvElevatorInfo,
      @NonNull TextView tvElevatorReportRepair) {
    this.rootView = rootView;
    this.banner = banner;
    this.toolbar = toolbar;
    this.tvComplaint = tvComplaint;
    this.tvElevatorInfo = tvElevatorInfo;
    this.tvElevatorReportRepair = tvElevatorReportRepair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the value returned is this layout's root, which bind
    // needs both as the tree to search and as the binding's root.
    View root = inflater.inflate(R.layout.fragment_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_complaint;
      TextView tvComplaint = rootView.findViewById(id);
      if (tvComplaint == null) {
        break missingId;
      }

      id = R.id.tv_elevator_info;
      TextView tvElevatorInfo = rootView.findViewById(id);
      if (tvElevatorInfo == null) {
        break missingId;
      }

      id = R.id.tv_elevator_report_repair;
      TextView tvElevatorReportRepair = rootView.findViewById(id);
      if (tvElevatorReportRepair == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must be a LinearLayout for the
      // cast to succeed.
      return new FragmentGeneralBinding((LinearLayout) rootView, banner, toolbar, tvComplaint,
          tvElevatorInfo, tvElevatorReportRepair);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
