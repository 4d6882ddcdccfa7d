/*
 * Wraps the views of the buy-premium dialogue layout in typed fields, so callers never look views
 * up by id themselves. Both inflate overloads end in bind, and callers that already have an
 * inflated root can call bind directly. bind finds each required child in a fixed order. It then
 * either builds the binding or throws, naming the first view it could not find. Every field is
 * final and set once in the private constructor, so a binding always holds the exact views bind
 * found.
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

public final class DialogueBuyPremiumBinding implements ViewBinding {
  /**
   * The layout root. bind casts it to RelativeLayout only after every child lookup has succeeded,
   * so a root of another type fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final TextView appName;

  @NonNull
  public final Button btnBuyPremium;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView imgDeleteIcon;

  @NonNull
  public final View lineSeparate;

  private DialogueBuyPremiumBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertText,
      @NonNull TextView appName, @NonNull Button btnBuyPremium, @NonNull Button btnCancel,
      @NonNull ImageView imgDeleteIcon, @NonNull View lineSeparate) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.appName = appName;
    this.btnBuyPremium = btnBuyPremium;
    this.btnCancel = btnCancel;
    this.imgDeleteIcon = imgDeleteIcon;
    this.lineSeparate = lineSeparate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueBuyPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueBuyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true; the root is added
    // by hand below. A non-null parent still supplies matching layout params. Calling with
    // attachToParent true and a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialogue_buy_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueBuyPremiumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.alertText;
      // findChildViewById searches below the root, not the root itself, and the lookups run in
      // field order. If btnBuyPremium is absent, id still holds R.id.btnBuyPremium at the break,
      // so btnCancel and the later views are never searched.
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btnBuyPremium;
      Button btnBuyPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPremium == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imgDeleteIcon;
      ImageView imgDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteIcon == null) {
        break missingId;
      }

      id = R.id.lineSeparate;
      View lineSeparate = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparate == null) {
        break missingId;
      }

      return new DialogueBuyPremiumBinding((RelativeLayout) rootView, alertText, appName,
          btnBuyPremium, btnCancel, imgDeleteIcon, lineSeparate);
    }
    // getResourceName expands the numeric id into its full package:type/entry name, so the
    // exception text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
