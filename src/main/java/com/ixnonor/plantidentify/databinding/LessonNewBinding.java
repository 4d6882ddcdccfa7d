/*
 * Binds the lesson_new layout with exactly the same fields, types and lookup order as the
 * lesson_bottom_new binding; only the inflated layout resource differs. A LinearLayout root holds
 * two RecyclerViews, four text views, two images, two plain views and a card. inflate creates the
 * view tree detached, adds it to a parent on request, and hands it to bind. bind resolves each
 * child by id and constructs the binding only when every lookup succeeds. Otherwise it throws,
 * naming the first id it could not find.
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

public final class LessonNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view is bound only. Adapter and layout manager setup are left to the caller.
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

  /**
   * Plain View type, so the lookup accepts any widget with this id. descBottomView works the same
   * way.
   */
  @NonNull
  public final View mainSetView;

  /**
   * The root again, under a second name. It is the same instance as getRoot returns, assigned by
   * cast in bind.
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
   * This is called positionally from bind. Reordering parameters of the same type, such as the
   * TextViews, would compile silently but swap the fields.
   */
  private LessonNewBinding(@NonNull LinearLayout rootView,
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
  public static LessonNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout's own root as the return value, which bind then casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.lesson_new, parent, false);
    if (attachToParent) {
      // This needs a non-null parent. Calling it with a null parent and a true flag throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, reported by the exception below.
    int id;
    missingId: {
      id = R.id.chapterRecyclerView;
      // Each id is stored before its lookup, so a break leaves id on the view that failed. The
      // search looks under the root, not at the root itself.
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
      // Only presence is checked. Since the type is View, there is no further type constraint.
      View mainSetView = ViewBindings.findChildViewById(rootView, id);
      if (mainSetView == null) {
        break missingId;
      }

      // The root is cast without an id, so this entry cannot produce the missing-view message. A
      // wrong root type throws ClassCastException.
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

      // Reached only when all twelve children were found. The root is passed twice, once as
      // rootView and once as mainsetRootView.
      return new LessonNewBinding((LinearLayout) rootView, chapterRecyclerView, descBottomView,
          descriptionTextView, dietTopImage, goalHeadText, goalsRV, mainSetTextView,
          mainSetTextViewHead, mainSetView, mainsetRootView, quotesImage, quotesText, startPlanCard);
    }
    // The reported name is the package-qualified form of the first id that came back null. For
    // example, a layout lacking startPlanCard but holding the rest names startPlanCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
