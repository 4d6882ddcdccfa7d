/*
 * Binds the views of the activity_camera layout to typed final fields, so calling code can reach
 * them without doing its own lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind finds each required child by id in a fixed order and passes them all to the
 * private constructor. If any child is absent, bind stops at the first gap and throws a
 * NullPointerException naming that id, so a returned binding never holds a null field. The root
 * must be a RelativeLayout, because bind casts it to that type.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.otaliastudios.cameraview.CameraView;
import com.ixnonor.plantidentify.R;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout bottomControls;

  @NonNull
  public final LinearLayout buttonArea;

  @NonNull
  public final CameraView cameraview;

  @NonNull
  public final RelativeLayout clickCaptureDone;

  @NonNull
  public final RelativeLayout clickCloseCard;

  @NonNull
  public final RelativeLayout clickRetake;

  @NonNull
  public final RelativeLayout fulltopView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgCapture;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final ImageView imgFrame;

  @NonNull
  public final ImageView imgFrameView;

  @NonNull
  public final RelativeLayout imgMenu;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final RelativeLayout imgSaveToGallery;

  @NonNull
  public final LinearLayout layoutCaptured;

  @NonNull
  public final LinearLayout layoutPlantDetails;

  @NonNull
  public final CardView layoutPlantDetailsCard;

  @NonNull
  public final LinearLayout leftControls;

  @NonNull
  public final LinearLayout lightWhite;

  @NonNull
  public final RelativeLayout loadingScanningLayout;

  /**
   * Only the RecyclerView itself is bound here. No adapter or layout manager is set by this class,
   * so the caller must attach them.
   */
  @NonNull
  public final RecyclerView rcViewFrames;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvPlantDetails;

  /**
   * Private, so instances come only from bind, which has already checked every argument. Arguments
   * map one to one onto the fields in declaration order.
   */
  private ActivityCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout bottomControls,
      @NonNull LinearLayout buttonArea, @NonNull CameraView cameraview,
      @NonNull RelativeLayout clickCaptureDone, @NonNull RelativeLayout clickCloseCard,
      @NonNull RelativeLayout clickRetake, @NonNull RelativeLayout fulltopView,
      @NonNull ImageView imageView, @NonNull ImageView imageView9, @NonNull ImageView imgCapture,
      @NonNull ImageView imgFilter, @NonNull ImageView imgFrame, @NonNull ImageView imgFrameView,
      @NonNull RelativeLayout imgMenu, @NonNull ImageView imgPreview,
      @NonNull RelativeLayout imgSaveToGallery, @NonNull LinearLayout layoutCaptured,
      @NonNull LinearLayout layoutPlantDetails, @NonNull CardView layoutPlantDetailsCard,
      @NonNull LinearLayout leftControls, @NonNull LinearLayout lightWhite,
      @NonNull RelativeLayout loadingScanningLayout, @NonNull RecyclerView rcViewFrames,
      @NonNull TextView textView15, @NonNull TextView textView6, @NonNull TextView tvPlantDetails) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.bottomControls = bottomControls;
    this.buttonArea = buttonArea;
    this.cameraview = cameraview;
    this.clickCaptureDone = clickCaptureDone;
    this.clickCloseCard = clickCloseCard;
    this.clickRetake = clickRetake;
    this.fulltopView = fulltopView;
    this.imageView = imageView;
    this.imageView9 = imageView9;
    this.imgCapture = imgCapture;
    this.imgFilter = imgFilter;
    this.imgFrame = imgFrame;
    this.imgFrameView = imgFrameView;
    this.imgMenu = imgMenu;
    this.imgPreview = imgPreview;
    this.imgSaveToGallery = imgSaveToGallery;
    this.layoutCaptured = layoutCaptured;
    this.layoutPlantDetails = layoutPlantDetails;
    this.layoutPlantDetailsCard = layoutPlantDetailsCard;
    this.leftControls = leftControls;
    this.lightWhite = lightWhite;
    this.loadingScanningLayout = loadingScanningLayout;
    this.rcViewFrames = rcViewFrames;
    this.textView15 = textView15;
    this.textView6 = textView6;
    this.tvPlantDetails = tvPlantDetails;
  }

  /**
   * Returns the same RelativeLayout that was given to bind, so the caller can pass it to
   * setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which leaves the root detached and without layout params taken from a
   * parent.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches on its own. A non-null
    // parent is still used to build the root's layout params, and attaching is done below only
    // when asked.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. The view is added before bind runs, so a failed bind still leaves it
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a RelativeLayout that holds all 27
   * required children by id.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each step writes the id before the lookup, so at any break id names exactly the missing
      // view. Lookups run in field order, so only the first gap is reported. Example: if
      // animation_view and bottomControls exist but buttonArea does not, the block exits with id
      // set to R.id.buttonArea, and no later id is checked.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bottomControls;
      RelativeLayout bottomControls = ViewBindings.findChildViewById(rootView, id);
      if (bottomControls == null) {
        break missingId;
      }

      id = R.id.buttonArea;
      LinearLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.cameraview;
      // The cast to CameraView happens at this assignment. A view with this id but of another
      // class throws ClassCastException here rather than being reported as missing.
      CameraView cameraview = ViewBindings.findChildViewById(rootView, id);
      if (cameraview == null) {
        break missingId;
      }

      id = R.id.clickCaptureDone;
      RelativeLayout clickCaptureDone = ViewBindings.findChildViewById(rootView, id);
      if (clickCaptureDone == null) {
        break missingId;
      }

      id = R.id.clickCloseCard;
      RelativeLayout clickCloseCard = ViewBindings.findChildViewById(rootView, id);
      if (clickCloseCard == null) {
        break missingId;
      }

      id = R.id.clickRetake;
      RelativeLayout clickRetake = ViewBindings.findChildViewById(rootView, id);
      if (clickRetake == null) {
        break missingId;
      }

      id = R.id.fulltopView;
      RelativeLayout fulltopView = ViewBindings.findChildViewById(rootView, id);
      if (fulltopView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.imgCapture;
      ImageView imgCapture = ViewBindings.findChildViewById(rootView, id);
      if (imgCapture == null) {
        break missingId;
      }

      id = R.id.imgFilter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.imgFrame;
      ImageView imgFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgFrame == null) {
        break missingId;
      }

      id = R.id.imgFrameView;
      ImageView imgFrameView = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameView == null) {
        break missingId;
      }

      id = R.id.imgMenu;
      RelativeLayout imgMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgMenu == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgSaveToGallery;
      RelativeLayout imgSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveToGallery == null) {
        break missingId;
      }

      id = R.id.layoutCaptured;
      LinearLayout layoutCaptured = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptured == null) {
        break missingId;
      }

      id = R.id.layoutPlantDetails;
      LinearLayout layoutPlantDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlantDetails == null) {
        break missingId;
      }

      id = R.id.layoutPlantDetailsCard;
      CardView layoutPlantDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlantDetailsCard == null) {
        break missingId;
      }

      id = R.id.leftControls;
      LinearLayout leftControls = ViewBindings.findChildViewById(rootView, id);
      if (leftControls == null) {
        break missingId;
      }

      id = R.id.lightWhite;
      LinearLayout lightWhite = ViewBindings.findChildViewById(rootView, id);
      if (lightWhite == null) {
        break missingId;
      }

      id = R.id.loadingScanningLayout;
      RelativeLayout loadingScanningLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingScanningLayout == null) {
        break missingId;
      }

      id = R.id.rcViewFrames;
      RecyclerView rcViewFrames = ViewBindings.findChildViewById(rootView, id);
      if (rcViewFrames == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvPlantDetails;
      TextView tvPlantDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPlantDetails == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded. The cast throws ClassCastException if the root
      // is any type other than RelativeLayout.
      return new ActivityCameraBinding((RelativeLayout) rootView, animationView, bottomControls,
          buttonArea, cameraview, clickCaptureDone, clickCloseCard, clickRetake, fulltopView,
          imageView, imageView9, imgCapture, imgFilter, imgFrame, imgFrameView, imgMenu, imgPreview,
          imgSaveToGallery, layoutCaptured, layoutPlantDetails, layoutPlantDetailsCard, leftControls,
          lightWhite, loadingScanningLayout, rcViewFrames, textView15, textView6, tvPlantDetails);
    }
    // Turns the numeric id left by the break into its full resource name, of the form
    // package:id/entry. The message then ends in, for example, id/buttonArea rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause. Nothing here catches it, so a layout missing a
    // view fails at bind time instead of on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
