/*
 * Wraps the dialog_sign layout so callers get its root LinearLayout and four child views as typed
 * final fields instead of looking them up by id. Callers either inflate the layout through one of
 * the two inflate methods or hand an already inflated tree to bind. Both paths end in bind, which
 * finds each child once and either returns a filled binding or throws naming the first missing id.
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

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAutoSign;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvManualSign;

  @NonNull
  public final View viewLine;

  private DialogSignBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAutoSign,
      @NonNull TextView tvCancel, @NonNull TextView tvManualSign, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvAutoSign = tvAutoSign;
    this.tvCancel = tvCancel;
    this.tvManualSign = tvManualSign;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the parent only supplies layout
    // parameters. Attaching is done by hand below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_auto_sign;
      TextView tvAutoSign = rootView.findViewById(id);
      if (tvAutoSign == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_manual_sign;
      TextView tvManualSign = rootView.findViewById(id);
      if (tvManualSign == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Binding any other root throws
      // ClassCastException here, after every child has been found.
      return new DialogSignBinding((LinearLayout) rootView, tvAutoSign, tvCancel, tvManualSign,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
