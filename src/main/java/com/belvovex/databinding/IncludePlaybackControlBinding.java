/*
 * Gives typed access to the views of the include_playback_control layout, a LinearLayout holding
 * two CheckTextButtons, a SeekBar and three TextViews. Both inflate methods funnel into bind,
 * which looks up each child by id and either builds the holder or throws, so an instance exists
 * only when every view was found. The view fields are fixed at construction, and getRoot hands
 * back the same LinearLayout that bind was given.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;
import com.videogo.widget.CheckTextButton;

public final class IncludePlaybackControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is public and final and is set once by the private constructor, so callers
   * read the views directly but cannot replace them.
   */
  @NonNull
  public final CheckTextButton btnStartOrStop;

  @NonNull
  public final CheckTextButton btnVoice;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvPlaySpeed;

  @NonNull
  public final TextView tvPlayTime;

  private IncludePlaybackControlBinding(@NonNull LinearLayout rootView,
      @NonNull CheckTextButton btnStartOrStop, @NonNull CheckTextButton btnVoice,
      @NonNull SeekBar seekBar, @NonNull TextView tvAllTime, @NonNull TextView tvPlaySpeed,
      @NonNull TextView tvPlayTime) {
    this.rootView = rootView;
    this.btnStartOrStop = btnStartOrStop;
    this.btnVoice = btnVoice;
    this.seekBar = seekBar;
    this.tvAllTime = tvAllTime;
    this.tvPlaySpeed = tvPlaySpeed;
    this.tvPlayTime = tvPlayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlaybackControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so layout_
    // attributes on the root element are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlaybackControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here on purpose: with true the inflater would return the parent rather than
    // the new root, and bind would then search the wrong view. If attachToParent is true and
    // parent is null, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.include_playback_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlaybackControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Views are looked up in this order, so if several are missing, only the first one is named
      // in the exception. A view with the right id but the wrong type fails at its assignment
      // with a ClassCastException.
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

      id = R.id.seek_bar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView tvAllTime = rootView.findViewById(id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_play_speed;
      TextView tvPlaySpeed = rootView.findViewById(id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = rootView.findViewById(id);
      if (tvPlayTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all six
      // views were found.
      return new IncludePlaybackControlBinding((LinearLayout) rootView, btnStartOrStop, btnVoice,
          seekBar, tvAllTime, tvPlaySpeed, tvPlayTime);
    }
    // Turns the int id into its full resource name, so a missing seek bar gives a message ending
    // in id/seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
