/*
 * Wraps the inflated activity_plant_results layout, holding fifteen child views under a
 * ConstraintLayout root: two RelativeLayouts, five LinearLayouts, one ImageView, two RecyclerViews
 * and five TextViews. The inflate overloads build the tree and pass it to bind. bind resolves
 * every child by id in a fixed order, stopping at the first absent one and throwing a
 * NullPointerException that names it. Only when all fifteen lookups succeed does it call the
 * private constructor, so a returned binding never holds a null view.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

public final class ActivityPlantResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final LinearLayout clickCall;

  @NonNull
  public final LinearLayout clickLocation;

  @NonNull
  public final ImageView imgPlant;

  @NonNull
  public final LinearLayout layoutBox;

  @NonNull
  public final LinearLayout layoutManual;

  @NonNull
  public final LinearLayout layoutReminders;

  @NonNull
  public final RecyclerView rcViewMatches;

  @NonNull
  public final RecyclerView rcViewReminders;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvCommonNames;

  @NonNull
  public final TextView tvIssues;

  @NonNull
  public final TextView tvOtherMatches;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvPlantSpecies;

  /**
   * The parameters are positional, and several share a type: five LinearLayouts, two RecyclerViews
   * and five TextViews. Swapping two of the same type in the call from bind still compiles but
   * binds the wrong views, so keep the argument order identical to the parameter order.
   */
  private ActivityPlantResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout clickBack, @NonNull LinearLayout clickCall,
      @NonNull LinearLayout clickLocation, @NonNull ImageView imgPlant,
      @NonNull LinearLayout layoutBox, @NonNull LinearLayout layoutManual,
      @NonNull LinearLayout layoutReminders, @NonNull RecyclerView rcViewMatches,
      @NonNull RecyclerView rcViewReminders, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvCommonNames, @NonNull TextView tvIssues, @NonNull TextView tvOtherMatches,
      @NonNull TextView tvPlantName, @NonNull TextView tvPlantSpecies) {
    this.rootView = rootView;
    this.clickBack = clickBack;
    this.clickCall = clickCall;
    this.clickLocation = clickLocation;
    this.imgPlant = imgPlant;
    this.layoutBox = layoutBox;
    this.layoutManual = layoutManual;
    this.layoutReminders = layoutReminders;
    this.rcViewMatches = rcViewMatches;
    this.rcViewReminders = rcViewReminders;
    this.relativeLayout = relativeLayout;
    this.tvCommonNames = tvCommonNames;
    this.tvIssues = tvIssues;
    this.tvOtherMatches = tvOtherMatches;
    this.tvPlantName = tvPlantName;
    this.tvPlantSpecies = tvPlantSpecies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlantResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned detached and the caller
    // must place it, for example as an activity's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies layout params, and adding to it is
    // left to the branch below.
    View root = inflater.inflate(R.layout.activity_plant_results, parent, false);
    // Requesting an attach with a null parent makes addView throw, so callers passing true must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup leave through a single break to the shared throw.
    // id is set before each search, so after the break it still holds the id that failed.
    missingId: {
      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.clickCall;
      LinearLayout clickCall = ViewBindings.findChildViewById(rootView, id);
      if (clickCall == null) {
        break missingId;
      }

      id = R.id.clickLocation;
      LinearLayout clickLocation = ViewBindings.findChildViewById(rootView, id);
      if (clickLocation == null) {
        break missingId;
      }

      // Worked case: if R.id.imgPlant is absent from the layout, the three lookups before it
      // succeed, this lookup returns null, the break fires with id equal to R.id.imgPlant, and the
      // lookups after it never run.
      id = R.id.imgPlant;
      ImageView imgPlant = ViewBindings.findChildViewById(rootView, id);
      if (imgPlant == null) {
        break missingId;
      }

      id = R.id.layoutBox;
      LinearLayout layoutBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutBox == null) {
        break missingId;
      }

      id = R.id.layoutManual;
      LinearLayout layoutManual = ViewBindings.findChildViewById(rootView, id);
      if (layoutManual == null) {
        break missingId;
      }

      id = R.id.layoutReminders;
      LinearLayout layoutReminders = ViewBindings.findChildViewById(rootView, id);
      if (layoutReminders == null) {
        break missingId;
      }

      // The two RecyclerViews are told apart only by id; both variables have the same type, so the
      // id must match the variable name.
      id = R.id.rcViewMatches;
      RecyclerView rcViewMatches = ViewBindings.findChildViewById(rootView, id);
      if (rcViewMatches == null) {
        break missingId;
      }

      id = R.id.rcViewReminders;
      RecyclerView rcViewReminders = ViewBindings.findChildViewById(rootView, id);
      if (rcViewReminders == null) {
        break missingId;
      }

      // relativeLayout is a RelativeLayout child distinct from clickBack, which is also a
      // RelativeLayout; each is found under its own id.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tvCommonNames;
      TextView tvCommonNames = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonNames == null) {
        break missingId;
      }

      id = R.id.tvIssues;
      TextView tvIssues = ViewBindings.findChildViewById(rootView, id);
      if (tvIssues == null) {
        break missingId;
      }

      id = R.id.tvOtherMatches;
      TextView tvOtherMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMatches == null) {
        break missingId;
      }

      id = R.id.tvPlantName;
      TextView tvPlantName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantName == null) {
        break missingId;
      }

      id = R.id.tvPlantSpecies;
      TextView tvPlantSpecies = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantSpecies == null) {
        break missingId;
      }

      // Reaching here means all fifteen children were found. The root cast needs the layout's top
      // element to be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ActivityPlantResultsBinding((ConstraintLayout) rootView, clickBack, clickCall,
          clickLocation, imgPlant, layoutBox, layoutManual, layoutReminders, rcViewMatches,
          rcViewReminders, relativeLayout, tvCommonNames, tvIssues, tvOtherMatches, tvPlantName,
          tvPlantSpecies);
    }
    // getResourceName gives the full resource name of the failing id, so the message identifies
    // the view by name rather than by its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
