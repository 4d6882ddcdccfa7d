/*
 * Wraps the reminder list item layout, whose root is a RelativeLayout, and keeps direct references
 * to its named views so callers avoid repeated lookups. Both inflate overloads build the view tree
 * from the layout resource and pass it to bind. bind looks up each child by id in a fixed order
 * and builds the object through the private constructor, or throws if a child is absent. bind also
 * works on a view inflated elsewhere, provided it has this layout's structure.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

public final class AdapterItemReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clickCall;

  @NonNull
  public final RelativeLayout clickGo;

  @NonNull
  public final ImageView imageRightIcon;

  @NonNull
  public final ImageView imageThumb;

  /**
   * Holds the very same object as rootView, not a separate child: bind assigns it by casting the
   * root, so anything done to it is done to getRoot() too.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvRepeatCycle;

  private AdapterItemReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clickCall, @NonNull RelativeLayout clickGo,
      @NonNull ImageView imageRightIcon, @NonNull ImageView imageThumb,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tvPlantName,
      @NonNull TextView tvReminder, @NonNull TextView tvRepeatCycle) {
    this.rootView = rootView;
    this.clickCall = clickCall;
    this.clickGo = clickGo;
    this.imageRightIcon = imageRightIcon;
    this.imageThumb = imageThumb;
    this.layoutRoot = layoutRoot;
    this.tvPlantName = tvPlantName;
    this.tvReminder = tvReminder;
    this.tvRepeatCycle = tvRepeatCycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays unattached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root, and attaching
    // is left to addView below; with attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_item_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemReminderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.clickCall;
      LinearLayout clickCall = ViewBindings.findChildViewById(rootView, id);
      if (clickCall == null) {
        break missingId;
      }

      id = R.id.clickGo;
      RelativeLayout clickGo = ViewBindings.findChildViewById(rootView, id);
      if (clickGo == null) {
        break missingId;
      }

      id = R.id.imageRightIcon;
      ImageView imageRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageRightIcon == null) {
        break missingId;
      }

      id = R.id.imageThumb;
      ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself is reused; a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tvPlantName;
      TextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvRepeatCycle;
      TextView tvRepeatCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatCycle == null) {
        break missingId;
      }

      return new AdapterItemReminderBinding((RelativeLayout) rootView, clickCall, clickGo,
          imageRightIcon, imageThumb, layoutRoot, tvPlantName, tvReminder, tvRepeatCycle);
    }
    // Example: if clickCall and clickGo are found but imageRightIcon is not, id still holds
    // R.id.imageRightIcon, so the message names that entry; only the first missing view in check
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
