/*
 * Wraps the lesson_top layout: a LinearLayout root with the same twelve children as the other
 * lesson bindings, plus a moreButton text view and a moreCardView card. inflate builds the layout
 * detached and attaches it to a parent only on request, then calls bind. bind checks fourteen ids
 * in field order, takes mainsetRootView from the root by cast, and constructs the binding once all
 * lookups pass. A missing view stops bind with a NullPointerException carrying that id's resource
 * name. View contents, adapters and listeners are all left to the caller.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

public final class LessonTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the RecyclerView reference. This class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView chapterRecyclerView;

  @NonNull
  public final View descBottomView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView dietTopImage;

  @NonNull
  public final TextView goalHeadText;

  @NonNull
  public final RecyclerView goalsRV;

  @NonNull
  public final TextView mainSetTextView;

  @NonNull
  public final TextView mainSetTextViewHead;

  @NonNull
  public final View mainSetView;

  /**
   * This is the root, also returned by getRoot. bind sets it by casting rather than by an id
   * search, because a child search skips the root.
   */
  @NonNull
  public final LinearLayout mainsetRootView;

  /**
   * Declared as TextView, so the view with this id must be a TextView or a subclass.
   */
  @NonNull
  public final TextView moreButton;

  @NonNull
  public final CardView moreCardView;

  @NonNull
  public final ImageView quotesImage;

  @NonNull
  public final TextView quotesText;

  @NonNull
  public final CardView startPlanCard;

  /**
   * This must be called with arguments in the same order as the call at the end of bind. Several
   * adjacent parameters share a type, so a swap would not be caught at compile time.
   */
  private LessonTopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chapterRecyclerView, @NonNull View descBottomView,
      @NonNull TextView descriptionTextView, @NonNull ImageView dietTopImage,
      @NonNull TextView goalHeadText, @NonNull RecyclerView goalsRV,
      @NonNull TextView mainSetTextView, @NonNull TextView mainSetTextViewHead,
      @NonNull View mainSetView, @NonNull LinearLayout mainsetRootView,
      @NonNull TextView moreButton, @NonNull CardView moreCardView,
      @NonNull ImageView quotesImage, @NonNull TextView quotesText,
      @NonNull CardView startPlanCard) {
    this.rootView = rootView;
    this.chapterRecyclerView = chapterRecyclerView;
    this.descBottomView = descBottomView;
    this.descriptionTextView = descriptionTextView;
    this.dietTopImage = dietTopImage;
    this.goalHeadText = goalHeadText;
    this.goalsRV = goalsRV;
    this.mainSetTextView = mainSetTextView;
    this.mainSetTextViewHead = mainSetTextViewHead;
    this.mainSetView = mainSetView;
    this.mainsetRootView = mainsetRootView;
    this.moreButton = moreButton;
    this.moreCardView = moreCardView;
    this.quotesImage = quotesImage;
    this.quotesText = quotesText;
    this.startPlanCard = startPlanCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than the parent, keeping bind's LinearLayout cast
    // valid. Attaching is done manually below.
    View root = inflater.inflate(R.layout.lesson_top, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonTopBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, reported by the exception below.
    int id;
    missingId: {
      id = R.id.chapterRecyclerView;
      // Lookups run in this fixed order, and each stores its id first, so the first absent view in
      // the sequence is the one named in the error.
      RecyclerView chapterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chapterRecyclerView == null) {
        break missingId;
      }

      id = R.id.descBottomView;
      View descBottomView = ViewBindings.findChildViewById(rootView, id);
      if (descBottomView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.dietTopImage;
      ImageView dietTopImage = ViewBindings.findChildViewById(rootView, id);
      if (dietTopImage == null) {
        break missingId;
      }

      id = R.id.goalHeadText;
      TextView goalHeadText = ViewBindings.findChildViewById(rootView, id);
      if (goalHeadText == null) {
        break missingId;
      }

      id = R.id.goalsRV;
      RecyclerView goalsRV = ViewBindings.findChildViewById(rootView, id);
      if (goalsRV == null) {
        break missingId;
      }

      id = R.id.mainSetTextView;
      TextView mainSetTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainSetTextView == null) {
        break missingId;
      }

      id = R.id.mainSetTextViewHead;
      TextView mainSetTextViewHead = ViewBindings.findChildViewById(rootView, id);
      if (mainSetTextViewHead == null) {
        break missingId;
      }

      id = R.id.mainSetView;
      View mainSetView = ViewBindings.findChildViewById(rootView, id);
      if (mainSetView == null) {
        break missingId;
      }

      // No id is recorded for this step. A root of another type throws ClassCastException here,
      // after the first nine lookups have already succeeded.
      LinearLayout mainsetRootView = (LinearLayout) rootView;

      id = R.id.moreButton;
      // moreButton and moreCardView are checked between the root cast and quotesImage. A layout
      // missing both reports moreButton, since it is checked first.
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.moreCardView;
      CardView moreCardView = ViewBindings.findChildViewById(rootView, id);
      if (moreCardView == null) {
        break missingId;
      }

      id = R.id.quotesImage;
      ImageView quotesImage = ViewBindings.findChildViewById(rootView, id);
      if (quotesImage == null) {
        break missingId;
      }

      id = R.id.quotesText;
      TextView quotesText = ViewBindings.findChildViewById(rootView, id);
      if (quotesText == null) {
        break missingId;
      }

      id = R.id.startPlanCard;
      CardView startPlanCard = ViewBindings.findChildViewById(rootView, id);
      if (startPlanCard == null) {
        break missingId;
      }

      // This line runs only after all fourteen lookups succeed. rootView and mainsetRootView both
      // receive the same cast root.
      return new LessonTopBinding((LinearLayout) rootView, chapterRecyclerView, descBottomView,
          descriptionTextView, dietTopImage, goalHeadText, goalsRV, mainSetTextView,
          mainSetTextViewHead, mainSetView, mainsetRootView, moreButton, moreCardView, quotesImage,
          quotesText, startPlanCard);
    }
    // id is the id that failed. For example, with only moreCardView absent, the message is the
    // fixed prefix followed by the package-qualified name of moreCardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
