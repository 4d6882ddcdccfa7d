/*
 * Binds the layout_no_results_found layout, rooted at a RelativeLayout, to two TextViews, a close
 * button, an ImageView and the root itself under the name rootLayout. inflate builds the tree and
 * delegates to bind. bind looks up the four child ids and then uses the root for rootLayout, so a
 * returned binding has every field non-null.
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

@SuppressWarnings("unused")
public final class LayoutNoResultsFoundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button buttonCloseResults;

  @NonNull
  public final ImageView imageView7;

  /**
   * Same object as rootView; bind never looks it up by id, so it cannot be reported as missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private LayoutNoResultsFoundBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView alertMessage, @NonNull TextView alertTitle,
      @NonNull Button buttonCloseResults, @NonNull ImageView imageView7,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.alertTitle = alertTitle;
    this.buttonCloseResults = buttonCloseResults;
    this.imageView7 = imageView7;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoResultsFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoResultsFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, letting parent only shape layout params; addView runs only for
    // attachToParent true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_no_results_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoResultsFoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss; with alertTitle absent, alertMessage
    // is found, the second lookup returns null and the message ends in id/alertTitle.
    missingId: {
      id = R.id.alertMessage;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.buttonCloseResults;
      Button buttonCloseResults = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseResults == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      // A cast instead of a lookup: it fails with ClassCastException only when the view given to
      // bind is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new LayoutNoResultsFoundBinding((RelativeLayout) rootView, alertMessage, alertTitle,
          buttonCloseResults, imageView7, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
