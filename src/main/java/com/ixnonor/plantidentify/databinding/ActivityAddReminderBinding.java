/*
 * Holds typed references to the 23 child views of the R.layout.activity_add_reminder layout, plus
 * its root, so callers reach them without looking up ids themselves. An instance comes from
 * inflate, which builds the layout and hands it to bind, or from bind called directly on a view
 * tree that already exists. bind resolves each id in a fixed order and calls the private
 * constructor only after every lookup succeeds. Because the constructor is private and bind stops
 * at the first absent view, every field of any instance that exists is set.
 */
package com.ixnonor.plantidentify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixnonor.plantidentify.R;

/**
 * Every reference is final and assigned once in the constructor, so a binding keeps pointing at
 * the views it was built from for its whole life.
 */
public final class ActivityAddReminderBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as RelativeLayout because bind casts the view
   * it receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView clickBack;

  @NonNull
  public final LinearLayout clickCall;

  @NonNull
  public final RelativeLayout clickRemove;

  @NonNull
  public final ImageView doneReminder;

  @NonNull
  public final EditText etDateSelect;

  @NonNull
  public final AutoCompleteTextView etPlantName;

  @NonNull
  public final EditText etReminderType;

  @NonNull
  public final EditText etTimeSelect;

  @NonNull
  public final ImageView imageThumb;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgIdentifyType;

  @NonNull
  public final RelativeLayout layoutRepeat;

  @NonNull
  public final RelativeLayout layoutRepeatSwitch;

  @NonNull
  public final RelativeLayout layoutSelectedItem;

  @NonNull
  public final NestedScrollView mainScrollParent;

  @NonNull
  public final RecyclerView rcViewReminderType;

  @NonNull
  public final ImageView repeatIcon;

  @NonNull
  public final NumberPicker scrollerDuration;

  @NonNull
  public final NumberPicker scrollerNumber;

  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeIdenifyObj;

  /**
   * Private, so bind is the only way to build an instance; the parameter order must match the
   * argument order of the call inside bind.
   */
  private ActivityAddReminderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView clickBack,
      @NonNull LinearLayout clickCall, @NonNull RelativeLayout clickRemove,
      @NonNull ImageView doneReminder, @NonNull EditText etDateSelect,
      @NonNull AutoCompleteTextView etPlantName, @NonNull EditText etReminderType,
      @NonNull EditText etTimeSelect, @NonNull ImageView imageThumb, @NonNull ImageView imageView3,
      @NonNull ImageView imgIdentifyType, @NonNull RelativeLayout layoutRepeat,
      @NonNull RelativeLayout layoutRepeatSwitch, @NonNull RelativeLayout layoutSelectedItem,
      @NonNull NestedScrollView mainScrollParent, @NonNull RecyclerView rcViewReminderType,
      @NonNull ImageView repeatIcon, @NonNull NumberPicker scrollerDuration,
      @NonNull NumberPicker scrollerNumber, @NonNull SwitchCompat switchToggle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvTypeIdenifyObj) {
    this.rootView = rootView;
    this.clickBack = clickBack;
    this.clickCall = clickCall;
    this.clickRemove = clickRemove;
    this.doneReminder = doneReminder;
    this.etDateSelect = etDateSelect;
    this.etPlantName = etPlantName;
    this.etReminderType = etReminderType;
    this.etTimeSelect = etTimeSelect;
    this.imageThumb = imageThumb;
    this.imageView3 = imageView3;
    this.imgIdentifyType = imgIdentifyType;
    this.layoutRepeat = layoutRepeat;
    this.layoutRepeatSwitch = layoutRepeatSwitch;
    this.layoutSelectedItem = layoutSelectedItem;
    this.mainScrollParent = mainScrollParent;
    this.rcViewReminderType = rcViewReminderType;
    this.repeatIcon = repeatIcon;
    this.scrollerDuration = scrollerDuration;
    this.scrollerNumber = scrollerNumber;
    this.switchToggle = switchToggle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTypeIdenifyObj = tvTypeIdenifyObj;
  }

  /**
   * Returns the same view object bind received, so adding it to a container or reading its parent
   * acts on the live layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout stays detached and the caller must attach getRoot()
   * itself, for example by passing it to setContentView.
   */
  @NonNull
  public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the null case reaches
   * parent.addView and throws NullPointerException.
   */
  @NonNull
  public static ActivityAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params for the root while keeping it
    // detached; inflate therefore returns the layout's own root rather than parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.activity_add_reminder, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws for a missing view, the root
      // stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the final return throws ClassCastException;
   * the ids are searched for below rootView, not on rootView itself.
   */
  @NonNull
  public static ActivityAddReminderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Success returns from inside the block, and any break falls through to the exception with id
    // still holding the failed lookup. For example, if clickBack and clickCall are found but
    // clickRemove is not, id equals R.id.clickRemove at the break and no later ids are tried, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.clickBack;
      ImageView clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.clickCall;
      LinearLayout clickCall = ViewBindings.findChildViewById(rootView, id);
      if (clickCall == null) {
        break missingId;
      }

      id = R.id.clickRemove;
      RelativeLayout clickRemove = ViewBindings.findChildViewById(rootView, id);
      if (clickRemove == null) {
        break missingId;
      }

      id = R.id.doneReminder;
      ImageView doneReminder = ViewBindings.findChildViewById(rootView, id);
      if (doneReminder == null) {
        break missingId;
      }

      id = R.id.etDateSelect;
      EditText etDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (etDateSelect == null) {
        break missingId;
      }

      id = R.id.etPlantName;
      AutoCompleteTextView etPlantName = ViewBindings.findChildViewById(rootView, id);
      if (etPlantName == null) {
        break missingId;
      }

      id = R.id.etReminderType;
      EditText etReminderType = ViewBindings.findChildViewById(rootView, id);
      if (etReminderType == null) {
        break missingId;
      }

      id = R.id.etTimeSelect;
      EditText etTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (etTimeSelect == null) {
        break missingId;
      }

      id = R.id.imageThumb;
      ImageView imageThumb = ViewBindings.findChildViewById(rootView, id);
      if (imageThumb == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgIdentifyType;
      ImageView imgIdentifyType = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentifyType == null) {
        break missingId;
      }

      id = R.id.layoutRepeat;
      RelativeLayout layoutRepeat = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeat == null) {
        break missingId;
      }

      id = R.id.layoutRepeatSwitch;
      RelativeLayout layoutRepeatSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatSwitch == null) {
        break missingId;
      }

      id = R.id.layoutSelectedItem;
      RelativeLayout layoutSelectedItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedItem == null) {
        break missingId;
      }

      id = R.id.mainScrollParent;
      NestedScrollView mainScrollParent = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollParent == null) {
        break missingId;
      }

      id = R.id.rcViewReminderType;
      RecyclerView rcViewReminderType = ViewBindings.findChildViewById(rootView, id);
      if (rcViewReminderType == null) {
        break missingId;
      }

      id = R.id.repeatIcon;
      ImageView repeatIcon = ViewBindings.findChildViewById(rootView, id);
      if (repeatIcon == null) {
        break missingId;
      }

      id = R.id.scrollerDuration;
      NumberPicker scrollerDuration = ViewBindings.findChildViewById(rootView, id);
      if (scrollerDuration == null) {
        break missingId;
      }

      id = R.id.scrollerNumber;
      NumberPicker scrollerNumber = ViewBindings.findChildViewById(rootView, id);
      if (scrollerNumber == null) {
        break missingId;
      }

      id = R.id.switchToggle;
      SwitchCompat switchToggle = ViewBindings.findChildViewById(rootView, id);
      if (switchToggle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypeIdenifyObj;
      TextView tvTypeIdenifyObj = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeIdenifyObj == null) {
        break missingId;
      }

      // The cast runs only after all 23 lookups succeed, so a root of the wrong type shows up as
      // ClassCastException rather than as the missing-view error.
      return new ActivityAddReminderBinding((RelativeLayout) rootView, clickBack, clickCall,
          clickRemove, doneReminder, etDateSelect, etPlantName, etReminderType, etTimeSelect,
          imageThumb, imageView3, imgIdentifyType, layoutRepeat, layoutRepeatSwitch,
          layoutSelectedItem, mainScrollParent, rcViewReminderType, repeatIcon, scrollerDuration,
          scrollerNumber, switchToggle, tvSubTitle, tvTitle, tvTypeIdenifyObj);
    }
    // getResourceName gives the full "package:type/entry" name of the id, which makes the message
    // readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so a layout that lacks any one of these ids fails here
    // at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
