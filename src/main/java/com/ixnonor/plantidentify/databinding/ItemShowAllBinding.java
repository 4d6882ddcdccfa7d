/*
 * Binds a small layout whose LinearLayout root holds one text view, exposed as clickableAre;
 * inflate builds it from R.layout.item_show_all and bind resolves that single child or throws
 * naming its ID.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

@SuppressWarnings("unused")
public final class ItemShowAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView here, unlike the RelativeLayout field of the same name in the journal entry
   * binding; each binding's field type follows its own layout.
   */
  @NonNull
  public final TextView clickableAre;

  private ItemShowAllBinding(@NonNull LinearLayout rootView, @NonNull TextView clickableAre) {
    this.rootView = rootView;
    this.clickableAre = clickableAre;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_show_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowAllBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // With one lookup, a failure can only report clickableAre; the root itself is never matched,
      // since the search covers views below rootView.
      id = R.id.clickableAre;
      TextView clickableAre = ViewBindings.findChildViewById(rootView, id);
      if (clickableAre == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemShowAllBinding((LinearLayout) rootView, clickableAre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
