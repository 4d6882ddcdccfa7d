/*
 * Binds the RelativeLayout root of fragment_course_list and its four required children: a progress
 * bar, a recycler view, a text view and a top bar layout. inflate builds the tree and passes it to
 * bind, which looks up each id in order and throws at the first one that is absent.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

public final class FragmentCourseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar dietListProgress;

  @NonNull
  public final RecyclerView dietListRv;

  @NonNull
  public final TextView mainSetTextView;

  @NonNull
  public final RelativeLayout topBarLayout;

  /**
   * Private; bind calls it only after all four children are found.
   */
  private FragmentCourseListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar dietListProgress, @NonNull RecyclerView dietListRv,
      @NonNull TextView mainSetTextView, @NonNull RelativeLayout topBarLayout) {
    this.rootView = rootView;
    this.dietListProgress = dietListProgress;
    this.dietListRv = dietListRv;
    this.mainSetTextView = mainSetTextView;
    this.topBarLayout = topBarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root even when a parent
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_course_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; if topBarLayout is missing, it still equals R.id.topBarLayout
    // after the break.
    int id;
    missingId: {
      id = R.id.dietListProgress;
      ProgressBar dietListProgress = ViewBindings.findChildViewById(rootView, id);
      if (dietListProgress == null) {
        break missingId;
      }

      id = R.id.dietListRv;
      RecyclerView dietListRv = ViewBindings.findChildViewById(rootView, id);
      if (dietListRv == null) {
        break missingId;
      }

      id = R.id.mainSetTextView;
      TextView mainSetTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainSetTextView == null) {
        break missingId;
      }

      id = R.id.topBarLayout;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or ClassCastException is thrown.
      return new FragmentCourseListBinding((RelativeLayout) rootView, dietListProgress, dietListRv,
          mainSetTextView, topBarLayout);
    }
    // Builds a readable name such as "com.ixnonor.plantidentify:id/dietListRv" for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
