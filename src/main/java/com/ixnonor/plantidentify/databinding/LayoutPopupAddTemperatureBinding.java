/*
 * Binds the add-temperature popup layout to typed fields: a text entry, a header, a done icon, and
 * a radio group with Celsius and Fahrenheit buttons. inflate builds the tree from
 * R.layout.layout_popup_add_temperature and passes it to bind, which resolves the six children in
 * field order and returns only when all are present. The binding holds no state beyond these final
 * references, so reading the entered value or the chosen unit is left to callers through the
 * fields.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

@SuppressWarnings("unused")
public final class LayoutPopupAddTemperatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etTemperature;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView iconDone;

  /**
   * rbCelsius and rbFahrenheit are bound on their own as well as through rgTempUnit, so callers
   * can test either button directly or ask the group which one is checked.
   */
  @NonNull
  public final RadioButton rbCelsius;

  @NonNull
  public final RadioButton rbFahrenheit;

  /**
   * Found by its own ID, separately from the two buttons, so bind needs all three to be present.
   */
  @NonNull
  public final RadioGroup rgTempUnit;

  private LayoutPopupAddTemperatureBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etTemperature, @NonNull RelativeLayout headerLayout,
      @NonNull ImageView iconDone, @NonNull RadioButton rbCelsius, @NonNull RadioButton rbFahrenheit,
      @NonNull RadioGroup rgTempUnit) {
    this.rootView = rootView;
    this.etTemperature = etTemperature;
    this.headerLayout = headerLayout;
    this.iconDone = iconDone;
    this.rbCelsius = rbCelsius;
    this.rbFahrenheit = rbFahrenheit;
    this.rgTempUnit = rgTempUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupAddTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupAddTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand, so parent only supplies layout
    // params; when attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.layout_popup_add_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupAddTemperatureBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID that was not
    // found; reaching the return means all six lookups succeeded.
    missingId: {
      id = R.id.etTemperature;
      EditText etTemperature = ViewBindings.findChildViewById(rootView, id);
      if (etTemperature == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconDone;
      ImageView iconDone = ViewBindings.findChildViewById(rootView, id);
      if (iconDone == null) {
        break missingId;
      }

      id = R.id.rbCelsius;
      RadioButton rbCelsius = ViewBindings.findChildViewById(rootView, id);
      if (rbCelsius == null) {
        break missingId;
      }

      id = R.id.rbFahrenheit;
      RadioButton rbFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (rbFahrenheit == null) {
        break missingId;
      }

      id = R.id.rgTempUnit;
      RadioGroup rgTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (rgTempUnit == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a popup layout with another top view type fails with
      // ClassCastException after all its children were found.
      return new LayoutPopupAddTemperatureBinding((RelativeLayout) rootView, etTemperature,
          headerLayout, iconDone, rbCelsius, rbFahrenheit, rgTempUnit);
    }
    // Example: if both rbFahrenheit and rgTempUnit are absent, the search stops at rbFahrenheit
    // and only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
