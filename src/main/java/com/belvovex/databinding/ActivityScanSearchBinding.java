/*
 * Gives typed access to the scan-search layout: an EditText, an ImageView and two TextViews under
 * a LinearLayout root. Inflating goes through inflate, which always ends in bind. bind looks up
 * the four children in declaration order and throws a NullPointerException that names the first
 * one missing. The finished binding keeps every view in a final field.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

public final class ActivityScanSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etElevatorNum;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  /**
   * Reachable only from bind, after every child has been found non-null.
   */
  private ActivityScanSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etElevatorNum,
      @NonNull ImageView imgScan, @NonNull TextView tvConfirm, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.etElevatorNum = etElevatorNum;
    this.imgScan = imgScan;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_search, parent, false);
    // Attaching happens here rather than inside the inflater; a null parent with attachToParent
    // true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanSearchBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the error path can report it.
    int id;
    // Breaking out of this block at the first null skips the return and falls through to the throw
    // below. If img_scan is missing, for example, id is R.id.img_scan, and tv_confirm and tv_tips
    // are never looked up.
    missingId: {
      id = R.id.et_elevator_num;
      EditText etElevatorNum = rootView.findViewById(id);
      if (etElevatorNum == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = rootView.findViewById(id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityScanSearchBinding((LinearLayout) rootView, etElevatorNum, imgScan,
          tvConfirm, tvTips);
    }
    // Turns the numeric ID into its resource name, such as "com.belvovex:id/tv_tips", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
