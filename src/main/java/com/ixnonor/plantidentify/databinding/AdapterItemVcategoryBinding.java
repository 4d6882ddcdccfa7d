/*
 * Wraps a category list item whose RelativeLayout root holds a clickable LinearLayout and three
 * text views. inflate creates the layout and defers to bind, which fetches the four children by id
 * and either returns a binding holding them all or throws, naming the first child it could not
 * find. Callers read the public final fields to fill in text and attach click listeners.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

public final class AdapterItemVcategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout clickCall;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvPlantName;

  @NonNull
  public final TextView tvPlantSpecies;

  private AdapterItemVcategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout clickCall, @NonNull TextView tvFamily, @NonNull TextView tvPlantName,
      @NonNull TextView tvPlantSpecies) {
    this.rootView = rootView;
    this.clickCall = clickCall;
    this.tvFamily = tvFamily;
    this.tvPlantName = tvPlantName;
    this.tvPlantSpecies = tvPlantSpecies;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemVcategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemVcategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root its parent-derived layout params while
    // still returning the root itself; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_item_vcategory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemVcategoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.clickCall;
      // Order matters for error reporting: if both clickCall and tvFamily were absent, the
      // exception would name only clickCall.
      LinearLayout clickCall = ViewBindings.findChildViewById(rootView, id);
      if (clickCall == null) {
        break missingId;
      }

      id = R.id.tvFamily;
      TextView tvFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvFamily == null) {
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

      // Reached only when all four lookups succeed, so every field of a returned binding is
      // non-null.
      return new AdapterItemVcategoryBinding((RelativeLayout) rootView, clickCall, tvFamily,
          tvPlantName, tvPlantSpecies);
    }
    // id still holds the value assigned just before the failed lookup, which is why it is declared
    // outside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
