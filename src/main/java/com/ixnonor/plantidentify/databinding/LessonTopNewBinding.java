/*
 * Binds the lesson_top_new layout to typed fields for its root and twelve views found under it, so
 * callers need no ID lookups of their own. Either inflate overload builds the view tree and hands
 * the root to bind. bind looks up each required view in a fixed order and returns a binding only
 * when every one is present. Otherwise it throws a NullPointerException naming the first ID it
 * failed to find. All fields are final, so a binding keeps pointing at the views of one inflated
 * tree for its whole life.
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

public final class LessonTopNewBinding implements ViewBinding {
  /**
   * This is the root passed to bind and returned by getRoot; it is the same object as
   * mainsetRootView.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * This is not a separate child: bind fills it with the root view cast to LinearLayout, so it and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout mainsetRootView;

  @NonNull
  public final ImageView quotesImage;

  @NonNull
  public final TextView quotesText;

  @NonNull
  public final CardView startPlanCard;

  /**
   * The constructor is private so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private LessonTopNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chapterRecyclerView, @NonNull View descBottomView,
      @NonNull TextView descriptionTextView, @NonNull ImageView dietTopImage,
      @NonNull TextView goalHeadText, @NonNull RecyclerView goalsRV,
      @NonNull TextView mainSetTextView, @NonNull TextView mainSetTextViewHead,
      @NonNull View mainSetView, @NonNull LinearLayout mainsetRootView,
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
  public static LessonTopNewBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonTopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater build layout params for the
    // parent's type. Attaching happens as a separate step below, so bind always gets the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.lesson_top_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonTopNewBinding bind(@NonNull View rootView) {
    // id holds the ID currently being looked up, so the code after the labelled block knows which
    // view was missing.
    int id;
    // Any failed lookup leaves this block by break and skips the construction at its end. Lookups
    // after the failing one are never made, so only the first missing view is reported.
    missingId: {
      id = R.id.chapterRecyclerView;
      // findChildViewById searches rootView's descendants and returns null when none has this ID.
      // Its result is cast to the declared type, so a view of another class with this ID gives a
      // ClassCastException.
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

      // No lookup is made here; the root itself is used. A root that is not a LinearLayout fails
      // this cast with a ClassCastException, after the nine lookups above have already passed.
      LinearLayout mainsetRootView = (LinearLayout) rootView;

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

      // This is reached only when all twelve lookups succeed; the root is passed both as rootView
      // and as mainsetRootView.
      return new LessonTopNewBinding((LinearLayout) rootView, chapterRecyclerView, descBottomView,
          descriptionTextView, dietTopImage, goalHeadText, goalsRV, mainSetTextView,
          mainSetTextViewHead, mainSetView, mainsetRootView, quotesImage, quotesText, startPlanCard);
    }
    // Reached only through a break. The full resource name, for example
    // com.ixnonor.plantidentify:id/goalsRV, shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
