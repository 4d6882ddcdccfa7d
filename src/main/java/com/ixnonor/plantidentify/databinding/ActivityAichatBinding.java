/*
 * Holds typed references to the four child views of the R.layout.activity_aichat layout and its
 * RelativeLayout root. inflate builds the layout and passes it to bind, which looks up each id in
 * turn and builds the binding only when all four are found; otherwise it throws and names the
 * first missing id.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

public final class ActivityAichatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgLoad;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives is
   * non-null.
   */
  private ActivityAichatBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgLoad,
      @NonNull RelativeLayout loadingLayout, @NonNull ProgressBar progressBar3,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.imgLoad = imgLoad;
    this.loadingLayout = loadingLayout;
    this.progressBar3 = progressBar3;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAichatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static ActivityAichatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached, with parent only supplying layout params, means bind always receives the
    // layout's own root; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_aichat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAichatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out with id set to that view, so later lookups are skipped and
    // only that id is reported.
    missingId: {
      id = R.id.imgLoad;
      ImageView imgLoad = ViewBindings.findChildViewById(rootView, id);
      if (imgLoad == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new ActivityAichatBinding((RelativeLayout) rootView, imgLoad, loadingLayout,
          progressBar3, webview);
    }
    // The id is turned into its full resource name so the exception names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
