/*
 * Holds direct references to the eleven child views of the repair-details layout, so callers do
 * not have to look them up. A caller either inflates the layout through one of the inflate methods
 * or passes an already inflated view to bind. Both paths end in bind, which finds each required
 * child by ID in a fixed order and stops at the first one that is absent. All fields are final and
 * are set once in the private constructor, and getRoot returns the same LinearLayout that bind
 * received.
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

public final class ActivityRepairDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddImg;

  @NonNull
  public final ImageView imgMaintainSign;

  @NonNull
  public final ImageView imgSafeSign;

  @NonNull
  public final LinearLayout llSafe;

  @NonNull
  public final LinearLayout llSubmitImg;

  @NonNull
  public final TextView tvElevatorNum;

  @NonNull
  public final TextView tvFaultDeal;

  @NonNull
  public final TextView tvFaultDescribe;

  @NonNull
  public final TextView tvPartChange;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private ActivityRepairDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAddImg,
      @NonNull ImageView imgMaintainSign, @NonNull ImageView imgSafeSign,
      @NonNull LinearLayout llSafe, @NonNull LinearLayout llSubmitImg,
      @NonNull TextView tvElevatorNum, @NonNull TextView tvFaultDeal,
      @NonNull TextView tvFaultDescribe, @NonNull TextView tvPartChange, @NonNull TextView tvRemark,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.imgAddImg = imgAddImg;
    this.imgMaintainSign = imgMaintainSign;
    this.imgSafeSign = imgSafeSign;
    this.llSafe = llSafe;
    this.llSubmitImg = llSubmitImg;
    this.tvElevatorNum = tvElevatorNum;
    this.tvFaultDeal = tvFaultDeal;
    this.tvFaultDescribe = tvFaultDescribe;
    this.tvPartChange = tvPartChange;
    this.tvRemark = tvRemark;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can still use the parent to build the
    // root's layout parameters while this method decides on its own whether to attach.
    View root = inflater.inflate(R.layout.activity_repair_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that after a break it still names the view that
    // was missing.
    int id;
    // Each lookup breaks out of this labeled block on the first null, which skips the constructor,
    // and views after that are never searched. For example, if tv_fault_deal is absent, id stays
    // at R.id.tv_fault_deal and the message names only that view, even when tv_remark is also
    // missing.
    missingId: {
      id = R.id.img_add_img;
      ImageView imgAddImg = rootView.findViewById(id);
      if (imgAddImg == null) {
        break missingId;
      }

      id = R.id.img_maintain_sign;
      ImageView imgMaintainSign = rootView.findViewById(id);
      if (imgMaintainSign == null) {
        break missingId;
      }

      id = R.id.img_safe_sign;
      ImageView imgSafeSign = rootView.findViewById(id);
      if (imgSafeSign == null) {
        break missingId;
      }

      id = R.id.ll_safe;
      LinearLayout llSafe = rootView.findViewById(id);
      if (llSafe == null) {
        break missingId;
      }

      id = R.id.ll_submit_img;
      LinearLayout llSubmitImg = rootView.findViewById(id);
      if (llSubmitImg == null) {
        break missingId;
      }

      id = R.id.tv_elevator_num;
      TextView tvElevatorNum = rootView.findViewById(id);
      if (tvElevatorNum == null) {
        break missingId;
      }

      id = R.id.tv_fault_deal;
      TextView tvFaultDeal = rootView.findViewById(id);
      if (tvFaultDeal == null) {
        break missingId;
      }

      id = R.id.tv_fault_describe;
      TextView tvFaultDescribe = rootView.findViewById(id);
      if (tvFaultDescribe == null) {
        break missingId;
      }

      id = R.id.tv_part_change;
      TextView tvPartChange = rootView.findViewById(id);
      if (tvPartChange == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout, and any other root type throws
      // ClassCastException here.
      return new ActivityRepairDetailsBinding((LinearLayout) rootView, imgAddImg, imgMaintainSign,
          imgSafeSign, llSafe, llSubmitImg, tvElevatorNum, tvFaultDeal, tvFaultDescribe,
          tvPartChange, tvRemark, tvSubmit);
    }
    // Turns the numeric ID into its full resource name for a readable message;
    // Resources.getResourceName throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
