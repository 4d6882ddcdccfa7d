/*
 * Binds the fragment_lesson_explore layout to typed references for its progress bar, RecyclerView,
 * card and text under a FrameLayout root. Both inflate overloads build the view tree and pass it
 * to bind, which is the only caller of the private constructor. As a result, every returned
 * binding has all four fields non-null, and a layout lacking one of the ids fails in bind instead.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

@SuppressWarnings("unused")
public final class FragmentLessonExploreBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * FrameLayout so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar lessonProgress;

  @NonNull
  public final RecyclerView lessonRecyclerView;

  @NonNull
  public final CardView startPlanCard;

  @NonNull
  public final TextView startPlanText;

  private FragmentLessonExploreBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar lessonProgress, @NonNull RecyclerView lessonRecyclerView,
      @NonNull CardView startPlanCard, @NonNull TextView startPlanText) {
    this.rootView = rootView;
    this.lessonProgress = lessonProgress;
    this.lessonRecyclerView = lessonRecyclerView;
    this.startPlanCard = startPlanCard;
    this.startPlanText = startPlanText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params;
    // attaching happens in the next step only when asked, and attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_lesson_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lessonProgress;
      ProgressBar lessonProgress = ViewBindings.findChildViewById(rootView, id);
      if (lessonProgress == null) {
        break missingId;
      }

      id = R.id.lesson_recycler_view;
      RecyclerView lessonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lessonRecyclerView == null) {
        break missingId;
      }

      id = R.id.startPlanCard;
      CardView startPlanCard = ViewBindings.findChildViewById(rootView, id);
      if (startPlanCard == null) {
        break missingId;
      }

      id = R.id.startPlanText;
      TextView startPlanText = ViewBindings.findChildViewById(rootView, id);
      if (startPlanText == null) {
        break missingId;
      }

      return new FragmentLessonExploreBinding((FrameLayout) rootView, lessonProgress,
          lessonRecyclerView, startPlanCard, startPlanText);
    }
    // Reached only by a break, so id still holds the first id whose lookup returned null; with
    // lessonProgress present but lesson_recycler_view absent, the message ends in
    // id/lesson_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
