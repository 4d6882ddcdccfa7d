/*
 * Holds typed references to every named child of the journal screen layout, so callers reach its
 * views through fields instead of repeated ID lookups. A caller either calls inflate, which builds
 * the view tree from R.layout.activity_journal and hands it to bind, or calls bind directly on a
 * tree built elsewhere. bind resolves all fifteen children once, in a fixed order, and either
 * returns a fully populated instance or throws, so no partly filled instance can exist. The root
 * and every field are final, so an instance always describes the one tree it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

@SuppressWarnings("unused")
public final class ActivityJournalBinding implements ViewBinding {
  /**
   * Top view of the tree, kept private and exposed through getRoot; it is typed ConstraintLayout
   * because bind casts the passed view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final RelativeLayout bgShade;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final RelativeLayout clickAddAction;

  @NonNull
  public final ImageView imgArrowBack;

  @NonNull
  public final ImageView imgDeleteIcon;

  @NonNull
  public final RelativeLayout imgGoBack;

  @NonNull
  public final LinearLayout layoutRcs;

  @NonNull
  public final View lineSeparate;

  /**
   * Stored as a nested binding built from the included view rather than as a raw View, so callers
   * reach that part of the screen through this binding's fields.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final LinearLayout noDataLayout2;

  @NonNull
  public final RecyclerView rcViewFilters;

  @NonNull
  public final RecyclerView rcViewJournal;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvJournalSubText;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found.
   */
  private ActivityJournalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alertText,
      @NonNull RelativeLayout bgShade, @NonNull Button btnGoBack,
      @NonNull RelativeLayout clickAddAction, @NonNull ImageView imgArrowBack,
      @NonNull ImageView imgDeleteIcon, @NonNull RelativeLayout imgGoBack,
      @NonNull LinearLayout layoutRcs, @NonNull View lineSeparate,
      @NonNull LoadingLayoutBinding loadingLayout, @NonNull LinearLayout noDataLayout2,
      @NonNull RecyclerView rcViewFilters, @NonNull RecyclerView rcViewJournal,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvJournalSubText) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.bgShade = bgShade;
    this.btnGoBack = btnGoBack;
    this.clickAddAction = clickAddAction;
    this.imgArrowBack = imgArrowBack;
    this.imgDeleteIcon = imgDeleteIcon;
    this.imgGoBack = imgGoBack;
    this.layoutRcs = layoutRcs;
    this.lineSeparate = lineSeparate;
    this.loadingLayout = loadingLayout;
    this.noDataLayout2 = noDataLayout2;
    this.rcViewFilters = rcViewFilters;
    this.rcViewJournal = rcViewJournal;
    this.titleLayout = titleLayout;
    this.tvJournalSubText = tvJournalSubText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The child fields all live beneath this view, so it is what a caller installs as content or
    // adds to a container.
    return rootView;
  }

  @NonNull
  public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, which suits a caller that installs the root as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so parent is used only to build the root's
    // layout params; when attachToParent is true, parent must be non-null because addView is
    // called on it. The returned binding wraps the inflated root, not parent.
    View root = inflater.inflate(R.layout.activity_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJournalBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID that was not
    // found; reaching the return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.alertText;
      TextView alertText = ViewBindings.findChildViewById(rootView, id);
      if (alertText == null) {
        break missingId;
      }

      id = R.id.bgShade;
      RelativeLayout bgShade = ViewBindings.findChildViewById(rootView, id);
      if (bgShade == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.clickAddAction;
      RelativeLayout clickAddAction = ViewBindings.findChildViewById(rootView, id);
      if (clickAddAction == null) {
        break missingId;
      }

      id = R.id.imgArrowBack;
      ImageView imgArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowBack == null) {
        break missingId;
      }

      id = R.id.imgDeleteIcon;
      ImageView imgDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteIcon == null) {
        break missingId;
      }

      id = R.id.imgGoBack;
      RelativeLayout imgGoBack = ViewBindings.findChildViewById(rootView, id);
      if (imgGoBack == null) {
        break missingId;
      }

      id = R.id.layoutRcs;
      LinearLayout layoutRcs = ViewBindings.findChildViewById(rootView, id);
      if (layoutRcs == null) {
        break missingId;
      }

      id = R.id.lineSeparate;
      View lineSeparate = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparate == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Looked up as a plain View because it is the top of an included layout; the nested binding
      // is built from it only after the null check passes.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);

      id = R.id.noDataLayout2;
      LinearLayout noDataLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout2 == null) {
        break missingId;
      }

      id = R.id.rcViewFilters;
      RecyclerView rcViewFilters = ViewBindings.findChildViewById(rootView, id);
      if (rcViewFilters == null) {
        break missingId;
      }

      id = R.id.rcViewJournal;
      RecyclerView rcViewJournal = ViewBindings.findChildViewById(rootView, id);
      if (rcViewJournal == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvJournalSubText;
      TextView tvJournalSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalSubText == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so binding a tree whose top view is another type fails
      // with ClassCastException even when every child is present.
      return new ActivityJournalBinding((ConstraintLayout) rootView, alertText, bgShade, btnGoBack,
          clickAddAction, imgArrowBack, imgDeleteIcon, imgGoBack, layoutRcs, lineSeparate,
          binding_loadingLayout, noDataLayout2, rcViewFilters, rcViewJournal, titleLayout,
          tvJournalSubText);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/entry, so the
    // message names the child instead of a number. Example: if both bgShade and rcViewJournal are
    // absent, the search stops at bgShade and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException; nothing is
    // returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
