/*
 * Wraps the popup_premium_splash_01 view tree with typed fields for a card, a banner image and two
 * text views. Either inflate overload inflates the layout and passes the root to bind. bind finds
 * the four views in order and builds the binding only when all exist. The first missing view stops
 * the search and is reported in a NullPointerException.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

public final class PopupPremiumSplash01Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is declared as a CardView, so bind requires the view with this ID to be one; a view
   * of another class fails the cast in bind.
   */
  @NonNull
  public final CardView btnClickGetOffer;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final TextView textButton;

  @NonNull
  public final TextView tvPremiumText;

  private PopupPremiumSplash01Binding(@NonNull RelativeLayout rootView,
      @NonNull CardView btnClickGetOffer, @NonNull ImageView imgBanner,
      @NonNull TextView textButton, @NonNull TextView tvPremiumText) {
    this.rootView = rootView;
    this.btnClickGetOffer = btnClickGetOffer;
    this.imgBanner = imgBanner;
    this.textButton = textButton;
    this.tvPremiumText = tvPremiumText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPremiumSplash01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPremiumSplash01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent only for layout params. Attachment, if requested, follows
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_premium_splash_01, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPremiumSplash01Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id set to the missing view's ID. For example, when
    // textButton is absent, id is left at R.id.textButton: btnClickGetOffer and imgBanner were
    // already found, and tvPremiumText is never checked.
    missingId: {
      id = R.id.btnClickGetOffer;
      CardView btnClickGetOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnClickGetOffer == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.textButton;
      TextView textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.tvPremiumText;
      TextView tvPremiumText = ViewBindings.findChildViewById(rootView, id);
      if (tvPremiumText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException even
      // though every view was found.
      return new PopupPremiumSplash01Binding((RelativeLayout) rootView, btnClickGetOffer, imgBanner,
          textButton, tvPremiumText);
    }
    // The reported name comes from the ID left in id, for example
    // com.ixnonor.plantidentify:id/imgBanner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
