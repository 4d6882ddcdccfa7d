/*
 * Binds the view-scan dialogue layout, which has delete, scan and view-image buttons, to typed
 * fields. The inflate overloads inflate the layout and pass its root to bind, and bind may also be
 * used on a root inflated elsewhere. bind looks up seven children in a fixed order. It stops at
 * the first absent one and throws with that view's resource name. Otherwise it wraps the root and
 * the seven views in an immutable binding.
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

public final class DialogueViewScanBinding implements ViewBinding {
  /**
   * The layout root. It is cast to RelativeLayout only at the end of bind, after all children are
   * found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView appName;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button btnViewImage;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final View lineSeparate;

  private DialogueViewScanBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertText,
      @NonNull TextView appName, @NonNull Button btnDelete, @NonNull Button btnScan,
      @NonNull Button btnViewImage, @NonNull ImageView imgIcon, @NonNull View lineSeparate) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.appName = appName;
    this.btnDelete = btnDelete;
    this.btnScan = btnScan;
    this.btnViewImage = btnViewImage;
    this.imgIcon = imgIcon;
    this.lineSeparate = lineSeparate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueViewScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueViewScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This never attaches during inflation; adding the view manually still lets a non-null parent
    // shape the root's layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialogue_view_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueViewScanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.alertText;
      // Lookups search only the root's descendants and run in the order the fields are declared.
      // If btnScan is missing but btnDelete is present, the break leaves id at R.id.btnScan, and
      // btnViewImage, imgIcon and lineSeparate are never searched.
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnViewImage;
      Button btnViewImage = ViewBindings.findChildViewById(rootView, id);
      if (btnViewImage == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.lineSeparate;
      View lineSeparate = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparate == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups return non-null. The RelativeLayout cast
      // is the last thing that can fail, with a ClassCastException rather than the missing-view
      // message.
      return new DialogueViewScanBinding((RelativeLayout) rootView, alertText, appName, btnDelete,
          btnScan, btnViewImage, imgIcon, lineSeparate);
    }
    // The numeric id is turned into its full resource name so the thrown message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
