/*
 * Binds the include_video_control layout, a LinearLayout with three CheckTextButtons and a
 * net-speed TextView, to typed fields. inflate builds the view tree and hands it to bind. bind
 * resolves each id below the root and throws if any is absent, so a returned holder never carries
 * a null view.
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
import com.videogo.widget.CheckTextButton;

public final class IncludeVideoControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckTextButton btnFullscreen;

  @NonNull
  public final CheckTextButton btnStartOrStop;

  @NonNull
  public final CheckTextButton btnVoice;

  @NonNull
  public final TextView tvNetSpeed;

  private IncludeVideoControlBinding(@NonNull LinearLayout rootView,
      @NonNull CheckTextButton btnFullscreen, @NonNull CheckTextButton btnStartOrStop,
      @NonNull CheckTextButton btnVoice, @NonNull TextView tvNetSpeed) {
    this.rootView = rootView;
    this.btnFullscreen = btnFullscreen;
    this.btnStartOrStop = btnStartOrStop;
    this.btnVoice = btnVoice;
    this.tvNetSpeed = tvNetSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, which leaves the caller to add getRoot
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root itself, and
    // attaching is done by hand afterwards. A true flag with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when more than one is missing. A wrong view
      // type throws a ClassCastException at the assignment.
      id = R.id.btn_fullscreen;
      // findViewById checks the root and then its descendants at any depth. If two views share an
      // id, the first one met in that search is used.
      CheckTextButton btnFullscreen = rootView.findViewById(id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_start_or_stop;
      CheckTextButton btnStartOrStop = rootView.findViewById(id);
      if (btnStartOrStop == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      CheckTextButton btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.tv_net_speed;
      TextView tvNetSpeed = rootView.findViewById(id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast fails with ClassCastException if the
      // layout root is not a LinearLayout.
      return new IncludeVideoControlBinding((LinearLayout) rootView, btnFullscreen, btnStartOrStop,
          btnVoice, tvNetSpeed);
    }
    // getResourceName gives the qualified name, so a missing voice button is reported with a name
    // ending in id/btn_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
