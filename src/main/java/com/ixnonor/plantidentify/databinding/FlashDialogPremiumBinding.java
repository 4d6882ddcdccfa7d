/*
 * Connects the views of the flash_dialog_premium layout to typed final fields. The inflate
 * overloads build the tree, optionally under a parent, and hand it to bind. bind checks each
 * required id in a fixed order and returns an instance only when every one is present; otherwise
 * it throws, naming the first missing id. The root RelativeLayout is held twice, as rootView and
 * as maincardview.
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

public final class FlashDialogPremiumBinding implements ViewBinding {
  /**
   * Exposed through getRoot, and the same object as maincardview.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goldIcon;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View goldView;

  @NonNull
  public final RelativeLayout maincardview;

  @NonNull
  public final CardView premiumcardImage;

  @NonNull
  public final CardView premiumcardview;

  @NonNull
  public final RelativeLayout relprice;

  @NonNull
  public final TextView textFlash;

  @NonNull
  public final TextView textFlash2;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceOFF;

  @NonNull
  public final TextView textPriceOFFpercentage;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView topchiptext;

  @NonNull
  public final RelativeLayout viewBg;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FlashDialogPremiumBinding(@NonNull RelativeLayout rootView, @NonNull ImageView goldIcon,
      @NonNull View goldView, @NonNull RelativeLayout maincardview,
      @NonNull CardView premiumcardImage, @NonNull CardView premiumcardview,
      @NonNull RelativeLayout relprice, @NonNull TextView textFlash, @NonNull TextView textFlash2,
      @NonNull TextView textPrice, @NonNull TextView textPriceOFF,
      @NonNull TextView textPriceOFFpercentage, @NonNull TextView textView,
      @NonNull TextView topchiptext, @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.goldIcon = goldIcon;
    this.goldView = goldView;
    this.maincardview = maincardview;
    this.premiumcardImage = premiumcardImage;
    this.premiumcardview = premiumcardview;
    this.relprice = relprice;
    this.textFlash = textFlash;
    this.textFlash2 = textFlash2;
    this.textPrice = textPrice;
    this.textPriceOFF = textPriceOFF;
    this.textPriceOFFpercentage = textPriceOFFpercentage;
    this.textView = textView;
    this.topchiptext = topchiptext;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashDialogPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashDialogPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root and not the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.flash_dialog_premium, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashDialogPremiumBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The layout ids are snake_case while the fields are camelCase, so gold_icon fills goldIcon;
      // the layout must keep the id spelling used here.
      id = R.id.gold_icon;
      ImageView goldIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldIcon == null) {
        break missingId;
      }

      id = R.id.gold_view;
      View goldView = ViewBindings.findChildViewById(rootView, id);
      if (goldView == null) {
        break missingId;
      }

      // The root is reused as maincardview rather than searched for, since findChildViewById only
      // looks at descendants; the cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout maincardview = (RelativeLayout) rootView;

      id = R.id.premiumcardImage;
      CardView premiumcardImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumcardImage == null) {
        break missingId;
      }

      id = R.id.premiumcardview;
      CardView premiumcardview = ViewBindings.findChildViewById(rootView, id);
      if (premiumcardview == null) {
        break missingId;
      }

      id = R.id.relprice;
      RelativeLayout relprice = ViewBindings.findChildViewById(rootView, id);
      if (relprice == null) {
        break missingId;
      }

      id = R.id.textFlash;
      TextView textFlash = ViewBindings.findChildViewById(rootView, id);
      if (textFlash == null) {
        break missingId;
      }

      id = R.id.textFlash2;
      TextView textFlash2 = ViewBindings.findChildViewById(rootView, id);
      if (textFlash2 == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textPriceOFF;
      TextView textPriceOFF = ViewBindings.findChildViewById(rootView, id);
      if (textPriceOFF == null) {
        break missingId;
      }

      id = R.id.textPriceOFFpercentage;
      TextView textPriceOFFpercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPriceOFFpercentage == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.topchiptext;
      TextView topchiptext = ViewBindings.findChildViewById(rootView, id);
      if (topchiptext == null) {
        break missingId;
      }

      id = R.id.viewBg;
      RelativeLayout viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed.
      return new FlashDialogPremiumBinding((RelativeLayout) rootView, goldIcon, goldView,
          maincardview, premiumcardImage, premiumcardview, relprice, textFlash, textFlash2,
          textPrice, textPriceOFF, textPriceOFFpercentage, textView, topchiptext, viewBg);
    }
    // getResourceName gives the full form, for example "com.ixnonor.plantidentify:id/relprice"
    // when relprice is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
