/*
 * Wraps the popup_alert view tree with typed fields for a close button, an image and two text
 * views. bind looks these up in order under the root and constructs the binding once all four are
 * found. Otherwise it throws a NullPointerException naming the first missing ID. Both inflate
 * overloads end in bind.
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

public final class PopupAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final TextView tvAlertMessage;

  @NonNull
  public final TextView tvAlertSubMessage;

  private PopupAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView imgAlert, @NonNull TextView tvAlertMessage,
      @NonNull TextView tvAlertSubMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.imgAlert = imgAlert;
    this.tvAlertMessage = tvAlertMessage;
    this.tvAlertSubMessage = tvAlertSubMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is false and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind receives the inflated root, never the parent. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAlertBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnClose, imgAlert, tvAlertMessage, then tvAlertSubMessage. A break at any of
    // them skips the rest and the construction, leaving that ID in id.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.tvAlertMessage;
      TextView tvAlertMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertMessage == null) {
        break missingId;
      }

      id = R.id.tvAlertSubMessage;
      TextView tvAlertSubMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertSubMessage == null) {
        break missingId;
      }

      return new PopupAlertBinding((RelativeLayout) rootView, btnClose, imgAlert, tvAlertMessage,
          tvAlertSubMessage);
    }
    // getResourceName turns the integer ID into package:type/name form, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
