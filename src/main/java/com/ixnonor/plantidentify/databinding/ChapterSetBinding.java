/*
 * Binds an expandable chapter card: a CardView root holding a top bar ConstraintLayout, title,
 * description, two duration labels and an expand/collapse icon. inflate creates the card from its
 * layout resource and passes it to bind, which resolves all six children in a fixed order and
 * returns a binding, or throws naming the first absent one. getRoot returns the card so callers
 * can add it to a list or container.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

public final class ChapterSetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView durationOneTextView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final ImageView expandCollapseIconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout topBarLayout;

  private ChapterSetBinding(@NonNull CardView rootView, @NonNull TextView descriptionTextView,
      @NonNull TextView durationOneTextView, @NonNull TextView durationTextView,
      @NonNull ImageView expandCollapseIconImageView, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout topBarLayout) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.durationOneTextView = durationOneTextView;
    this.durationTextView = durationTextView;
    this.expandCollapseIconImageView = expandCollapseIconImageView;
    this.titleTextView = titleTextView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView itself, so a caller that needs it as a ViewGroup or View can use it
    // directly without casting.
    return rootView;
  }

  @NonNull
  public static ChapterSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the card rather than the parent; addView
    // attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.chapter_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterSetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.durationOneTextView;
      TextView durationOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationOneTextView == null) {
        break missingId;
      }

      id = R.id.durationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.expandCollapseIconImageView;
      // Example: if the three text views are found but this icon is not, id holds
      // R.id.expandCollapseIconImageView at the break, and the exception names that entry.
      ImageView expandCollapseIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIconImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      // findChildViewById is generic, so the declared type decides the cast; a view with this id
      // but of another type would fail with ClassCastException, not the missing-view message.
      ConstraintLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a wrong root type surfaces
      // here.
      return new ChapterSetBinding((CardView) rootView, descriptionTextView, durationOneTextView,
          durationTextView, expandCollapseIconImageView, titleTextView, topBarLayout);
    }
    // Resolves the id of the failed lookup to its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
