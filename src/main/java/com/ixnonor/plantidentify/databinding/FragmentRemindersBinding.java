/*
 * Binds the fragment_reminders layout, rooted at a ConstraintLayout, to nine typed child views: a
 * Button, two RelativeLayouts, two TextViews, two ImageViews, a RecyclerView and a LinearLayout.
 * inflate builds the tree and delegates to bind, which alone calls the private constructor after
 * resolving all nine ids, so a binding exists only when every view was found. The fields are final
 * and public, fixed for the life of the binding.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

@SuppressWarnings("unused")
public final class FragmentRemindersBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddReminder;

  @NonNull
  public final RelativeLayout clickAddReminder;

  @NonNull
  public final TextView idReminderCountText;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final RecyclerView rcViewReminders;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvNoReminderMessage;

  private FragmentRemindersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddReminder, @NonNull RelativeLayout clickAddReminder,
      @NonNull TextView idReminderCountText, @NonNull ImageView imageView10,
      @NonNull ImageView imageView6, @NonNull RelativeLayout noDataLayout,
      @NonNull RecyclerView rcViewReminders, @NonNull LinearLayout titleLayout,
      @NonNull TextView tvNoReminderMessage) {
    this.rootView = rootView;
    this.btnAddReminder = btnAddReminder;
    this.clickAddReminder = clickAddReminder;
    this.idReminderCountText = idReminderCountText;
    this.imageView10 = imageView10;
    this.imageView6 = imageView6;
    this.noDataLayout = noDataLayout;
    this.rcViewReminders = rcViewReminders;
    this.titleLayout = titleLayout;
    this.tvNoReminderMessage = tvNoReminderMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView only when requested, while a
    // given parent still shapes the root's layout params; attachToParent true with parent null
    // fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRemindersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing id is
    // reported even if several are absent. Each assignment to a typed local casts the found view,
    // so an id placed on a view of another type throws ClassCastException here.
    missingId: {
      id = R.id.btnAddReminder;
      Button btnAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnAddReminder == null) {
        break missingId;
      }

      id = R.id.clickAddReminder;
      RelativeLayout clickAddReminder = ViewBindings.findChildViewById(rootView, id);
      if (clickAddReminder == null) {
        break missingId;
      }

      id = R.id.idReminderCountText;
      TextView idReminderCountText = ViewBindings.findChildViewById(rootView, id);
      if (idReminderCountText == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.rcViewReminders;
      RecyclerView rcViewReminders = ViewBindings.findChildViewById(rootView, id);
      if (rcViewReminders == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvNoReminderMessage;
      TextView tvNoReminderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReminderMessage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout, even when all nine children were found.
      return new FragmentRemindersBinding((ConstraintLayout) rootView, btnAddReminder,
          clickAddReminder, idReminderCountText, imageView10, imageView6, noDataLayout,
          rcViewReminders, titleLayout, tvNoReminderMessage);
    }
    // id holds the id that broke out; if only noDataLayout is absent, the first five lookups
    // succeed and the message ends in id/noDataLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
