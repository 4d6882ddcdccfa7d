package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

/**
 * Binding for R.layout.activity_startup. noPermissionLayout holds the denial message and
 * buttonRequestPermission; buttonRequestPermissionTemp asks again.
 */
public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonRequestPermission;

  @NonNull
  public final Button buttonRequestPermissionTemp;

  @NonNull
  public final LinearLayout noPermissionLayout;

  private ActivityStartupBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonRequestPermission, @NonNull Button buttonRequestPermissionTemp,
      @NonNull LinearLayout noPermissionLayout) {
    this.rootView = rootView;
    this.buttonRequestPermission = buttonRequestPermission;
    this.buttonRequestPermissionTemp = buttonRequestPermissionTemp;
    this.noPermissionLayout = noPermissionLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done by hand so bind always gets
    // the inflated root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonRequestPermission;
      Button buttonRequestPermission = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestPermission == null) {
        break missingId;
      }

      id = R.id.buttonRequestPermissionTemp;
      Button buttonRequestPermissionTemp = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestPermissionTemp == null) {
        break missingId;
      }

      id = R.id.noPermissionLayout;
      LinearLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityStartupBinding((RelativeLayout) rootView, buttonRequestPermission,
          buttonRequestPermissionTemp, noPermissionLayout);
    }
    // id is the first absent view's resource; lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
