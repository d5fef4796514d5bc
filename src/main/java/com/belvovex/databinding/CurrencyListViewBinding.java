/*
 * Binds the list layout whose root is a SmartRefreshLayout from the scwang refresh library
 * wrapping one RecyclerView. bind looks up only recycler_view and throws a NullPointerException
 * naming it if it is absent. The smartRefreshLayout field and getRoot return the same object. Both
 * inflate methods end in bind.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CurrencyListViewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private CurrencyListViewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.currency_list_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyListViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so the error message can name it.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is made for this field, because it is the root itself, so smartRefreshLayout and
      // getRoot() refer to one object. A root that is not a SmartRefreshLayout throws
      // ClassCastException here, before the constructor runs.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new CurrencyListViewBinding((SmartRefreshLayout) rootView, recyclerView,
          smartRefreshLayout);
    }
    // Resolves the ID to its resource name; an unknown ID throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
