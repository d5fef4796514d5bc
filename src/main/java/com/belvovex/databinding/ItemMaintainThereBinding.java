/*
 * Holds typed references to the views of the item_maintain_there layout: its FrameLayout root, two
 * text views and a plain View. Inflating goes through the three-argument inflate into bind, and
 * bind builds an instance only when all three children are found. Otherwise it throws and no
 * binding is returned.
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

public final class ItemMaintainThereBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final TextView tvInputData;

  @NonNull
  public final View viewBottom;

  private ItemMaintainThereBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAttribute,
      @NonNull TextView tvInputData, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.tvAttribute = tvAttribute;
    this.tvInputData = tvInputData;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same view that was passed to bind, exposed as FrameLayout instead of plain View.
    return rootView;
  }

  @NonNull
  public static ItemMaintainThereBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaintainThereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so only the explicit addView attaches; a
    // null parent with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.item_maintain_there, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaintainThereBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's id.
    int id;
    missingId: {
      // If tv_attribute and tv_input_data are both absent, the block exits on the first check with
      // id still R.id.tv_attribute, so only that name appears in the message.
      id = R.id.tv_attribute;
      TextView tvAttribute = rootView.findViewById(id);
      if (tvAttribute == null) {
        break missingId;
      }

      id = R.id.tv_input_data;
      TextView tvInputData = rootView.findViewById(id);
      if (tvInputData == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The FrameLayout cast is reached only after all three lookups pass, so a wrong root type
      // surfaces as ClassCastException only when no child is missing.
      return new ItemMaintainThereBinding((FrameLayout) rootView, tvAttribute, tvInputData,
          viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
