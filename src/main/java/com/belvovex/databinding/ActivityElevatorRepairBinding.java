/*
 * Binds the activity_elevator_repair layout, a LinearLayout root holding a MagicIndicator from the
 * MagicIndicator library and a ViewPager. bind finds the indicator first and then the pager,
 * returning both in one holder, or throws with the first missing id's name. Pairing the indicator
 * with the pager is left to the caller.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belvovex.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityElevatorRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private ActivityElevatorRepairBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityElevatorRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityElevatorRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that addView below is the only place attachment happens; attachToParent
    // true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_elevator_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityElevatorRepairBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The indicator is checked first; if it is missing, the pager is never looked up and id
      // stays at R.id.magic_indicator.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findViewById returns the found view typed as ViewPager; a view with this id of another
      // type would fail with ClassCastException.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which is what the NonNull fields rely
      // on.
      return new ActivityElevatorRepairBinding((LinearLayout) rootView, magicIndicator, viewPager);
    }
    // Resolves id to its resource name for the exception text; id is whichever lookup broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
