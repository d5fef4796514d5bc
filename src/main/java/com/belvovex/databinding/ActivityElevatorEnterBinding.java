/*
 * Binds the activity_elevator_enter layout, a RelativeLayout root holding two EditText fields and
 * one TextView. inflate builds the view tree, adds it to a parent only when asked, and passes it
 * to bind. bind looks up each child by id in a fixed order. It then either returns a binding that
 * holds all of them or throws, naming the first id it could not find. The binding only keeps these
 * view references and holds no other state.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

public final class ActivityElevatorEnterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final TextView tvConfirm;

  private ActivityElevatorEnterBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etNumber, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etNumber = etNumber;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElevatorEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElevatorEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed while attach is false, so the inflated root gets layout params
    // suited to that parent even when it is never added to it.
    View root = inflater.inflate(R.layout.activity_elevator_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElevatorEnterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id before the null check, so a break leaves id pointing at the view
    // that was missing; for example, if et_code is found but et_number is not, id holds
    // R.id.et_number when the block exits.
    missingId: {
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new ActivityElevatorEnterBinding((RelativeLayout) rootView, etCode, etNumber,
          tvConfirm);
    }
    // Reached only through a break, and turns the numeric id into its resource name so the
    // exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
