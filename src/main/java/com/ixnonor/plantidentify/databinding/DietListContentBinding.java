/*
 * Binds one diet list item layout, a card with an image, name, description, day label, nested
 * RecyclerView and a divider-like view, to typed fields. The inflate overloads inflate the layout
 * and then call bind; a list adapter can also call bind on an existing row root. bind resolves
 * eight children by id in a fixed order and throws on the first absent one. dietNameLayout is
 * filled from the root without a lookup, so it always refers to the same view that getRoot
 * returns. The resulting binding is immutable.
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

public final class DietListContentBinding implements ViewBinding {
  /**
   * The same object as dietNameLayout, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dietAppImg;

  @NonNull
  public final TextView dietAppName;

  @NonNull
  public final CardView dietCard;

  @NonNull
  public final TextView dietDesc;

  /**
   * dietNameLayout is the root RelativeLayout itself, not a child; changing it changes the whole
   * item view.
   */
  @NonNull
  public final RelativeLayout dietLayout;

  @NonNull
  public final RelativeLayout dietNameLayout;

  @NonNull
  public final TextView dietPlanDay;

  @NonNull
  public final RecyclerView dietPlanRv;

  @NonNull
  public final View mainSetView;

  @NonNull
  public final TextView todayDietName;

  private DietListContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dietAppImg,
      @NonNull TextView dietAppName, @NonNull CardView dietCard, @NonNull TextView dietDesc,
      @NonNull RelativeLayout dietLayout, @NonNull RelativeLayout dietNameLayout,
      @NonNull TextView dietPlanDay, @NonNull RecyclerView dietPlanRv, @NonNull View mainSetView,
      @NonNull TextView todayDietName) {
    this.rootView = rootView;
    this.dietAppImg = dietAppImg;
    this.dietAppName = dietAppName;
    this.dietCard = dietCard;
    this.dietDesc = dietDesc;
    this.dietLayout = dietLayout;
    this.dietNameLayout = dietNameLayout;
    this.dietPlanDay = dietPlanDay;
    this.dietPlanRv = dietPlanRv;
    this.mainSetView = mainSetView;
    this.todayDietName = todayDietName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and nothing is
    // attached. For rows that need correct sizing, the three-argument overload with a parent is
    // the one that applies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added manually only when asked. For list rows,
    // attachToParent is normally false, because the list attaches the row itself. Passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.diet_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietListContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dietAppImg;
      // findChildViewById looks only beneath the root, and the checks follow field order. A layout
      // lacking dietDesc stops here with id set to R.id.dietDesc, and dietLayout and every later
      // view go unchecked.
      ImageView dietAppImg = ViewBindings.findChildViewById(rootView, id);
      if (dietAppImg == null) {
        break missingId;
      }

      id = R.id.dietAppName;
      TextView dietAppName = ViewBindings.findChildViewById(rootView, id);
      if (dietAppName == null) {
        break missingId;
      }

      id = R.id.dietCard;
      CardView dietCard = ViewBindings.findChildViewById(rootView, id);
      if (dietCard == null) {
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

      // findChildViewById never matches the root itself, so the root is cast directly instead of
      // being searched. This step does not assign id, so id keeps R.id.dietLayout until the next
      // lookup. If the root is not a RelativeLayout, this cast throws a ClassCastException before
      // the remaining views are checked.
      RelativeLayout dietNameLayout = (RelativeLayout) rootView;

      id = R.id.dietPlanDay;
      TextView dietPlanDay = ViewBindings.findChildViewById(rootView, id);
      if (dietPlanDay == null) {
        break missingId;
      }

      id = R.id.dietPlanRv;
      // The nested RecyclerView is only found here; its adapter and layout manager have to be set
      // by whoever uses the binding.
      RecyclerView dietPlanRv = ViewBindings.findChildViewById(rootView, id);
      if (dietPlanRv == null) {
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

      // This line is reached only when all eight lookups succeeded; rootView is passed both as the
      // root and, through dietNameLayout, as a named field.
      return new DietListContentBinding((RelativeLayout) rootView, dietAppImg, dietAppName,
          dietCard, dietDesc, dietLayout, dietNameLayout, dietPlanDay, dietPlanRv, mainSetView,
          todayDietName);
    }
    // This converts the id of the first missing child into its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
