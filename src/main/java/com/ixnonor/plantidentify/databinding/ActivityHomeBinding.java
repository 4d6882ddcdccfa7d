/*
 * Binds the views of the activity_home layout to typed final fields through the same
 * inflate-then-bind path. bind looks up eight children by id and stops at the first missing one
 * with a NullPointerException naming it. drawerLayout is the root view itself rather than a child,
 * so it and getRoot refer to the same RelativeLayout.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixnonor.plantidentify.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgLayout;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ImageView chatAvatar;

  /**
   * The same object as rootView, set from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final RelativeLayout fullView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final RelativeLayout loadinglayout;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final LinearLayout mainView;

  /**
   * Private, so only bind creates instances, after every child has been found.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgLayout,
      @NonNull BottomNavigationView bottomNav, @NonNull ImageView chatAvatar,
      @NonNull RelativeLayout drawerLayout, @NonNull RelativeLayout fullView,
      @NonNull ImageView imgBackground, @NonNull RelativeLayout loadinglayout,
      @NonNull FrameLayout mainLayout, @NonNull LinearLayout mainView) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bottomNav = bottomNav;
    this.chatAvatar = chatAvatar;
    this.drawerLayout = drawerLayout;
    this.fullView = fullView;
    this.imgBackground = imgBackground;
    this.loadinglayout = loadinglayout;
    this.mainLayout = mainLayout;
    this.mainView = mainView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the id is written first, so the exception names the first
      // missing view.
      id = R.id.bgLayout;
      RelativeLayout bgLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.chat_avatar;
      ImageView chatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (chatAvatar == null) {
        break missingId;
      }

      // Taken by casting the root instead of by a lookup, because ViewBindings.findChildViewById
      // skips the view it is given and would not match the root. No id is set here, and a root of
      // another type throws ClassCastException at this line.
      RelativeLayout drawerLayout = (RelativeLayout) rootView;

      id = R.id.fullView;
      RelativeLayout fullView = ViewBindings.findChildViewById(rootView, id);
      if (fullView == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.loadinglayout;
      RelativeLayout loadinglayout = ViewBindings.findChildViewById(rootView, id);
      if (loadinglayout == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      FrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // The same root object is passed twice: once as rootView and once as drawerLayout.
      return new ActivityHomeBinding((RelativeLayout) rootView, bgLayout, bottomNav, chatAvatar,
          drawerLayout, fullView, imgBackground, loadinglayout, mainLayout, mainView);
    }
    // Converts the numeric id left by the break into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
