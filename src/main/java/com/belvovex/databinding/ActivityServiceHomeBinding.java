/*
 * Binds the service-home layout: a FrameLayout content area and a RadioGroup with four
 * RadioButtons, all under a LinearLayout root. Both inflate methods end in bind, which looks up
 * the six children in a fixed order. bind stops at the first missing one and throws a
 * NullPointerException naming its ID. The fields are final, so a binding always refers to the same
 * views it was built with.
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

public final class ActivityServiceHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final RadioButton rbData;

  @NonNull
  public final RadioButton rbMessage;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbService;

  @NonNull
  public final RadioGroup rgMaintain;

  /**
   * Private, so only bind, after its null checks, can create an instance.
   */
  private ActivityServiceHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull RadioButton rbData,
      @NonNull RadioButton rbMessage, @NonNull RadioButton rbMine, @NonNull RadioButton rbService,
      @NonNull RadioGroup rgMaintain) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.rbData = rbData;
    this.rbMessage = rbMessage;
    this.rbMine = rbMine;
    this.rbService = rbService;
    this.rgMaintain = rgMaintain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_home, parent, false);
    // A null parent with attachToParent true throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path can name the missing view.
    int id;
    // Lookups run frame_content, rb_data, rb_message, rb_mine, rb_service, then rg_maintain. The
    // first null breaks out of the block, so later IDs are never checked. For example, if
    // rb_message is missing, the message names rb_message even when rg_maintain is missing too.
    missingId: {
      id = R.id.frame_content;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.rb_data;
      RadioButton rbData = rootView.findViewById(id);
      if (rbData == null) {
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

      id = R.id.rb_service;
      RadioButton rbService = rootView.findViewById(id);
      if (rbService == null) {
        break missingId;
      }

      id = R.id.rg_maintain;
      RadioGroup rgMaintain = rootView.findViewById(id);
      if (rgMaintain == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityServiceHomeBinding((LinearLayout) rootView, frameContent, rbData,
          rbMessage, rbMine, rbService, rgMaintain);
    }
    // Turns the ID into its resource name for the message; an unknown ID makes getResourceName
    // throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
