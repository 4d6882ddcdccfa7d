/*
 * Binds the layout_poup_remove_ads layout, which has the same views, field names and lookup order
 * as the ads-removed popup binding: a button, a card, an image and three text views under a
 * RelativeLayout. Each inflate overload inflates the layout detached and passes its root to bind.
 * bind resolves each child by id and fails on the first one it cannot find, so a binding only
 * exists once all seven references are present. The root is reachable through both getRoot and
 * roorLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

public final class LayoutPoupRemoveAdsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAction;

  @NonNull
  public final CardView clickItemCardOffer;

  @NonNull
  public final ImageView imgPremPop;

  /**
   * Holds the same object as rootView. bind takes it from the root by cast because a child search
   * does not examine the root view itself.
   */
  @NonNull
  public final RelativeLayout roorLayout;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  private LayoutPoupRemoveAdsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAction, @NonNull CardView clickItemCardOffer,
      @NonNull ImageView imgPremPop, @NonNull RelativeLayout roorLayout,
      @NonNull TextView textView16, @NonNull TextView tvCancel, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.clickItemCardOffer = clickItemCardOffer;
    this.imgPremPop = imgPremPop;
    this.roorLayout = roorLayout;
    this.textView16 = textView16;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPoupRemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPoupRemoveAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps the returned view the inflated root and not the parent, so bind
    // casts the right object. attachToParent is honoured by the manual addView below.
    View root = inflater.inflate(R.layout.layout_poup_remove_ads, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. With no parent, only the
      // single-argument overload or a false flag is usable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPoupRemoveAdsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, reported by the exception below.
    int id;
    missingId: {
      id = R.id.buttonAction;
      // Each lookup stores its id first, so a break leaves id pointing at the view that failed.
      // Moving an assignment after its lookup would make the error name the wrong view.
      Button buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.clickItemCardOffer;
      CardView clickItemCardOffer = ViewBindings.findChildViewById(rootView, id);
      if (clickItemCardOffer == null) {
        break missingId;
      }

      id = R.id.imgPremPop;
      ImageView imgPremPop = ViewBindings.findChildViewById(rootView, id);
      if (imgPremPop == null) {
        break missingId;
      }

      // No id check applies here. If the root is not a RelativeLayout, this line throws
      // ClassCastException instead of the NullPointerException built below.
      RelativeLayout roorLayout = (RelativeLayout) rootView;

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new LayoutPoupRemoveAdsBinding((RelativeLayout) rootView, buttonAction,
          clickItemCardOffer, imgPremPop, roorLayout, textView16, tvCancel, tvMessage);
    }
    // The message joins the fixed prefix with the package-qualified resource name of the failing
    // id, such as an entry ending in id/tvMessage when only tvMessage is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
