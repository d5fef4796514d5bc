/*
 * Binds the activity_forget_password layout: a FrameLayout root with twelve named children. These
 * are a checkbox, three EditText fields, a back ImageButton, two LinearLayouts, an appcompat
 * Toolbar, three TextViews and a plain View. inflate creates the tree, optionally adds it to a
 * parent, and passes it to bind. bind resolves every child by id in declaration order and returns
 * one holder of final references. Binding stops at the first child that is absent and throws a
 * NullPointerException naming that id, so a successful binding always has all twelve views.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbClause;

  @NonNull
  public final EditText etGetCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llGetCode;

  /**
   * This is the androidx appcompat Toolbar, so a framework android.widget.Toolbar with this id
   * would not match the cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed only as View, so callers need a cast to use anything beyond the base View methods.
   */
  @NonNull
  public final View viewGetCode;

  /**
   * Private, so instances are created only by bind after every lookup has succeeded.
   */
  private ActivityForgetPasswordBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbClause,
      @NonNull EditText etGetCode, @NonNull EditText etPassword, @NonNull EditText etPhoneNumber,
      @NonNull ImageButton imgBtnBack, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout llGetCode, @NonNull Toolbar toolbar, @NonNull TextView tvClause,
      @NonNull TextView tvGetCode, @NonNull TextView tvSubmit, @NonNull View viewGetCode) {
    this.rootView = rootView;
    this.cbClause = cbClause;
    this.etGetCode = etGetCode;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.imgBtnBack = imgBtnBack;
    this.linearLayout = linearLayout;
    this.llGetCode = llGetCode;
    this.toolbar = toolbar;
    this.tvClause = tvClause;
    this.tvGetCode = tvGetCode;
    this.tvSubmit = tvSubmit;
    this.viewGetCode = viewGetCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment is done by addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Twelve lookups run from cb_clause through view_get_code in the order below; for example, if
    // every view up to et_password exists but et_phone_number does not, the block exits at the
    // fourth check with id equal to R.id.et_phone_number, and the later lookups never run.
    missingId: {
      id = R.id.cb_clause;
      CheckBox cbClause = rootView.findViewById(id);
      if (cbClause == null) {
        break missingId;
      }

      id = R.id.et_get_code;
      EditText etGetCode = rootView.findViewById(id);
      if (etGetCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      // The id linearLayout shares its spelling with the widget type; the field keeps that name as
      // given.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_get_code;
      LinearLayout llGetCode = rootView.findViewById(id);
      if (llGetCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_clause;
      TextView tvClause = rootView.findViewById(id);
      if (tvClause == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_get_code;
      // Looked up as a plain View, so any widget type with this id is accepted.
      View viewGetCode = rootView.findViewById(id);
      if (viewGetCode == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; all the View-typed ones would
      // still compile if swapped, and even same-typed ones such as the three EditText fields could
      // be swapped silently.
      return new ActivityForgetPasswordBinding((FrameLayout) rootView, cbClause, etGetCode,
          etPassword, etPhoneNumber, imgBtnBack, linearLayout, llGetCode, toolbar, tvClause,
          tvGetCode, tvSubmit, viewGetCode);
    }
    // Reached only through a break; the resource name makes the exception identify which of the
    // twelve views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
