/*
 * Binds the fragment_web_common layout, rooted at a RelativeLayout, to typed references for a
 * LinearLayout, an ImageView, a nested RelativeLayout, a ProgressBar and a WebView. inflate builds
 * the tree and hands it to bind. bind resolves all five ids, in field order, before the private
 * constructor runs, so no field of a returned binding is null.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

@SuppressWarnings("unused")
public final class FragmentWebCommonBinding implements ViewBinding {
  /**
   * Private and read through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout extraPadding;

  @NonNull
  public final ImageView imgLoad;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final WebView webview;

  private FragmentWebCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout extraPadding, @NonNull ImageView imgLoad,
      @NonNull RelativeLayout loadingLayout, @NonNull ProgressBar progressBar3,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.extraPadding = extraPadding;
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
  public static FragmentWebCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; the explicit addView
    // below attaches only when requested, and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_web_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stops the block at the first miss, leaving id set for the message below; typed
    // locals cast what is found, so an id on a different widget type throws ClassCastException
    // instead.
    missingId: {
      id = R.id.extraPadding;
      LinearLayout extraPadding = ViewBindings.findChildViewById(rootView, id);
      if (extraPadding == null) {
        break missingId;
      }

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

      return new FragmentWebCommonBinding((RelativeLayout) rootView, extraPadding, imgLoad,
          loadingLayout, progressBar3, webview);
    }
    // If webview is the only missing view, the four earlier lookups pass and the exception reads
    // "Missing required view with ID: " followed by a name ending in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
