/*
 * Binds one row of the journal action list, a LinearLayout holding an icon card, an icon and a
 * name label, to typed fields. inflate builds the row from R.layout.adapter_item_journal_action
 * and hands it to bind, which resolves the three children or throws naming the first one absent,
 * so an instance always has every field set.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

@SuppressWarnings("unused")
public final class AdapterItemJournalActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final ImageView iconActivity;

  @NonNull
  public final TextView tvActionName;

  private AdapterItemJournalActionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardIcon, @NonNull ImageView iconActivity, @NonNull TextView tvActionName) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.iconActivity = iconActivity;
    this.tvActionName = tvActionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemJournalActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemJournalActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a list row, passing the list as parent with attachToParent false gives the row that
    // container's layout params while leaving the actual adding to the caller; passing true adds
    // it to parent at once, which then must be non-null.
    View root = inflater.inflate(R.layout.adapter_item_journal_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemJournalActionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // cardIcon is checked before iconActivity, so if both are missing the error names cardIcon;
      // the search covers views below rootView, not rootView itself.
      id = R.id.cardIcon;
      CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.iconActivity;
      ImageView iconActivity = ViewBindings.findChildViewById(rootView, id);
      if (iconActivity == null) {
        break missingId;
      }

      id = R.id.tvActionName;
      TextView tvActionName = ViewBindings.findChildViewById(rootView, id);
      if (tvActionName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for a row whose top view is another
      // type, even when all three children were found.
      return new AdapterItemJournalActionBinding((LinearLayout) rootView, cardIcon, iconActivity,
          tvActionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
