/*
 * Wraps the test_2 view tree with typed fields for a Lottie animation view and a RelativeLayout
 * container. bind finds both under the root and builds the binding, or throws a
 * NullPointerException naming the first missing ID. The inflate overloads only build the tree and
 * call bind.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixnonor.plantidentify.R;

public final class Test2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is filled from the view with ID animation_view. The field name differs from the ID, so
   * search the layout for animation_view.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout loadingScanningLayout;

  private Test2Binding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView animationView,
      @NonNull RelativeLayout loadingScanningLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.loadingScanningLayout = loadingScanningLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Test2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Test2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This inflates against parent without attaching; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.test_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Test2Binding bind(@NonNull View rootView) {
    int id;
    // If animation_view is absent, loadingScanningLayout is never searched and the exception below
    // reports animation_view.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.loadingScanningLayout;
      RelativeLayout loadingScanningLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingScanningLayout == null) {
        break missingId;
      }

      return new Test2Binding((RelativeLayout) rootView, animationView, loadingScanningLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
