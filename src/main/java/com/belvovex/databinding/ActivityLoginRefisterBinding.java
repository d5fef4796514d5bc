/*
 * Binds the activity_login_refister layout, a FrameLayout root with fourteen named children.
 * Compared with the forget-password layout binding, it adds an ImageView and two TextViews for the
 * forgot-password and operator actions, and it has no submit TextView. inflate builds the tree and
 * hands it to bind. bind resolves each child by id in a fixed order and returns a holder of final
 * references, or throws on the first absent id with its resource name. Each lookup is scoped to
 * the given root, so ids shared with other layouts do not interfere.
 */
package com.belvovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;

public final class ActivityLoginRefisterBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout; the other fields are the children found beneath it.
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

  /**
   * Unlike most fields here, this is an ImageView rather than a TextView or input, and bind looks
   * it up right after the back button.
   */
  @NonNull
  public final ImageView imgText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llGetCode;

  /**
   * The androidx appcompat Toolbar type; a framework Toolbar under this id would fail the cast in
   * bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClause;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOperator;

  /**
   * Held as a plain View, so callers must cast before using any subclass behaviour.
   */
  @NonNull
  public final View viewGetCode;

  /**
   * Private and reached only from bind, which guarantees all fourteen arguments are non-null.
   */
  private ActivityLoginRefisterBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbClause,
      @NonNull EditText etGetCode, @NonNull EditText etPassword, @NonNull EditText etPhoneNumber,
      @NonNull ImageButton imgBtnBack, @NonNull ImageView imgText,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llGetCode,
      @NonNull Toolbar toolbar, @NonNull TextView tvClause, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvGetCode, @NonNull TextView tvOperator, @NonNull View viewGetCode) {
    this.rootView = rootView;
    this.cbClause = cbClause;
    this.etGetCode = etGetCode;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.imgBtnBack = imgBtnBack;
    this.imgText = imgText;
    this.linearLayout = linearLayout;
    this.llGetCode = llGetCode;
    this.toolbar = toolbar;
    this.tvClause = tvClause;
    this.tvForgetPassword = tvForgetPassword;
    this.tvGetCode = tvGetCode;
    this.tvOperator = tvOperator;
    this.viewGetCode = viewGetCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginRefisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginRefisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attach stays false, and addView attaches
    // it when requested; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_login_refister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginRefisterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Fourteen lookups run in the order below, from cb_clause to view_get_code; for example, if
    // the first five are found but img_text is missing, the block exits at the sixth check with id
    // equal to R.id.img_text, and nothing after it is searched.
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

      id = R.id.img_text;
      ImageView imgText = rootView.findViewById(id);
      if (imgText == null) {
        break missingId;
      }

      // The id linearLayout uses the widget type's spelling as its name; the field follows it.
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

      // This id is looked up here but not in the forget-password binding, so the two layouts
      // differ at this view.
      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      // tv_operator is specific to this layout and is checked after tv_get_code, so it is reported
      // only if all earlier views exist.
      id = R.id.tv_operator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.view_get_code;
      View viewGetCode = rootView.findViewById(id);
      if (viewGetCode == null) {
        break missingId;
      }

      // The argument order must match the constructor; swapping two views of the same type, such
      // as the three EditText fields or the four TextViews, would compile without error.
      return new ActivityLoginRefisterBinding((FrameLayout) rootView, cbClause, etGetCode,
          etPassword, etPhoneNumber, imgBtnBack, imgText, linearLayout, llGetCode, toolbar,
          tvClause, tvForgetPassword, tvGetCode, tvOperator, viewGetCode);
    }
    // Only a break leads here; the resource name tells which of the fourteen required views was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
