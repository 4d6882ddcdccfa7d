/*
 * Binds the fragment_garden_home layout to fields for a clickable calendar layout, a Material
 * TabLayout, a top layout, a title text and a ViewPager. inflate builds the tree and passes it to
 * bind, which looks up the five ids in order. It returns an instance only if all are present;
 * otherwise it throws with the name of the first missing id.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixnonor.plantidentify.R;

public final class FragmentGardenHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickCalender;

  /**
   * From the Material Components library; the layout must declare a TabLayout under this id, or
   * bind fails.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvPageTitle;

  /**
   * Bound from the resource id view_pager, not viewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentGardenHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clickCalender, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvPageTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clickCalender = clickCalender;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.tvPageTitle = tvPageTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGardenHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGardenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_garden_home, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGardenHomeBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that failed, because it is assigned before each lookup.
    int id;
    missingId: {
      id = R.id.clickCalender;
      RelativeLayout clickCalender = ViewBindings.findChildViewById(rootView, id);
      if (clickCalender == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      // The id is snake_case while the field is camelCase, so renaming view_pager in the layout
      // breaks this lookup.
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentGardenHomeBinding((RelativeLayout) rootView, clickCalender, tabLayout,
          topLayout, tvPageTitle, viewPager);
    }
    // For a missing view_pager, this gives "com.ixnonor.plantidentify:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
