/*
 * Binds the views of the activity_gallery layout to typed final fields, following the same
 * inflate-then-bind path as the other bindings. bind looks up 14 children by id in field order and
 * stops at the first missing one with a NullPointerException naming it. One child, loadingLayout,
 * is not stored as a View: the view found is handed to LoadingLayoutBinding.bind, and the nested
 * binding is stored instead. The root must be a ConstraintLayout, since bind casts it.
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

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertText;

  @NonNull
  public final RelativeLayout bgShade;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final ImageView imgArrowBack;

  @NonNull
  public final ImageView imgDeleteIcon;

  @NonNull
  public final RelativeLayout imgGoBack;

  @NonNull
  public final ImageView imgMainImage;

  /**
   * Declared as a plain View, so a view of any class with this id satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View lineSeparate;

  /**
   * Holds a nested binding rather than a view, so callers reach the included layout through that
   * binding object instead of a raw View.
   */
  @NonNull
  public final LoadingLayoutBinding loadingLayout;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final LinearLayout noDataLayout2;

  @NonNull
  public final RecyclerView rcViewGallery;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvPageEmptySubText;

  /**
   * Private, so only bind creates instances, and only after every argument was found.
   */
  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView alertText,
      @NonNull RelativeLayout bgShade, @NonNull Button btnGoBack, @NonNull ImageView imgArrowBack,
      @NonNull ImageView imgDeleteIcon, @NonNull RelativeLayout imgGoBack,
      @NonNull ImageView imgMainImage, @NonNull View lineSeparate,
      @NonNull LoadingLayoutBinding loadingLayout, @NonNull RelativeLayout noDataLayout,
      @NonNull LinearLayout noDataLayout2, @NonNull RecyclerView rcViewGallery,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvPageEmptySubText) {
    this.rootView = rootView;
    this.alertText = alertText;
    this.bgShade = bgShade;
    this.btnGoBack = btnGoBack;
    this.imgArrowBack = imgArrowBack;
    this.imgDeleteIcon = imgDeleteIcon;
    this.imgGoBack = imgGoBack;
    this.imgMainImage = imgMainImage;
    this.lineSeparate = lineSeparate;
    this.loadingLayout = loadingLayout;
    this.noDataLayout = noDataLayout;
    this.noDataLayout2 = noDataLayout2;
    this.rcViewGallery = rcViewGallery;
    this.titleLayout = titleLayout;
    this.tvPageEmptySubText = tvPageEmptySubText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view. A non-null parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The id is written before each lookup, so after a break it still names the view that was
      // missing.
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

      id = R.id.imgMainImage;
      ImageView imgMainImage = ViewBindings.findChildViewById(rootView, id);
      if (imgMainImage == null) {
        break missingId;
      }

      id = R.id.lineSeparate;
      View lineSeparate = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparate == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Fetched as a plain View, then bound separately just below.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs only once the view exists. Any exception it throws is not caught here and propagates
      // out of this bind. Because it runs before the remaining lookups, a failure here hides any
      // later missing id.
      LoadingLayoutBinding binding_loadingLayout = LoadingLayoutBinding.bind(loadingLayout);

      id = R.id.noDataLayout;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.noDataLayout2;
      LinearLayout noDataLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout2 == null) {
        break missingId;
      }

      id = R.id.rcViewGallery;
      RecyclerView rcViewGallery = ViewBindings.findChildViewById(rootView, id);
      if (rcViewGallery == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvPageEmptySubText;
      TextView tvPageEmptySubText = ViewBindings.findChildViewById(rootView, id);
      if (tvPageEmptySubText == null) {
        break missingId;
      }

      // Reached only after all 14 lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, alertText, bgShade, btnGoBack,
          imgArrowBack, imgDeleteIcon, imgGoBack, imgMainImage, lineSeparate,
          binding_loadingLayout, noDataLayout, noDataLayout2, rcViewGallery, titleLayout,
          tvPageEmptySubText);
    }
    // Converts the id left by the break into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
