/*
 * Binds the layout_identify_results layout, rooted at a RelativeLayout, to sixteen typed
 * references: one Button, one ImageView, one RecyclerView, five TextViews, four LinearLayouts and
 * four RelativeLayouts. inflate builds the tree and delegates to bind, the sole caller of the
 * private constructor. bind looks up fifteen children by id and takes the sixteenth, rootLayout,
 * from the root itself. So a returned binding has every field set, and rootLayout is always the
 * same object getRoot returns.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

@SuppressWarnings("unused")
public final class LayoutIdentifyResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCloseResults;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final LinearLayout clickLocation;

  @NonNull
  public final ImageView imgPlant;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutBox;

  @NonNull
  public final LinearLayout layoutManual;

  @NonNull
  public final RelativeLayout mainCard;

  @NonNull
  public final RecyclerView rcViewMatches;

  /**
   * Not a child: bind fills it with the root view itself, so it is the same object getRoot
   * returns, just reachable as a public field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvCommonNames;

  @NonNull
  public final TextView tvIssues;

  @NonNull
  public final RelativeLayout tvOtherMatches;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvPlantSpecies;

  private LayoutIdentifyResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCloseResults, @NonNull RelativeLayout clickBack,
      @NonNull LinearLayout clickLocation, @NonNull ImageView imgPlant,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layoutBox,
      @NonNull LinearLayout layoutManual, @NonNull RelativeLayout mainCard,
      @NonNull RecyclerView rcViewMatches, @NonNull RelativeLayout rootLayout,
      @NonNull TextView textView8, @NonNull TextView tvCommonNames, @NonNull TextView tvIssues,
      @NonNull RelativeLayout tvOtherMatches, @NonNull TextView tvPlantName,
      @NonNull TextView tvPlantSpecies) {
    this.rootView = rootView;
    this.buttonCloseResults = buttonCloseResults;
    this.clickBack = clickBack;
    this.clickLocation = clickLocation;
    this.imgPlant = imgPlant;
    this.layout1 = layout1;
    this.layoutBox = layoutBox;
    this.layoutManual = layoutManual;
    this.mainCard = mainCard;
    this.rcViewMatches = rcViewMatches;
    this.rootLayout = rootLayout;
    this.textView8 = textView8;
    this.tvCommonNames = tvCommonNames;
    this.tvIssues = tvIssues;
    this.tvOtherMatches = tvOtherMatches;
    this.tvPlantName = tvPlantName;
    this.tvPlantSpecies = tvPlantSpecies;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIdentifyResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller attaches getRoot() itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIdentifyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent just supplies layout params for the
    // root, and addView attaches only when attachToParent is true, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layout_identify_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIdentifyResultsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The fifteen child lookups run in field order; the first null jumps out of this block with id
    // still naming it, so later ids are never checked once one is missing.
    missingId: {
      id = R.id.buttonCloseResults;
      Button buttonCloseResults = ViewBindings.findChildViewById(rootView, id);
      if (buttonCloseResults == null) {
        break missingId;
      }

      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.clickLocation;
      LinearLayout clickLocation = ViewBindings.findChildViewById(rootView, id);
      if (clickLocation == null) {
        break missingId;
      }

      id = R.id.imgPlant;
      ImageView imgPlant = ViewBindings.findChildViewById(rootView, id);
      if (imgPlant == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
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

      id = R.id.mainCard;
      RelativeLayout mainCard = ViewBindings.findChildViewById(rootView, id);
      if (mainCard == null) {
        break missingId;
      }

      id = R.id.rcViewMatches;
      RecyclerView rcViewMatches = ViewBindings.findChildViewById(rootView, id);
      if (rcViewMatches == null) {
        break missingId;
      }

      // The root's own id is not looked up; the root is cast instead, so it cannot be reported
      // missing, but a root that is not a RelativeLayout throws ClassCastException here, after the
      // first nine lookups have already succeeded.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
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

      // Typed as RelativeLayout, so the view carrying this id must be a RelativeLayout or a
      // subclass; any other widget throws ClassCastException on assignment instead of reaching the
      // missing-id path.
      id = R.id.tvOtherMatches;
      RelativeLayout tvOtherMatches = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast a second time for the rootView field; both fields end up referring to the
      // same instance.
      return new LayoutIdentifyResultsBinding((RelativeLayout) rootView, buttonCloseResults,
          clickBack, clickLocation, imgPlant, layout1, layoutBox, layoutManual, mainCard,
          rcViewMatches, rootLayout, textView8, tvCommonNames, tvIssues, tvOtherMatches,
          tvPlantName, tvPlantSpecies);
    }
    // With everything present except tvIssues, eleven lookups pass, the twelfth returns null, and
    // the message ends in id/tvIssues.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
