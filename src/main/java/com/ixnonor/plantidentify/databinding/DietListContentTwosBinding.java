/*
 * Binds the views of the diet_list_content_twos layout to typed final fields, so callers can reach
 * each child without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind resolves each required id in a fixed order and returns a fully populated instance, or
 * throws and names the first id it could not find. The private constructor only stores references,
 * so bind is the only way to get an instance.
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

public final class DietListContentTwosBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as dietNameLayout, because bind reuses the root for
   * that field.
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
  public final View mainSetView;

  @NonNull
  public final TextView todayDietName;

  /**
   * Private, so every instance comes through bind, which has already checked each argument; the
   * constructor itself checks nothing.
   */
  private DietListContentTwosBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateText, @NonNull ImageView dietAppImg, @NonNull TextView dietAppName,
      @NonNull ImageView dietBlurImg, @NonNull CardView dietCard,
      @NonNull RelativeLayout dietContentLayout, @NonNull TextView dietDesc,
      @NonNull RelativeLayout dietLayout, @NonNull RelativeLayout dietNameLayout,
      @NonNull TextView dietPlan, @NonNull TextView dietPlanDay, @NonNull RecyclerView dietPlanRv,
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
  public static DietListContentTwosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietListContentTwosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root and not the parent; the
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.diet_list_content_twos, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietListContentTwosBinding bind(@NonNull View rootView) {
    // id is set before each lookup and declared outside the block, so after a break it still holds
    // the failing id; if dietDesc is absent, for example, it holds R.id.dietDesc and the checks
    // after it never run.
    int id;
    missingId: {
      id = R.id.dateText;
      // findChildViewById returns null when the id is absent; the cast comes through the generic
      // return type, so a view of another type with this id throws ClassCastException instead.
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

      // The root itself serves as dietNameLayout, with no lookup, because findChildViewById
      // searches only below the root; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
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
      View mainSetView = ViewBindings.findChildViewById(rootView, id);
      if (mainSetView == null) {
        break missingId;
      }

      id = R.id.todayDietName;
      TextView todayDietName = ViewBindings.findChildViewById(rootView, id);
      if (todayDietName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups above found their views.
      return new DietListContentTwosBinding((RelativeLayout) rootView, dateText, dietAppImg,
          dietAppName, dietBlurImg, dietCard, dietContentLayout, dietDesc, dietLayout,
          dietNameLayout, dietPlan, dietPlanDay, dietPlanRv, keyWorkText, mainSetView,
          todayDietName);
    }
    // Turns the failing id into its full resource name, for example
    // "com.ixnonor.plantidentify:id/dietPlanRv", so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true, so a layout mismatch
    // fails here and not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
