/*
 * Wraps the include_video_player layout, whose FrameLayout root also serves as the flControl
 * field, together with a start image, an error tip and a VideoLoadingText. bind checks the three
 * children in order and throws on the first one missing. The inflate methods only build the tree
 * and pass it to bind.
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
import com.belvovex.widget.VideoLoadingText;

public final class IncludeVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView and getRoot, not to a child.
   */
  @NonNull
  public final FrameLayout flControl;

  @NonNull
  public final ImageView imgVideoStart;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final VideoLoadingText videoLoading;

  private IncludeVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flControl, @NonNull ImageView imgVideoStart,
      @NonNull TextView tvErrorTip, @NonNull VideoLoadingText videoLoading) {
    this.rootView = rootView;
    this.flControl = flControl;
    this.imgVideoStart = imgVideoStart;
    this.tvErrorTip = tvErrorTip;
    this.videoLoading = videoLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, then adds it to the
    // parent only when asked. In that case parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if all children exist. The later cast in the constructor call then
      // cannot fail.
      FrameLayout flControl = (FrameLayout) rootView;

      // The lookup order decides which id is reported when more than one is missing. A wrong type
      // throws a ClassCastException at the assignment.
      id = R.id.img_video_start;
      ImageView imgVideoStart = rootView.findViewById(id);
      if (imgVideoStart == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = rootView.findViewById(id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.video_loading;
      VideoLoadingText videoLoading = rootView.findViewById(id);
      if (videoLoading == null) {
        break missingId;
      }

      return new IncludeVideoPlayerBinding((FrameLayout) rootView, flControl, imgVideoStart,
          tvErrorTip, videoLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
