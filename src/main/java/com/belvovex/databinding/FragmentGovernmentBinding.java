/*
 * Binds the fragment_government layout, whose root is a SmartRefreshLayout, to thirty typed view
 * fields: eight linear layouts, the refresh layout itself, a toolbar and twenty text views. Both
 * inflate overloads feed bind, which searches the tree for twenty-nine children by id and takes
 * the refresh layout from the root itself. It returns the binding only when every lookup succeeds.
 * Because the root and the smartRefreshLayout field are the same object, callers can reach the
 * refresh layout through either getRoot or the field.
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
import androidx.viewbinding.ViewBinding;

import com.belvovex.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every field is final and assigned once in the private constructor; the only ways to obtain an
 * instance are the static inflate and bind methods.
 */
public final class FragmentGovernmentBinding implements ViewBinding {
  /**
   * getRoot returns this typed as SmartRefreshLayout, letting callers use the refresh API without
   * a cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout llComplaint;

  @NonNull
  public final LinearLayout llEvent;

  @NonNull
  public final LinearLayout llFault;

  @NonNull
  public final LinearLayout llOverdue;

  @NonNull
  public final LinearLayout llRepair;

  @NonNull
  public final LinearLayout llTest;

  @NonNull
  public final LinearLayout llTrap;

  @NonNull
  public final LinearLayout llUnqualified;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot refer to one
   * object.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Toolbar here is the AppCompat class, so the layout element must be that widget or a subclass,
   * not the platform Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Like the other views, this is a reference into the inflated tree rather than a copy, so text
   * set through it shows in the layout directly.
   */
  @NonNull
  public final TextView tvEleProject;

  @NonNull
  public final TextView tvElevatorNum;

  @NonNull
  public final TextView tvMaintainPerson;

  @NonNull
  public final TextView tvMaintainUnit;

  @NonNull
  public final TextView tvMineFollow;

  @NonNull
  public final TextView tvNumberComplaint;

  @NonNull
  public final TextView tvNumberEvent;

  @NonNull
  public final TextView tvNumberFault;

  @NonNull
  public final TextView tvNumberOfEnter;

  @NonNull
  public final TextView tvNumberOfPerson;

  @NonNull
  public final TextView tvNumberOfSafe;

  @NonNull
  public final TextView tvNumberOfUnits;

  @NonNull
  public final TextView tvNumberOverdue;

  @NonNull
  public final TextView tvNumberRepair;

  @NonNull
  public final TextView tvNumberTest;

  @NonNull
  public final TextView tvNumberTrap;

  @NonNull
  public final TextView tvNumberUnqualified;

  @NonNull
  public final TextView tvSearchEnter;

  @NonNull
  public final TextView tvSearchPerson;

  @NonNull
  public final TextView tvSearchProject;

  /**
   * Parameters follow the same order as the fields. Since many share the TextView type, swapping
   * two arguments here would compile and silently mix up views.
   */
  private FragmentGovernmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout llComplaint, @NonNull LinearLayout llEvent,
      @NonNull LinearLayout llFault, @NonNull LinearLayout llOverdue,
      @NonNull LinearLayout llRepair, @NonNull LinearLayout llTest, @NonNull LinearLayout llTrap,
      @NonNull LinearLayout llUnqualified, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvEleProject, @NonNull TextView tvElevatorNum,
      @NonNull TextView tvMaintainPerson, @NonNull TextView tvMaintainUnit,
      @NonNull TextView tvMineFollow, @NonNull TextView tvNumberComplaint,
      @NonNull TextView tvNumberEvent, @NonNull TextView tvNumberFault,
      @NonNull TextView tvNumberOfEnter, @NonNull TextView tvNumberOfPerson,
      @NonNull TextView tvNumberOfSafe, @NonNull TextView tvNumberOfUnits,
      @NonNull TextView tvNumberOverdue, @NonNull TextView tvNumberRepair,
      @NonNull TextView tvNumberTest, @NonNull TextView tvNumberTrap,
      @NonNull TextView tvNumberUnqualified, @NonNull TextView tvSearchEnter,
      @NonNull TextView tvSearchPerson, @NonNull TextView tvSearchProject) {
    this.rootView = rootView;
    this.llComplaint = llComplaint;
    this.llEvent = llEvent;
    this.llFault = llFault;
    this.llOverdue = llOverdue;
    this.llRepair = llRepair;
    this.llTest = llTest;
    this.llTrap = llTrap;
    this.llUnqualified = llUnqualified;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.tvEleProject = tvEleProject;
    this.tvElevatorNum = tvElevatorNum;
    this.tvMaintainPerson = tvMaintainPerson;
    this.tvMaintainUnit = tvMaintainUnit;
    this.tvMineFollow = tvMineFollow;
    this.tvNumberComplaint = tvNumberComplaint;
    this.tvNumberEvent = tvNumberEvent;
    this.tvNumberFault = tvNumberFault;
    this.tvNumberOfEnter = tvNumberOfEnter;
    this.tvNumberOfPerson = tvNumberOfPerson;
    this.tvNumberOfSafe = tvNumberOfSafe;
    this.tvNumberOfUnits = tvNumberOfUnits;
    this.tvNumberOverdue = tvNumberOverdue;
    this.tvNumberRepair = tvNumberRepair;
    this.tvNumberTest = tvNumberTest;
    this.tvNumberTrap = tvNumberTrap;
    this.tvNumberUnqualified = tvNumberUnqualified;
    this.tvSearchEnter = tvSearchEnter;
    this.tvSearchPerson = tvSearchPerson;
    this.tvSearchProject = tvSearchProject;
  }

  /**
   * Returns the refresh layout typed precisely, narrowing the View return type of the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGovernmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container, and attaching it is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGovernmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the SmartRefreshLayout root, not
    // the parent. When attachToParent is true the view is added to parent afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_government, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGovernmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup searches the whole subtree below the root, and if the layout reuses an id, the
      // first view found with it wins.
      id = R.id.ll_complaint;
      LinearLayout llComplaint = rootView.findViewById(id);
      if (llComplaint == null) {
        break missingId;
      }

      id = R.id.ll_event;
      LinearLayout llEvent = rootView.findViewById(id);
      if (llEvent == null) {
        break missingId;
      }

      id = R.id.ll_fault;
      LinearLayout llFault = rootView.findViewById(id);
      if (llFault == null) {
        break missingId;
      }

      id = R.id.ll_overdue;
      LinearLayout llOverdue = rootView.findViewById(id);
      if (llOverdue == null) {
        break missingId;
      }

      id = R.id.ll_repair;
      LinearLayout llRepair = rootView.findViewById(id);
      if (llRepair == null) {
        break missingId;
      }

      id = R.id.ll_test;
      LinearLayout llTest = rootView.findViewById(id);
      if (llTest == null) {
        break missingId;
      }

      id = R.id.ll_trap;
      LinearLayout llTrap = rootView.findViewById(id);
      if (llTrap == null) {
        break missingId;
      }

      id = R.id.ll_unqualified;
      LinearLayout llUnqualified = rootView.findViewById(id);
      if (llUnqualified == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so no id lookup or null check is needed. If the
      // root is some other class, this cast throws ClassCastException before any later child is
      // checked.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      // Lookups after the root cast still run in field order. For example, if tv_number_test and
      // tv_search_person are both absent, id is last set to tv_number_test before the break, so
      // that name is the one reported.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_ele_project;
      TextView tvEleProject = rootView.findViewById(id);
      if (tvEleProject == null) {
        break missingId;
      }

      id = R.id.tv_elevator_num;
      TextView tvElevatorNum = rootView.findViewById(id);
      if (tvElevatorNum == null) {
        break missingId;
      }

      id = R.id.tv_maintain_person;
      TextView tvMaintainPerson = rootView.findViewById(id);
      if (tvMaintainPerson == null) {
        break missingId;
      }

      id = R.id.tv_maintain_unit;
      TextView tvMaintainUnit = rootView.findViewById(id);
      if (tvMaintainUnit == null) {
        break missingId;
      }

      id = R.id.tv_mine_follow;
      TextView tvMineFollow = rootView.findViewById(id);
      if (tvMineFollow == null) {
        break missingId;
      }

      id = R.id.tv_number_complaint;
      TextView tvNumberComplaint = rootView.findViewById(id);
      if (tvNumberComplaint == null) {
        break missingId;
      }

      id = R.id.tv_number_event;
      TextView tvNumberEvent = rootView.findViewById(id);
      if (tvNumberEvent == null) {
        break missingId;
      }

      id = R.id.tv_number_fault;
      TextView tvNumberFault = rootView.findViewById(id);
      if (tvNumberFault == null) {
        break missingId;
      }

      id = R.id.tv_number_of_enter;
      TextView tvNumberOfEnter = rootView.findViewById(id);
      if (tvNumberOfEnter == null) {
        break missingId;
      }

      id = R.id.tv_number_of_person;
      TextView tvNumberOfPerson = rootView.findViewById(id);
      if (tvNumberOfPerson == null) {
        break missingId;
      }

      id = R.id.tv_number_of_safe;
      TextView tvNumberOfSafe = rootView.findViewById(id);
      if (tvNumberOfSafe == null) {
        break missingId;
      }

      id = R.id.tv_number_of_units;
      TextView tvNumberOfUnits = rootView.findViewById(id);
      if (tvNumberOfUnits == null) {
        break missingId;
      }

      id = R.id.tv_number_overdue;
      TextView tvNumberOverdue = rootView.findViewById(id);
      if (tvNumberOverdue == null) {
        break missingId;
      }

      id = R.id.tv_number_repair;
      TextView tvNumberRepair = rootView.findViewById(id);
      if (tvNumberRepair == null) {
        break missingId;
      }

      id = R.id.tv_number_test;
      TextView tvNumberTest = rootView.findViewById(id);
      if (tvNumberTest == null) {
        break missingId;
      }

      id = R.id.tv_number_trap;
      TextView tvNumberTrap = rootView.findViewById(id);
      if (tvNumberTrap == null) {
        break missingId;
      }

      id = R.id.tv_number_unqualified;
      TextView tvNumberUnqualified = rootView.findViewById(id);
      if (tvNumberUnqualified == null) {
        break missingId;
      }

      id = R.id.tv_search_enter;
      TextView tvSearchEnter = rootView.findViewById(id);
      if (tvSearchEnter == null) {
        break missingId;
      }

      id = R.id.tv_search_person;
      TextView tvSearchPerson = rootView.findViewById(id);
      if (tvSearchPerson == null) {
        break missingId;
      }

      id = R.id.tv_search_project;
      TextView tvSearchProject = rootView.findViewById(id);
      if (tvSearchProject == null) {
        break missingId;
      }

      // The root is cast a second time here, yielding the same object already held in
      // smartRefreshLayout; both end up in the binding.
      return new FragmentGovernmentBinding((SmartRefreshLayout) rootView, llComplaint, llEvent,
          llFault, llOverdue, llRepair, llTest, llTrap, llUnqualified, smartRefreshLayout, toolbar,
          tvEleProject, tvElevatorNum, tvMaintainPerson, tvMaintainUnit, tvMineFollow,
          tvNumberComplaint, tvNumberEvent, tvNumberFault, tvNumberOfEnter, tvNumberOfPerson,
          tvNumberOfSafe, tvNumberOfUnits, tvNumberOverdue, tvNumberRepair, tvNumberTest,
          tvNumberTrap, tvNumberUnqualified, tvSearchEnter, tvSearchPerson, tvSearchProject);
    }
    // id still holds the value assigned just before the failing lookup, so the message names
    // exactly that view. getResourceName turns the integer into a readable package:type/entry
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers catching a different exception
    // type will not intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
