/*
 * Binds the activity_complaint layout to typed fields for its four edit texts, four image views,
 * the ll_submit_img LinearLayout and three text views. Each inflate overload passes the inflated
 * root to bind, which looks up all twelve views by ID in the order the fields are declared. It
 * builds the binding only when every view is found; otherwise it throws a NullPointerException
 * naming the first missing ID.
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

/**
 * Every field is final and set once in the constructor, and all twelve view fields are public for
 * direct access.
 */
public final class ActivityComplaintBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etCompany;

    @NonNull
    public final EditText etElevatorNum;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etProblem;

    @NonNull
    public final ImageView imgAddImg;

    @NonNull
    public final ImageView imgCompanyClean;

    @NonNull
    public final ImageView imgNameClean;

    @NonNull
    public final ImageView imgNumClean;

    @NonNull
    public final LinearLayout llSubmitImg;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTextNum;

    /**
     * The constructor is private, so bind is the only way a binding is created, and bind passes in
     * all twelve views after checking that each is non-null.
     */
    private ActivityComplaintBinding(@NonNull LinearLayout rootView, @NonNull EditText etCompany,
            @NonNull EditText etElevatorNum, @NonNull EditText etName, @NonNull EditText etProblem,
            @NonNull ImageView imgAddImg, @NonNull ImageView imgCompanyClean,
            @NonNull ImageView imgNameClean, @NonNull ImageView imgNumClean,
            @NonNull LinearLayout llSubmitImg, @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvSubmit, @NonNull TextView tvTextNum) {
        this.rootView = rootView;
        this.etCompany = etCompany;
        this.etElevatorNum = etElevatorNum;
        this.etName = etName;
        this.etProblem = etProblem;
        this.imgAddImg = imgAddImg;
        this.imgCompanyClean = imgCompanyClean;
        this.imgNameClean = imgNameClean;
        this.imgNumClean = imgNumClean;
        this.llSubmitImg = llSubmitImg;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvSubmit = tvSubmit;
        this.tvTextNum = tvTextNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached, leaving the caller to attach the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added afterwards, so passing attachToParent true
        // with a null parent throws from addView.
        View root = inflater.inflate(R.layout.activity_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComplaintBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every lookup first writes its ID into id, so the first null breaks out with that ID in
        // hand. If et_company and et_elevator_num are found but et_name is not, the message names
        // et_name and the remaining nine views are never searched.
        missingId: {
            id = R.id.et_company;
            EditText etCompany = rootView.findViewById(id);
            if (etCompany == null) {
                break missingId;
            }

            id = R.id.et_elevator_num;
            EditText etElevatorNum = rootView.findViewById(id);
            if (etElevatorNum == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_problem;
            EditText etProblem = rootView.findViewById(id);
            if (etProblem == null) {
                break missingId;
            }

            id = R.id.img_add_img;
            ImageView imgAddImg = rootView.findViewById(id);
            if (imgAddImg == null) {
                break missingId;
            }

            id = R.id.img_company_clean;
            ImageView imgCompanyClean = rootView.findViewById(id);
            if (imgCompanyClean == null) {
                break missingId;
            }

            id = R.id.img_name_clean;
            ImageView imgNameClean = rootView.findViewById(id);
            if (imgNameClean == null) {
                break missingId;
            }

            id = R.id.img_num_clean;
            ImageView imgNumClean = rootView.findViewById(id);
            if (imgNumClean == null) {
                break missingId;
            }

            // This lookup is typed as LinearLayout, so the view with this ID must be a
            // LinearLayout or the assignment throws a ClassCastException.
            id = R.id.ll_submit_img;
            LinearLayout llSubmitImg = rootView.findViewById(id);
            if (llSubmitImg == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = rootView.findViewById(id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = rootView.findViewById(id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_text_num;
            TextView tvTextNum = rootView.findViewById(id);
            if (tvTextNum == null) {
                break missingId;
            }

            // The root itself must also be a LinearLayout for this cast to succeed; the arguments
            // follow the constructor's parameter order.
            return new ActivityComplaintBinding((LinearLayout) rootView, etCompany, etElevatorNum,
                    etName, etProblem, imgAddImg, imgCompanyClean, imgNameClean, imgNumClean,
                    llSubmitImg, tvPhoneNumber, tvSubmit, tvTextNum);
        }
        // Reached only by a break; getResourceName turns the stored ID into a readable name for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
