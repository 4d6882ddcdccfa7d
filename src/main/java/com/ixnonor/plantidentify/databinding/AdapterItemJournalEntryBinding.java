/*
 * Binds one journal entry row, made of cards, icons, an image area and three text lines, to typed
 * fields. The caller either inflates R.layout.adapter_item_journal_entry through inflate or passes
 * an existing row to bind. bind resolves all thirteen children in field order and builds an
 * instance only when every one is found; otherwise it throws naming the first absent ID. The
 * fields are final, so an instance stays tied to the row it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

@SuppressWarnings("unused")
public final class AdapterItemJournalEntryBinding implements ViewBinding {
  /**
   * Top view of the row, typed LinearLayout because bind casts the passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its ID name with the action row binding's cardIcon; each binding searches only the tree
   * it is given, so the two never clash.
   */
  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final CardView cardPhoto;

  @NonNull
  public final RelativeLayout clickableAre;

  @NonNull
  public final ImageView iconActivity;

  @NonNull
  public final ImageView iconDelete;

  @NonNull
  public final LinearLayout imgArea;

  @NonNull
  public final ImageView imgBranchLeft;

  @NonNull
  public final ImageView imgBranchRight;

  @NonNull
  public final ImageView imgImage;

  /**
   * Found by its own ID below the root, so it is a distinct view from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvJournalLine1;

  @NonNull
  public final TextView tvJournalLine2;

  @NonNull
  public final TextView tvJournalLineExtra;

  /**
   * Private, so instances come only from bind, with every argument already checked non-null.
   */
  private AdapterItemJournalEntryBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardIcon, @NonNull CardView cardPhoto,
      @NonNull RelativeLayout clickableAre, @NonNull ImageView iconActivity,
      @NonNull ImageView iconDelete, @NonNull LinearLayout imgArea,
      @NonNull ImageView imgBranchLeft, @NonNull ImageView imgBranchRight,
      @NonNull ImageView imgImage, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvJournalLine1, @NonNull TextView tvJournalLine2,
      @NonNull TextView tvJournalLineExtra) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardPhoto = cardPhoto;
    this.clickableAre = clickableAre;
    this.iconActivity = iconActivity;
    this.iconDelete = iconDelete;
    this.imgArea = imgArea;
    this.imgBranchLeft = imgBranchLeft;
    this.imgBranchRight = imgBranchRight;
    this.imgImage = imgImage;
    this.linearLayout = linearLayout;
    this.tvJournalLine1 = tvJournalLine1;
    this.tvJournalLine2 = tvJournalLine2;
    this.tvJournalLineExtra = tvJournalLineExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemJournalEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemJournalEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand, so parent only supplies layout
    // params; when attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.adapter_item_journal_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemJournalEntryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the ID that was not
    // found; falling through to the return means all thirteen lookups succeeded.
    missingId: {
      id = R.id.cardIcon;
      CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.cardPhoto;
      CardView cardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto == null) {
        break missingId;
      }

      id = R.id.clickableAre;
      RelativeLayout clickableAre = ViewBindings.findChildViewById(rootView, id);
      if (clickableAre == null) {
        break missingId;
      }

      id = R.id.iconActivity;
      ImageView iconActivity = ViewBindings.findChildViewById(rootView, id);
      if (iconActivity == null) {
        break missingId;
      }

      id = R.id.iconDelete;
      ImageView iconDelete = ViewBindings.findChildViewById(rootView, id);
      if (iconDelete == null) {
        break missingId;
      }

      id = R.id.imgArea;
      LinearLayout imgArea = ViewBindings.findChildViewById(rootView, id);
      if (imgArea == null) {
        break missingId;
      }

      // The two branch images are separate required lookups, so a layout that drops either one
      // fails bind even if the other is present.
      id = R.id.imgBranchLeft;
      ImageView imgBranchLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgBranchLeft == null) {
        break missingId;
      }

      id = R.id.imgBranchRight;
      ImageView imgBranchRight = ViewBindings.findChildViewById(rootView, id);
      if (imgBranchRight == null) {
        break missingId;
      }

      id = R.id.imgImage;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tvJournalLine1;
      TextView tvJournalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalLine1 == null) {
        break missingId;
      }

      id = R.id.tvJournalLine2;
      TextView tvJournalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalLine2 == null) {
        break missingId;
      }

      id = R.id.tvJournalLineExtra;
      TextView tvJournalLineExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalLineExtra == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the row's top view is another type,
      // even after every child was found.
      return new AdapterItemJournalEntryBinding((LinearLayout) rootView, cardIcon, cardPhoto,
          clickableAre, iconActivity, iconDelete, imgArea, imgBranchLeft, imgBranchRight, imgImage,
          linearLayout, tvJournalLine1, tvJournalLine2, tvJournalLineExtra);
    }
    // Example: a row missing both tvJournalLine2 and tvJournalLineExtra reports only
    // tvJournalLine2, the one checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
