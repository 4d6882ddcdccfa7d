/*
 * Binds a selectable list item, a CardView holding one text view, to typed fields; inflate builds
 * it from R.layout.adapter_item_select and passes it to bind, which resolves the text view or
 * throws naming its ID.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

@SuppressWarnings("unused")
public final class AdapterItemSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, since bind assigns both from the one passed view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvItem;

  private AdapterItemSelectBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; if attachToParent is true it must be non-null,
    // because the root is then added to it.
    View root = inflater.inflate(R.layout.adapter_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The root is the card itself, so it is cast, not searched for; a root of another type fails
      // here with ClassCastException before any lookup, and tvItem remains the only child that can
      // be missing.
      CardView cardView = (CardView) rootView;

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new AdapterItemSelectBinding((CardView) rootView, cardView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
