/*
 * Binds the dialog_ymd_date_picker layout, exposing its FrameLayout root, a DatePicker, a title
 * text view, and cancel and confirm text views. Control flows from either inflate overload into
 * bind, which performs one findViewById per child. It constructs the binding only when all four
 * lookups succeed; otherwise it reports the first id that came back null.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

/**
 * Instances are immutable: every field is final and set once by the private constructor, so a
 * binding stays tied to the view tree it was built from.
 */
public final class DialogYmdDatePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TextView ddsTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogYmdDatePickerBinding(@NonNull FrameLayout rootView,
      @NonNull DatePicker datePicker, @NonNull TextView ddsTitle, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.ddsTitle = ddsTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYmdDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYmdDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the returned view is the
    // layout's root. Attaching through the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_ymd_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYmdDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.date_picker;
      DatePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dds_title;
      TextView ddsTitle = rootView.findViewById(id);
      if (ddsTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogYmdDatePickerBinding((FrameLayout) rootView, datePicker, ddsTitle, tvCancel,
          tvConfirm);
    }
    // Lookups run in field order, so if both tv_cancel and tv_confirm are absent the message names
    // tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
