/*
 * Binds the top section of a course list, with a RelativeLayout root holding image, text, card,
 * nested layout and RecyclerView children, sixteen fields in all. inflate builds the tree from its
 * layout resource and hands it to bind. bind looks up fourteen children by id in a fixed order;
 * dietNameLayout is not looked up but is the root itself. If every lookup succeeds the binding is
 * returned, otherwise it throws naming the first id that was not found. Nothing here sets text,
 * images or adapters; callers do that through the public fields.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

public final class CourseListContentTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView dietAppImg;

  @NonNull
  public final TextView dietAppName;

  @NonNull
  public final ImageView dietBlurImg;

  @NonNull
  public final CardView dietCard;

  @NonNull
  public final RelativeLayout dietContentLayout;

  @NonNull
  public final TextView dietDesc;

  @NonNull
  public final RelativeLayout dietLayout;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root, not by finding a
   * child.
   */
  @NonNull
  public final RelativeLayout dietNameLayout;

  @NonNull
  public final TextView dietPlan;

  @NonNull
  public final TextView dietPlanDay;

  /**
   * Only the view reference is kept here; no adapter or layout manager is set in this class, so
   * the caller must supply them.
   */
  @NonNull
  public final RecyclerView dietPlanRv;

  @NonNull
  public final TextView keyWorkText;

  /**
   * Typed as a plain View, so any view type carrying this id passes bind without a cast failure.
   */
  @NonNull
  public final View mainSetView;

  @NonNull
  public final TextView todayDietName;

  private CourseListContentTopBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText,
      @NonNull ImageView dietAppImg, @NonNull TextView dietAppName, @NonNull ImageView dietBlurImg,
      @NonNull CardView dietCard, @NonNull RelativeLayout dietContentLayout,
      @NonNull TextView dietDesc, @NonNull RelativeLayout dietLayout,
      @NonNull RelativeLayout dietNameLayout, @NonNull TextView dietPlan,
      @NonNull TextView dietPlanDay, @NonNull RecyclerView dietPlanRv,
      @NonNull TextView keyWorkText, @NonNull View mainSetView, @NonNull TextView todayDietName) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dietAppImg = dietAppImg;
    this.dietAppName = dietAppName;
    this.dietBlurImg = dietBlurImg;
    this.dietCard = dietCard;
    this.dietContentLayout = dietContentLayout;
    this.dietDesc = dietDesc;
    this.dietLayout = dietLayout;
    this.dietNameLayout = dietNameLayout;
    this.dietPlan = dietPlan;
    this.dietPlanDay = dietPlanDay;
    this.dietPlanRv = dietPlanRv;
    this.keyWorkText = keyWorkText;
    this.mainSetView = mainSetView;
    this.todayDietName = todayDietName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseListContentTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a parent and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseListContentTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.course_list_content_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseListContentTopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so the reported id is always the
      // earliest missing one in this sequence.
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dietAppImg;
      ImageView dietAppImg = ViewBindings.findChildViewById(rootView, id);
      if (dietAppImg == null) {
        break missingId;
      }

      id = R.id.dietAppName;
      TextView dietAppName = ViewBindings.findChildViewById(rootView, id);
      if (dietAppName == null) {
        break missingId;
      }

      id = R.id.dietBlurImg;
      ImageView dietBlurImg = ViewBindings.findChildViewById(rootView, id);
      if (dietBlurImg == null) {
        break missingId;
      }

      id = R.id.dietCard;
      CardView dietCard = ViewBindings.findChildViewById(rootView, id);
      if (dietCard == null) {
        break missingId;
      }

      id = R.id.dietContentLayout;
      RelativeLayout dietContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dietContentLayout == null) {
        break missingId;
      }

      id = R.id.dietDesc;
      TextView dietDesc = ViewBindings.findChildViewById(rootView, id);
      if (dietDesc == null) {
        break missingId;
      }

      id = R.id.dietLayout;
      RelativeLayout dietLayout = ViewBindings.findChildViewById(rootView, id);
      if (dietLayout == null) {
        break missingId;
      }

      // The root is reused here without a lookup, so dietNameLayout can never be the cause of a
      // missing-view error; a non-RelativeLayout root throws ClassCastException at this point
      // instead.
      RelativeLayout dietNameLayout = (RelativeLayout) rootView;

      id = R.id.dietPlan;
      TextView dietPlan = ViewBindings.findChildViewById(rootView, id);
      if (dietPlan == null) {
        break missingId;
      }

      id = R.id.dietPlanDay;
      TextView dietPlanDay = ViewBindings.findChildViewById(rootView, id);
      if (dietPlanDay == null) {
        break missingId;
      }

      id = R.id.dietPlanRv;
      RecyclerView dietPlanRv = ViewBindings.findChildViewById(rootView, id);
      if (dietPlanRv == null) {
        break missingId;
      }

      id = R.id.keyWorkText;
      TextView keyWorkText = ViewBindings.findChildViewById(rootView, id);
      if (keyWorkText == null) {
        break missingId;
      }

      id = R.id.mainSetView;
      // No narrowing cast is involved for a plain View, so only absence can stop this step.
      View mainSetView = ViewBindings.findChildViewById(rootView, id);
      if (mainSetView == null) {
        break missingId;
      }

      id = R.id.todayDietName;
      TextView todayDietName = ViewBindings.findChildViewById(rootView, id);
      if (todayDietName == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null, so every field of a returned
      // binding is set and non-null.
      return new CourseListContentTopBinding((RelativeLayout) rootView, dateText, dietAppImg,
          dietAppName, dietBlurImg, dietCard, dietContentLayout, dietDesc, dietLayout,
          dietNameLayout, dietPlan, dietPlanDay, dietPlanRv, keyWorkText, mainSetView,
          todayDietName);
    }
    // Example: if the first twelve lookups succeed and keyWorkText is missing, id holds
    // R.id.keyWorkText and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
