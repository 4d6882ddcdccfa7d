/*
 * Binds the premium page layout, a RelativeLayout that holds a WebView, to typed fields. inflate
 * builds the tree from R.layout.activity_premium_page and passes it to bind, or bind is called on
 * a tree built elsewhere, and it returns only once the WebView is found.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

@SuppressWarnings("unused")
public final class ActivityPremiumPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one passed view.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final WebView webView;

  private ActivityPremiumPageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.main = main;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_premium_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The root doubles as the child named main, so it is cast rather than searched for; the cast
      // throws ClassCastException if the root is not a RelativeLayout, which leaves the WebView as
      // the only lookup that can fail.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityPremiumPageBinding((RelativeLayout) rootView, main, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
