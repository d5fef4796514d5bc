/*
 * Binds the item_maintain_normal layout: a FrameLayout root that is also exposed as flRoot, four
 * TextViews and a plain View at view_bottom. The inflate methods build the tree and hand it to
 * bind. bind casts the root first, then finds the five children in order and throws for the first
 * one absent. The returned holder has every field non-null.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

public final class ItemMaintainNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout object as rootView, so flRoot and getRoot return one view.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvInputData;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewBottom;

  private ItemMaintainNormalBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull TextView tvAttribute, @NonNull TextView tvClaim, @NonNull TextView tvInputData,
      @NonNull TextView tvStatus, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.tvAttribute = tvAttribute;
    this.tvClaim = tvClaim;
    this.tvInputData = tvInputData;
    this.tvStatus = tvStatus;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintainNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintainNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so that bind gets the root rather than the parent.
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_maintain_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintainNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a FrameLayout throws ClassCastException
      // ahead of any missing-view check.
      FrameLayout flRoot = (FrameLayout) rootView;

      // The lookup order decides which id is reported when more than one is missing. A wrong type
      // throws a ClassCastException at the assignment.
      id = R.id.tv_attribute;
      TextView tvAttribute = rootView.findViewById(id);
      if (tvAttribute == null) {
        break missingId;
      }

      id = R.id.tv_claim;
      TextView tvClaim = rootView.findViewById(id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tv_input_data;
      TextView tvInputData = rootView.findViewById(id);
      if (tvInputData == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Declared as View, so a view of any type with this id is accepted. Only its absence
      // fails.
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The same cast already succeeded above, so this constructor call cannot fail.
      return new ItemMaintainNormalBinding((FrameLayout) rootView, flRoot, tvAttribute, tvClaim,
          tvInputData, tvStatus, viewBottom);
    }
    // For example, if only view_bottom is missing, the four TextView lookups pass and the message
    // ends in id/view_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
