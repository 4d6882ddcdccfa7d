/*
 * Wraps the spinner_layout_item_iscan view tree with typed fields for two layout containers, two
 * images and two text views. inflate builds the tree, and bind checks the six views in declared
 * order. It returns a binding only when all six are present under a RelativeLayout root. Otherwise
 * it throws a NullPointerException naming the first missing ID.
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

public final class SpinnerLayoutItemIscanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * clickCall is typed as LinearLayout and clickGo as RelativeLayout. bind casts each looked-up
   * view to these classes, so changing a container's type in the layout means changing it here
   * too.
   */
  @NonNull
  public final LinearLayout clickCall;

  @NonNull
  public final RelativeLayout clickGo;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private SpinnerLayoutItemIscanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clickCall, @NonNull RelativeLayout clickGo,
      @NonNull ImageView imageThumb, @NonNull ImageView imageView3, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clickCall = clickCall;
    this.clickGo = clickGo;
    this.imageThumb = imageThumb;
    this.imageView3 = imageView3;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerLayoutItemIscanBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflate: with no parent, the root has no container layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLayoutItemIscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.spinner_layout_item_iscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLayoutItemIscanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run clickCall, clickGo, imageThumb, imageView3, tvSubTitle, then tvTitle. If
    // imageThumb is missing, for example, the break leaves id at R.id.imageThumb and the last
    // three views are never searched.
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

      id = R.id.imageThumb;
      ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all six lookups return non-null. The root is cast to
      // RelativeLayout and stored as rootView for getRoot.
      return new SpinnerLayoutItemIscanBinding((RelativeLayout) rootView, clickCall, clickGo,
          imageThumb, imageView3, tvSubTitle, tvTitle);
    }
    // The message carries the full resource name of the ID left in id, so the missing view can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
