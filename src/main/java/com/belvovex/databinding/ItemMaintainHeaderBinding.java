/*
 * Wraps the item_maintain_header layout, whose only exposed view is its LinearLayout root. The
 * inflate methods create the tree, and bind just checks and casts the root, so no child lookup can
 * fail.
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

import java.util.Objects;

public final class ItemMaintainHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMaintainHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaintainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_maintain_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintainHeaderBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView. A non-null root that
    // is not a LinearLayout throws ClassCastException on the next line.
    Objects.requireNonNull(rootView, "rootView");

    return new ItemMaintainHeaderBinding((LinearLayout) rootView);
  }
}
