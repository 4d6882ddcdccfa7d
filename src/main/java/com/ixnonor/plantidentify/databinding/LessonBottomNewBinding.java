/*
 * Gives typed access to the views of the lesson_bottom_new layout, whose root is a LinearLayout
 * holding two RecyclerViews, four text views, two images, two plain views and a card. inflate
 * inflates that layout without attaching it, optionally adds it to a parent by hand, and passes
 * the root to bind. bind checks twelve ids in a fixed order, takes the root by cast, and then
 * calls the private constructor. Any absent id aborts construction with a NullPointerException
 * naming that id. No adapters, text or listeners are set here; callers fill the views after
 * binding.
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

public final class LessonBottomNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view reference is held. No adapter or layout manager is attached in this class.
   */
  @NonNull
  public final RecyclerView chapterRecyclerView;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup. The same
   * applies to mainSetView.
   */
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
   * Holds the same LinearLayout as rootView, obtained by casting the root rather than by searching
   * for an id.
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
   * The argument order must match the positional call at the end of bind. rootView and
   * mainsetRootView receive the same object there.
   */
  private LessonBottomNewBinding(@NonNull LinearLayout rootView,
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
  public static LessonBottomNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonBottomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated LinearLayout instead of the parent, so the cast in bind
    // applies to the right view. Attaching happens afterwards only if requested.
    View root = inflater.inflate(R.layout.lesson_bottom_new, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonBottomNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, reported by the exception below.
    int id;
    missingId: {
      id = R.id.chapterRecyclerView;
      // The search covers the root's descendants. The order of these checks decides which id is
      // reported when several views are missing.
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
      // Typed as View, so the null check is the only requirement for this entry.
      View mainSetView = ViewBindings.findChildViewById(rootView, id);
      if (mainSetView == null) {
        break missingId;
      }

      // Not checked against an id. A root that is not a LinearLayout throws ClassCastException
      // here, before the remaining lookups run.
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

      // This is reached only after all twelve lookups returned non-null, so the constructor never
      // receives null.
      return new LessonBottomNewBinding((LinearLayout) rootView, chapterRecyclerView, descBottomView,
          descriptionTextView, dietTopImage, goalHeadText, goalsRV, mainSetTextView,
          mainSetTextViewHead, mainSetView, mainsetRootView, quotesImage, quotesText,
          startPlanCard);
    }
    // id holds the first missing view's id. For example, with everything present except
    // quotesText, the message is the fixed prefix followed by the package-qualified name of
    // quotesText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
