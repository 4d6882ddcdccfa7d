/*
 * Wraps the inflated activity_plant_detect layout, holding a ConstraintLayout root with a CardView
 * and a TextView found by id. The inflate overloads create the view tree and delegate to bind.
 * bind resolves the two children in order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id that is missing.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

public final class ActivityPlantDetectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView buttonPlant;

  @NonNull
  public final TextView textView7;

  private ActivityPlantDetectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buttonPlant, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.buttonPlant = buttonPlant;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout, so callers get the concrete root without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityPlantDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlantDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent
    // without adding it; adding happens only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_plant_detect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlantDetectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // buttonPlant is checked before textView7, so if both are missing the exception names
      // R.id.buttonPlant.
      id = R.id.buttonPlant;
      CardView buttonPlant = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlant == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ActivityPlantDetectBinding((ConstraintLayout) rootView, buttonPlant, textView7);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
