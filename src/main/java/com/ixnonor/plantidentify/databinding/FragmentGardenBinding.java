/*
 * Binds the fragment_garden layout, whose root is a ConstraintLayout, to fields for its image, its
 * empty-state layout and message, its title layout and its garden recycler view. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up the five ids in order
 * and returns an instance only if each is found; otherwise it throws with the missing id's
 * resource name.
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

public final class FragmentGardenBinding implements ViewBinding {
  /**
   * A ConstraintLayout, so getRoot returns that type, and bind's final cast requires the layout
   * root to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final RecyclerView rcViewGardenList;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvEmptyMessage;

  /**
   * Private; bind supplies every argument after checking that it is non-null.
   */
  private FragmentGardenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView6,
      @NonNull RelativeLayout noDataLayout, @NonNull RecyclerView rcViewGardenList,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvEmptyMessage) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.noDataLayout = noDataLayout;
    this.rcViewGardenList = rcViewGardenList;
    this.titleLayout = titleLayout;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGardenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_garden, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGardenBinding bind(@NonNull View rootView) {
    // Tracks the current id so the error after the block can name the view that failed.
    int id;
    missingId: {
      id = R.id.imageView6;
      // Returns null when no descendant has this id, and fails with ClassCastException if that
      // view is not an ImageView.
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.noDataLayout;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.rcViewGardenList;
      RecyclerView rcViewGardenList = ViewBindings.findChildViewById(rootView, id);
      if (rcViewGardenList == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      TextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws if the root is not a
      // ConstraintLayout.
      return new FragmentGardenBinding((ConstraintLayout) rootView, imageView6, noDataLayout,
          rcViewGardenList, titleLayout, tvEmptyMessage);
    }
    // Reports the resource name of the missing id, such as
    // "com.ixnonor.plantidentify:id/tvEmptyMessage".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a fatal layout mismatch, so bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
