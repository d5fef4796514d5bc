/*
 * Holds typed references to the views of the fragment_data layout, whose root is a
 * NestedScrollView containing a toolbar, two grid layouts, three linear layouts and five number
 * text views. A caller creates it through inflate, which inflates the layout and delegates to
 * bind, or calls bind directly on a tree it already has. bind checks the eleven children one after
 * another and builds the binding only after all are found, so a returned binding never holds a
 * null field.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

/**
 * The binding keeps no state beyond the view references, so creating a second binding on the same
 * tree yields references to the same views.
 */
public final class FragmentDataBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GridLayout gridFault;

  @NonNull
  public final GridLayout gridTrap;

  @NonNull
  public final LinearLayout llIotNumber;

  @NonNull
  public final LinearLayout llVideoNumber;

  @NonNull
  public final LinearLayout llVoiceNumber;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFaultNumber;

  @NonNull
  public final TextView tvIotNumber;

  @NonNull
  public final TextView tvNormalNumber;

  @NonNull
  public final TextView tvVideoNumber;

  @NonNull
  public final TextView tvVoiceNumber;

  private FragmentDataBinding(@NonNull NestedScrollView rootView, @NonNull GridLayout gridFault,
      @NonNull GridLayout gridTrap, @NonNull LinearLayout llIotNumber,
      @NonNull LinearLayout llVideoNumber, @NonNull LinearLayout llVoiceNumber,
      @NonNull Toolbar toolbar, @NonNull TextView tvFaultNumber, @NonNull TextView tvIotNumber,
      @NonNull TextView tvNormalNumber, @NonNull TextView tvVideoNumber,
      @NonNull TextView tvVoiceNumber) {
    this.rootView = rootView;
    this.gridFault = gridFault;
    this.gridTrap = gridTrap;
    this.llIotNumber = llIotNumber;
    this.llVideoNumber = llVideoNumber;
    this.llVoiceNumber = llVoiceNumber;
    this.toolbar = toolbar;
    this.tvFaultNumber = tvFaultNumber;
    this.tvIotNumber = tvIotNumber;
    this.tvNormalNumber = tvNormalNumber;
    this.tvVideoNumber = tvVideoNumber;
    this.tvVoiceNumber = tvVoiceNumber;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when no container is known; the root then carries no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_data, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.grid_fault;
      // findViewById searches the root and all its descendants, so each child may sit at any depth
      // inside the scroll view, but only the first match for an id is kept.
      GridLayout gridFault = rootView.findViewById(id);
      if (gridFault == null) {
        break missingId;
      }

      id = R.id.grid_trap;
      GridLayout gridTrap = rootView.findViewById(id);
      if (gridTrap == null) {
        break missingId;
      }

      id = R.id.ll_iot_number;
      LinearLayout llIotNumber = rootView.findViewById(id);
      if (llIotNumber == null) {
        break missingId;
      }

      id = R.id.ll_video_number;
      LinearLayout llVideoNumber = rootView.findViewById(id);
      if (llVideoNumber == null) {
        break missingId;
      }

      id = R.id.ll_voice_number;
      LinearLayout llVoiceNumber = rootView.findViewById(id);
      if (llVoiceNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_fault_number;
      TextView tvFaultNumber = rootView.findViewById(id);
      if (tvFaultNumber == null) {
        break missingId;
      }

      id = R.id.tv_iot_number;
      TextView tvIotNumber = rootView.findViewById(id);
      if (tvIotNumber == null) {
        break missingId;
      }

      id = R.id.tv_normal_number;
      TextView tvNormalNumber = rootView.findViewById(id);
      if (tvNormalNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_number;
      TextView tvVideoNumber = rootView.findViewById(id);
      if (tvVideoNumber == null) {
        break missingId;
      }

      id = R.id.tv_voice_number;
      TextView tvVoiceNumber = rootView.findViewById(id);
      if (tvVoiceNumber == null) {
        break missingId;
      }

      // The root cast happens last, so a tree whose top element is not a NestedScrollView throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new FragmentDataBinding((NestedScrollView) rootView, gridFault, gridTrap, llIotNumber,
          llVideoNumber, llVoiceNumber, toolbar, tvFaultNumber, tvIotNumber, tvNormalNumber,
          tvVideoNumber, tvVoiceNumber);
    }
    // Resolves the numeric id to its full resource name for the message; for example, a missing
    // tv_voice_number view produces a message ending in id/tv_voice_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
