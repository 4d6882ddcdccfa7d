/*
 * Wraps the alternate reminder item layout, which has a RelativeLayout root and seven named child
 * views, the same children as the plain reminder binding but without a field that aliases the
 * root. inflate builds the view tree from its layout resource and hands it to bind. bind finds
 * each child in a fixed order and either constructs the binding or throws, naming the first id it
 * could not find.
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

public final class AdapterItemReminderXBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvRepeatCycle;

  private AdapterItemReminderXBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clickCall, @NonNull RelativeLayout clickGo,
      @NonNull ImageView imageRightIcon, @NonNull ImageView imageThumb,
      @NonNull TextView tvPlantName, @NonNull TextView tvReminder, @NonNull TextView tvRepeatCycle) {
    this.rootView = rootView;
    this.clickCall = clickCall;
    this.clickGo = clickGo;
    this.imageRightIcon = imageRightIcon;
    this.imageThumb = imageThumb;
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
  public static AdapterItemReminderXBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemReminderXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent; addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_reminder_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemReminderXBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks run in field order and the first null skips all the rest, so views after a missing
      // one are never looked up.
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

      // The root is cast only after every child has been found, so a root of the wrong type throws
      // ClassCastException here rather than reporting a missing id.
      return new AdapterItemReminderXBinding((RelativeLayout) rootView, clickCall, clickGo,
          imageRightIcon, imageThumb, tvPlantName, tvReminder, tvRepeatCycle);
    }
    // getResourceName turns the id left over from the failed check into its package-qualified
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
