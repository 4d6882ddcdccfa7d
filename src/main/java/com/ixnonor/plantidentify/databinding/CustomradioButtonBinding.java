/*
 * Wraps a layout whose root is itself a RadioButton with no named children, so the binding holds
 * only that root. inflate creates it from its layout resource and bind casts the given view.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnonor.plantidentify.R;

public final class CustomradioButtonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private CustomradioButtonBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomradioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomradioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customradio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomradioButtonBinding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException with the message "rootView", since there
    // is no child lookup here to report an id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton throws ClassCastException here.
    return new CustomradioButtonBinding((RadioButton) rootView);
  }
}
