/*
 * Binds the confirm dialogue layout, which offers a cancel button and an exit button, to typed
 * view fields. The inflate overloads inflate the layout and then hand the root to bind; bind can
 * also be called on an existing root. bind checks six child ids in a fixed order and throws on the
 * first one it cannot find. When all six are found it builds an immutable binding around the root.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

public final class DialogueConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a dialog would use as its content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView appName;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final ImageView imgDeleteIcon;

  @NonNull
  public final View lineSeparate;

  private DialogueConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertText,
      @NonNull TextView appName, @NonNull Button btnCancel, @NonNull Button btnExit,
      @NonNull ImageView imgDeleteIcon, @NonNull View lineSeparate) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.appName = appName;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.imgDeleteIcon = imgDeleteIcon;
    this.lineSeparate = lineSeparate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent. The root therefore gets no
    // parent-derived layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, when attachToParent is true, added by hand. The parent
    // must then be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialogue_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.alertText;
      // Each lookup covers only the root's descendants. A failed lookup leaves id naming that
      // view. For example, a layout without btnExit stops here with id equal to R.id.btnExit, and
      // imgDeleteIcon is not searched.
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.imgDeleteIcon;
      ImageView imgDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteIcon == null) {
        break missingId;
      }

      id = R.id.lineSeparate;
      View lineSeparate = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparate == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast to RelativeLayout is the
      // last check: a non-RelativeLayout root throws ClassCastException here.
      return new DialogueConfirmBinding((RelativeLayout) rootView, alertText, appName, btnCancel,
          btnExit, imgDeleteIcon, lineSeparate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message carries the resolved resource name of
    // the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
