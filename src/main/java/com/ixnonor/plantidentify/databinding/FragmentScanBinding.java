/*
 * Binds the fragment_scan layout, rooted at a RelativeLayout, to typed references for an identify
 * button, two ImageViews and two TextViews. inflate turns the layout into a view tree and
 * delegates to bind. bind checks all five ids before calling the private constructor, so a
 * returned binding never holds null, and a missing id raises a NullPointerException naming it.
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
public final class FragmentScanBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; the only field that is not public.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnIdentify;

  @NonNull
  public final ImageView gotoSettings;

  @NonNull
  public final ImageView imgAppImage;

  @NonNull
  public final TextView tvScanTitle;

  @NonNull
  public final TextView tvSubScanTitle;

  private FragmentScanBinding(@NonNull RelativeLayout rootView, @NonNull Button btnIdentify,
      @NonNull ImageView gotoSettings, @NonNull ImageView imgAppImage,
      @NonNull TextView tvScanTitle, @NonNull TextView tvSubScanTitle) {
    this.rootView = rootView;
    this.btnIdentify = btnIdentify;
    this.gotoSettings = gotoSettings;
    this.imgAppImage = imgAppImage;
    this.tvScanTitle = tvScanTitle;
    this.tvSubScanTitle = tvSubScanTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent still shapes the root's layout
    // params, and addView runs only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the failing id, e.g. R.id.tvScanTitle if the first three views exist but that one does
    // not.
    missingId: {
      id = R.id.btnIdentify;
      Button btnIdentify = ViewBindings.findChildViewById(rootView, id);
      if (btnIdentify == null) {
        break missingId;
      }

      id = R.id.gotoSettings;
      ImageView gotoSettings = ViewBindings.findChildViewById(rootView, id);
      if (gotoSettings == null) {
        break missingId;
      }

      id = R.id.imgAppImage;
      ImageView imgAppImage = ViewBindings.findChildViewById(rootView, id);
      if (imgAppImage == null) {
        break missingId;
      }

      id = R.id.tvScanTitle;
      TextView tvScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTitle == null) {
        break missingId;
      }

      id = R.id.tvSubScanTitle;
      TextView tvSubScanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubScanTitle == null) {
        break missingId;
      }

      return new FragmentScanBinding((RelativeLayout) rootView, btnIdentify, gotoSettings,
          imgAppImage, tvScanTitle, tvSubScanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
