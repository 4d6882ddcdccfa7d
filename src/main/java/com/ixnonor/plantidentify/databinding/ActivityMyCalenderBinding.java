/*
 * Wraps the inflated activity_my_calender layout, holding seven child views under a RelativeLayout
 * root: a CalendarView from the applandeo material calendar library, an ImageView, a LinearLayout,
 * a ProgressBar, a RecyclerView, a TextView and a nested RelativeLayout. inflate builds the view
 * tree and passes it to bind, which resolves each child by id in declaration order. If any lookup
 * returns null, bind throws a NullPointerException naming that id. Otherwise the private
 * constructor stores every reference in a final field, so the fields never change after
 * construction.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.applandeo.materialcalendarview.CalendarView;
import com.ixnonor.plantidentify.R;

public final class ActivityMyCalenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView clickBack;

  @NonNull
  public final LinearLayout layoutReminders;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcViewReminders;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Arguments are positional and match the field order; keep this constructor and the call in bind
   * in step when a view is added or removed.
   */
  private ActivityMyCalenderBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarView, @NonNull ImageView clickBack,
      @NonNull LinearLayout layoutReminders, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rcViewReminders, @NonNull TextView textViewDate,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.clickBack = clickBack;
    this.layoutReminders = layoutReminders;
    this.pbLoading = pbLoading;
    this.rcViewReminders = rcViewReminders;
    this.textViewDate = textViewDate;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToRoot is false, and any attaching happens
    // in the branch below.
    View root = inflater.inflate(R.layout.activity_my_calender, parent, false);
    // A true flag with a null parent throws, because addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCalenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so on a break id names exactly the view that was
    // missing and no later lookups run. For example, if pbLoading is absent, calendarView,
    // clickBack and layoutReminders are found, id becomes R.id.pbLoading, and the exception
    // reports it.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.clickBack;
      ImageView clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.layoutReminders;
      LinearLayout layoutReminders = ViewBindings.findChildViewById(rootView, id);
      if (layoutReminders == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rcViewReminders;
      RecyclerView rcViewReminders = ViewBindings.findChildViewById(rootView, id);
      if (rcViewReminders == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // topLayout is a RelativeLayout like the root, but it is a separate child looked up by its
      // own id.
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityMyCalenderBinding((RelativeLayout) rootView, calendarView, clickBack,
          layoutReminders, pbLoading, rcViewReminders, textViewDate, topLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
