/*
 * Wraps the inflated activity_settings_page layout, holding thirteen child views under a
 * RelativeLayout root: one RelativeLayout, seven LinearLayouts, one ImageView and four TextViews.
 * The inflate overloads create the tree and delegate to bind. bind looks up each child by id in
 * the order the fields are declared and throws a NullPointerException naming the first id it
 * cannot find. When every lookup succeeds, the private constructor stores all thirteen references
 * in final fields.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

public final class ActivitySettingsPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final LinearLayout clickChangeLang;

  @NonNull
  public final LinearLayout clickGetPremium;

  @NonNull
  public final LinearLayout clickPrivacyPolicy;

  @NonNull
  public final LinearLayout clickRateUs;

  @NonNull
  public final LinearLayout clickSetReminder;

  @NonNull
  public final LinearLayout clickTellfriend;

  @NonNull
  public final LinearLayout clickTerms;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvChangeLanguage;

  /**
   * The arguments are positional, and the seven LinearLayouts in a row share one type. Reordering
   * them here or in the call from bind compiles but binds each field to the wrong view, so both
   * lists must stay in the same order.
   */
  private ActivitySettingsPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgLayout, @NonNull LinearLayout clickChangeLang,
      @NonNull LinearLayout clickGetPremium, @NonNull LinearLayout clickPrivacyPolicy,
      @NonNull LinearLayout clickRateUs, @NonNull LinearLayout clickSetReminder,
      @NonNull LinearLayout clickTellfriend, @NonNull LinearLayout clickTerms,
      @NonNull ImageView imageView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView tvAppVersion, @NonNull TextView tvChangeLanguage) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.clickChangeLang = clickChangeLang;
    this.clickGetPremium = clickGetPremium;
    this.clickPrivacyPolicy = clickPrivacyPolicy;
    this.clickRateUs = clickRateUs;
    this.clickSetReminder = clickSetReminder;
    this.clickTellfriend = clickTellfriend;
    this.clickTerms = clickTerms;
    this.imageView2 = imageView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvAppVersion = tvAppVersion;
    this.tvChangeLanguage = tvChangeLanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachToRoot is false, and attaching
    // happens in the branch below, which throws on a true flag with a null parent.
    View root = inflater.inflate(R.layout.activity_settings_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first sets id, then breaks out of this block on null. The throw after the block
    // therefore always reports the view that stopped the binding, and no lookups after it run.
    missingId: {
      id = R.id.bgLayout;
      // bgLayout is a RelativeLayout child distinct from the RelativeLayout root passed in; it is
      // found by its own id.
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.clickChangeLang;
      LinearLayout clickChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (clickChangeLang == null) {
        break missingId;
      }

      id = R.id.clickGetPremium;
      LinearLayout clickGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (clickGetPremium == null) {
        break missingId;
      }

      id = R.id.clickPrivacyPolicy;
      LinearLayout clickPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (clickPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.clickRateUs;
      LinearLayout clickRateUs = ViewBindings.findChildViewById(rootView, id);
      if (clickRateUs == null) {
        break missingId;
      }

      id = R.id.clickSetReminder;
      LinearLayout clickSetReminder = ViewBindings.findChildViewById(rootView, id);
      if (clickSetReminder == null) {
        break missingId;
      }

      id = R.id.clickTellfriend;
      LinearLayout clickTellfriend = ViewBindings.findChildViewById(rootView, id);
      if (clickTellfriend == null) {
        break missingId;
      }

      // Worked case: if R.id.clickTerms is absent, the six LinearLayout lookups before it succeed,
      // this one returns null, and the exception names R.id.clickTerms; imageView2 and the four
      // TextViews are never searched for.
      id = R.id.clickTerms;
      LinearLayout clickTerms = ViewBindings.findChildViewById(rootView, id);
      if (clickTerms == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // The four TextViews are told apart only by id, so each id must match the variable it is
      // assigned to.
      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvChangeLanguage;
      TextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      // All thirteen lookups succeeded to reach this line. The cast needs the layout's top element
      // to be a RelativeLayout, otherwise ClassCastException is thrown.
      return new ActivitySettingsPageBinding((RelativeLayout) rootView, bgLayout, clickChangeLang,
          clickGetPremium, clickPrivacyPolicy, clickRateUs, clickSetReminder, clickTellfriend,
          clickTerms, imageView2, textView3, textView4, tvAppVersion, tvChangeLanguage);
    }
    // getResourceName turns the failing integer id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
