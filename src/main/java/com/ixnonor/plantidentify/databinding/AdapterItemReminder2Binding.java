package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

/**
 * Binding for R.layout.adapter_item_reminder2. renderReminderData* also look up tvPlantName,
 * tvReminder, tvRepeatCycle and now by id under the root.
 */
public final class AdapterItemReminder2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickGo;

  @NonNull
  public final RelativeLayout now;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvReminder;

  @NonNull
  public final TextView tvRepeatCycle;

  private AdapterItemReminder2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickGo, @NonNull RelativeLayout now, @NonNull TextView tvPlantName,
      @NonNull TextView tvReminder, @NonNull TextView tvRepeatCycle) {
    this.rootView = rootView;
    this.clickGo = clickGo;
    this.now = now;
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
  public static AdapterItemReminder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemReminder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by hand so bind always gets
    // the inflated root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.adapter_item_reminder2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemReminder2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.clickGo;
      RelativeLayout clickGo = ViewBindings.findChildViewById(rootView, id);
      if (clickGo == null) {
        break missingId;
      }

      id = R.id.now;
      RelativeLayout now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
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

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new AdapterItemReminder2Binding((RelativeLayout) rootView, clickGo, now, tvPlantName,
          tvReminder, tvRepeatCycle);
    }
    // id is the first absent view's resource; lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
