/*
 * Binds the fragment_language layout to fields for a card, a label, a ProgressWheel, a radio
 * group, a scroll view and a text view, under a RelativeLayout root. The inflate overloads build
 * the tree and pass it to bind. bind checks the six ids in order and throws at the first one it
 * cannot find, so a returned instance always has each field set. Nothing else is stored, and the
 * fields never change after construction.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.ixnonor.plantidentify.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView langTxt;

  /**
   * A ProgressWheel from the com.pnikosis.materialishprogress library; bind requires the layout to
   * declare one under progress_wheel.
   */
  @NonNull
  public final ProgressWheel progressWheel;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final ScrollView scrollView1;

  @NonNull
  public final TextView textView;

  /**
   * Private; only bind creates instances, after each view has been found.
   */
  private FragmentLanguageBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView langTxt, @NonNull ProgressWheel progressWheel,
      @NonNull RadioGroup radioGroup1, @NonNull ScrollView scrollView1, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.langTxt = langTxt;
    this.progressWheel = progressWheel;
    this.radioGroup1 = radioGroup1;
    this.scrollView1 = scrollView1;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the missing view.
    int id;
    missingId: {
      // The layout id card_view fills the field cardView.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.lang_txt;
      TextView langTxt = ViewBindings.findChildViewById(rootView, id);
      if (langTxt == null) {
        break missingId;
      }

      id = R.id.progress_wheel;
      // Returns null if the id is absent, and throws ClassCastException if the view there is not a
      // ProgressWheel.
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new FragmentLanguageBinding((RelativeLayout) rootView, cardView, langTxt, progressWheel,
          radioGroup1, scrollView1, textView);
    }
    // Produces a name such as "com.ixnonor.plantidentify:id/radioGroup1" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
