/*
 * Binds the tourist-home layout: a FrameLayout content area and a RadioGroup with three
 * RadioButtons under a LinearLayout root. It uses the same IDs frame_content, rb_message, rb_mine
 * and rg_maintain as the service-home binding, but has rb_home in place of rb_data and rb_service.
 * bind finds the five children in a fixed order and throws a NullPointerException naming the first
 * missing ID. Both inflate methods go through bind.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

public final class ActivityTouristHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbMessage;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioGroup rgMaintain;

  /**
   * Private, so only bind, once every lookup has succeeded, constructs an instance.
   */
  private ActivityTouristHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull RadioButton rbHome,
      @NonNull RadioButton rbMessage, @NonNull RadioButton rbMine,
      @NonNull RadioGroup rgMaintain) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.rbHome = rbHome;
    this.rbMessage = rbMessage;
    this.rbMine = rbMine;
    this.rgMaintain = rgMaintain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouristHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouristHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tourist_home, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouristHomeBinding bind(@NonNull View rootView) {
    // Tracks the ID in progress so a failed lookup can be reported by name.
    int id;
    // Lookups run frame_content, rb_home, rb_message, rb_mine, then rg_maintain. The first null
    // leaves the block, so, for example, a missing rb_home is reported even if rg_maintain is also
    // absent.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.rb_home;
      RadioButton rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      id = R.id.rb_message;
      RadioButton rbMessage = rootView.findViewById(id);
      if (rbMessage == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = rootView.findViewById(id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rg_maintain;
      RadioGroup rgMaintain = rootView.findViewById(id);
      if (rgMaintain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityTouristHomeBinding((LinearLayout) rootView, frameContent, rbHome, rbMessage,
          rbMine, rgMaintain);
    }
    // Turns the ID into its resource name; an unknown ID throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
