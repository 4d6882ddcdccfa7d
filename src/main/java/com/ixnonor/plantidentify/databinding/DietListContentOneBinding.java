/*
 * Binds a richer diet list item layout to typed fields. The layout adds a date label, a blurred
 * image, a content layout, a plan label and a key text on top of the plain diet row's views.
 * Callers inflate through either inflate overload or call bind on an existing row root. Both paths
 * go through bind, which resolves fourteen children by id in declaration order and throws on the
 * first one absent. dietNameLayout is taken from the root itself rather than looked up. The
 * finished binding is immutable, with every field pointing at a view bind actually found.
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

public final class DietListContentOneBinding implements ViewBinding {
  /**
   * The same object as dietNameLayout; bind passes the root for both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView dietAppImg;

  @NonNull
  public final TextView dietAppName;

  /**
   * This is a distinct ImageView from dietAppImg; both are required, and bind fails if either id
   * is absent.
   */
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
   * This refers to the root RelativeLayout, not a child, so layout changes made through it apply
   * to the whole row.
   */
  @NonNull
  public final RelativeLayout dietNameLayout;

  @NonNull
  public final TextView dietPlan;

  @NonNull
  public final TextView dietPlanDay;

  /**
   * Only located by bind; the caller must attach an adapter and layout manager before it shows
   * items.
   */
  @NonNull
  public final RecyclerView dietPlanRv;

  @NonNull
  public final TextView keyWorkText;

  @NonNull
  public final View mainSetView;

  @NonNull
  public final TextView todayDietName;

  private DietListContentOneBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateText,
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
  public static DietListContentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater discards the root's layout_ attributes, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietListContentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment is done by hand below. A non-null parent
    // still provides matching layout params. In list adapters, attachToParent should stay false
    // because the list adds the row itself. true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.diet_list_content_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietListContentOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dateText;
      // Lookups run in field order and search only below the root, so the first gap wins. For a
      // layout without dietBlurImg, dateText, dietAppImg and dietAppName are found, then the break
      // leaves id at R.id.dietBlurImg. The remaining ten views are never searched.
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

      // The root is the dietNameLayout view. Because findChildViewById never matches the root, it
      // is cast directly instead. id is not updated at this step and still holds R.id.dietLayout.
      // A non-RelativeLayout root throws ClassCastException here, before dietPlan and the later
      // views are checked.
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

      // keyWorkText is looked up under its own id like any other child; a layout whose view
      // carries a differently spelled id fails here and reports R.id.keyWorkText.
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

      // This is reached only after all fourteen lookups succeed; the root then appears in the
      // binding twice, as rootView and as dietNameLayout.
      return new DietListContentOneBinding((RelativeLayout) rootView, dateText, dietAppImg,
          dietAppName, dietBlurImg, dietCard, dietContentLayout, dietDesc, dietLayout,
          dietNameLayout, dietPlan, dietPlanDay, dietPlanRv, keyWorkText, mainSetView,
          todayDietName);
    }
    // This resolves the id of the first child that failed into its full resource name. The
    // resulting NullPointerException therefore names the view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
