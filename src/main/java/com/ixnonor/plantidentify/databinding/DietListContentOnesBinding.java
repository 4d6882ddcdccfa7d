/*
 * Gives callers typed references to the sixteen named views of the diet_list_content_ones layout,
 * so they do not have to look each one up. Both inflate overloads build the view tree and pass it
 * to bind. bind finds every child id, takes the root itself as dietNameLayout, and only then calls
 * the private constructor, so a returned instance never holds a null view. If the layout lacks any
 * listed id, bind throws instead of returning and names the first id it could not find. Unlike the
 * three sibling bindings, this one also expects a lineView child.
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

public final class DietListContentOnesBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind stores this same object in dietNameLayout too, so both fields
   * always refer to one view.
   */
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
   * This view is not searched for like the others. It is the root cast to RelativeLayout, the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout dietNameLayout;

  @NonNull
  public final TextView dietPlan;

  @NonNull
  public final TextView dietPlanDay;

  @NonNull
  public final RecyclerView dietPlanRv;

  @NonNull
  public final TextView keyWorkText;

  @NonNull
  public final View lineView;

  @NonNull
  public final View mainSetView;

  @NonNull
  public final TextView todayDietName;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded. It only stores the references it is handed.
   */
  private DietListContentOnesBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText,
      @NonNull ImageView dietAppImg, @NonNull TextView dietAppName, @NonNull ImageView dietBlurImg,
      @NonNull CardView dietCard, @NonNull RelativeLayout dietContentLayout,
      @NonNull TextView dietDesc, @NonNull RelativeLayout dietLayout,
      @NonNull RelativeLayout dietNameLayout, @NonNull TextView dietPlan,
      @NonNull TextView dietPlanDay, @NonNull RecyclerView dietPlanRv,
      @NonNull TextView keyWorkText, @NonNull View lineView, @NonNull View mainSetView,
      @NonNull TextView todayDietName) {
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
    this.lineView = lineView;
    this.mainSetView = mainSetView;
    this.todayDietName = todayDietName;
  }

  /**
   * Returns the outermost RelativeLayout, which is the view a caller adds to a container. After
   * inflating with attachToParent false, it has no parent yet.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietListContentOnesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietListContentOnesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. Passing true would make inflate return the parent
    // rather than the layout root, and bind needs the root. The parent is still passed so fitting
    // layout params are built, and attaching is done separately below.
    View root = inflater.inflate(R.layout.diet_list_content_ones, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one missing. For example, if dietDesc is
   * absent, the six lookups before it succeed, id is left at R.id.dietDesc, and the exception
   * message names that resource. It also accepts a view inflated elsewhere, provided its root is a
   * RelativeLayout.
   */
  @NonNull
  public static DietListContentOnesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed.
    missingId: {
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

      // The layout's root view carries the dietNameLayout id.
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

      // Only this binding requires lineView. The sibling layouts bind one view fewer.
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.mainSetView;
      View mainSetView = ViewBindings.findChildViewById(rootView, id);
      if (mainSetView == null) {
        break missingId;
      }

      id = R.id.todayDietName;
      TextView todayDietName = ViewBindings.findChildViewById(rootView, id);
      if (todayDietName == null) {
        break missingId;
      }

      // The root was already cast for dietNameLayout, so a non-RelativeLayout root fails with
      // ClassCastException there, unless an earlier lookup has already broken out.
      return new DietListContentOnesBinding((RelativeLayout) rootView, dateText, dietAppImg,
          dietAppName, dietBlurImg, dietCard, dietContentLayout, dietDesc, dietLayout,
          dietNameLayout, dietPlan, dietPlanDay, dietPlanRv, keyWorkText, lineView, mainSetView,
          todayDietName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout fails here, at bind time, rather than leaving a null field to fail later
    // on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
