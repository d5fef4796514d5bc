/*
 * Holds typed references to the views of the item_maintain_two layout: a FrameLayout root, an
 * image, a text view and a plain View. The inflate overloads only produce the root view, and bind
 * finds the three children and builds the instance. A missing child makes bind throw instead of
 * returning a partly filled binding.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

public final class ItemMaintainTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final View viewBottom;

  private ItemMaintainTwoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgPic,
      @NonNull TextView tvAttribute, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.imgPic = imgPic;
    this.tvAttribute = tvAttribute;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root handed to bind, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static ItemMaintainTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintainTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens in addView below, which
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_maintain_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintainTwoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // Lookups run image first, then text, then the bottom View, and the first null one stops the
      // block.
      id = R.id.img_pic;
      ImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.tv_attribute;
      TextView tvAttribute = rootView.findViewById(id);
      if (tvAttribute == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // Casting after the lookups means a root that is not a FrameLayout is caught only once all
      // three children have been found.
      return new ItemMaintainTwoBinding((FrameLayout) rootView, imgPic, tvAttribute, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
