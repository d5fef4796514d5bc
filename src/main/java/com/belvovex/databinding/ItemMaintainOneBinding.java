/*
 * Holds typed references to the views of the item_maintain_one layout: its FrameLayout root and
 * four child views, each found once by id. The one-argument inflate calls the three-argument one,
 * which inflates the layout and hands the result to bind. Only bind calls the private constructor,
 * and only after all four lookups return non-null. Callers then read the public final fields
 * directly, and no lookup is repeated.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

public final class ItemMaintainOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments, so this field
   * and getRoot() return one view.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageButton imgSelect;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final View viewBottom;

  private ItemMaintainOneBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageButton imgSelect, @NonNull TextView tvAttribute, @NonNull TextView tvClaim,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.imgSelect = imgSelect;
    this.tvAttribute = tvAttribute;
    this.tvClaim = tvClaim;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintainOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, and the
    // returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintainOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so a given parent only supplies layout parameters and
    // addView below does the attaching; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.item_maintain_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintainOneBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing child can be reported.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.img_select;
      ImageButton imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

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

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemMaintainOneBinding((FrameLayout) rootView, flRoot, imgSelect, tvAttribute,
          tvClaim, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view, in lookup order, is named, e.g. "com.belvovex:id/tv_claim".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
