/*
 * Wraps the inflated camera-screen layout so callers reach its widgets through typed final fields
 * instead of repeated findViewById calls. Both inflate overloads end in bind, which looks up every
 * required child id under the root in a fixed order and passes the results to the private
 * constructor. A binding therefore exists only when all of those views were found. The root must
 * be a RelativeLayout; it is held privately and exposed through getRoot. Fields are set once and
 * never reassigned, so a binding stays tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.otaliastudios.cameraview.CameraView;
import com.ixnonor.plantidentify.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class TestlayoutBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; every bound widget lies beneath it, so
   * attaching this one view attaches them all.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RelativeLayout buttonArea;

  @NonNull
  public final CameraView cameraview;

  @NonNull
  public final RelativeLayout clickBack;

  @NonNull
  public final LinearLayout clickCaptureDone;

  @NonNull
  public final LinearLayout clickFlash;

  @NonNull
  public final LinearLayout clickGallery;

  @NonNull
  public final LinearLayout clickImportFromgallery;

  @NonNull
  public final LinearLayout clickRetake;

  @NonNull
  public final LinearLayout clickSwitch;

  @NonNull
  public final RelativeLayout fulltopView;

  @NonNull
  public final CircleImageView galleryImage;

  @NonNull
  public final RelativeLayout imgCapture;

  @NonNull
  public final ImageView imgFrameView;

  @NonNull
  public final ImageView imgIdentify;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgSaveToGallery;

  @NonNull
  public final RelativeLayout layoutCaptured;

  @NonNull
  public final RelativeLayout loadingScanningLayout;

  @NonNull
  public final TextView textFlash;

  @NonNull
  public final TextView textImport;

  @NonNull
  public final TextView textSwitch;

  @NonNull
  public final RelativeLayout topInstruction;

  @NonNull
  public final TextView tvCameraTitle;

  private TestlayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RelativeLayout buttonArea,
      @NonNull CameraView cameraview, @NonNull RelativeLayout clickBack,
      @NonNull LinearLayout clickCaptureDone, @NonNull LinearLayout clickFlash,
      @NonNull LinearLayout clickGallery, @NonNull LinearLayout clickImportFromgallery,
      @NonNull LinearLayout clickRetake, @NonNull LinearLayout clickSwitch,
      @NonNull RelativeLayout fulltopView, @NonNull CircleImageView galleryImage,
      @NonNull RelativeLayout imgCapture, @NonNull ImageView imgFrameView,
      @NonNull ImageView imgIdentify, @NonNull ImageView imgPreview,
      @NonNull ImageView imgSaveToGallery, @NonNull RelativeLayout layoutCaptured,
      @NonNull RelativeLayout loadingScanningLayout, @NonNull TextView textFlash,
      @NonNull TextView textImport, @NonNull TextView textSwitch,
      @NonNull RelativeLayout topInstruction, @NonNull TextView tvCameraTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.buttonArea = buttonArea;
    this.cameraview = cameraview;
    this.clickBack = clickBack;
    this.clickCaptureDone = clickCaptureDone;
    this.clickFlash = clickFlash;
    this.clickGallery = clickGallery;
    this.clickImportFromgallery = clickImportFromgallery;
    this.clickRetake = clickRetake;
    this.clickSwitch = clickSwitch;
    this.fulltopView = fulltopView;
    this.galleryImage = galleryImage;
    this.imgCapture = imgCapture;
    this.imgFrameView = imgFrameView;
    this.imgIdentify = imgIdentify;
    this.imgPreview = imgPreview;
    this.imgSaveToGallery = imgSaveToGallery;
    this.layoutCaptured = layoutCaptured;
    this.loadingScanningLayout = loadingScanningLayout;
    this.textFlash = textFlash;
    this.textImport = textImport;
    this.textSwitch = textSwitch;
    this.topInstruction = topInstruction;
    this.tvCameraTitle = tvCameraTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance on each call; no view is created here.
    return rootView;
  }

  @NonNull
  public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a parent and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it directly;
   * with a null parent and false this behaves like the one-argument overload.
   */
  @NonNull
  public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout params
    // and returns the layout's own root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.testlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is already in parent at this point, so a missing id throws after
    // the view was added.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view, but rootView must be a RelativeLayout or the cast at the
   * end throws ClassCastException, and it must contain every id looked up below.
   */
  @NonNull
  public static TestlayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The labeled block gives one exit for all failures: each null check breaks out, skipping the
    // constructor, so the throw is reached only with id holding the first id not found. If
    // cameraview and textFlash were both absent, the breaks stop at cameraview, the third lookup,
    // and only that name is reported.
    missingId: {
      id = R.id.animation_view;
      // findChildViewById searches the views below rootView, not rootView itself. A view of a
      // different class under this id fails with ClassCastException at this assignment rather than
      // returning null.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.buttonArea;
      RelativeLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.cameraview;
      CameraView cameraview = ViewBindings.findChildViewById(rootView, id);
      if (cameraview == null) {
        break missingId;
      }

      id = R.id.clickBack;
      RelativeLayout clickBack = ViewBindings.findChildViewById(rootView, id);
      if (clickBack == null) {
        break missingId;
      }

      id = R.id.clickCaptureDone;
      LinearLayout clickCaptureDone = ViewBindings.findChildViewById(rootView, id);
      if (clickCaptureDone == null) {
        break missingId;
      }

      id = R.id.clickFlash;
      LinearLayout clickFlash = ViewBindings.findChildViewById(rootView, id);
      if (clickFlash == null) {
        break missingId;
      }

      id = R.id.clickGallery;
      LinearLayout clickGallery = ViewBindings.findChildViewById(rootView, id);
      if (clickGallery == null) {
        break missingId;
      }

      id = R.id.clickImportFromgallery;
      LinearLayout clickImportFromgallery = ViewBindings.findChildViewById(rootView, id);
      if (clickImportFromgallery == null) {
        break missingId;
      }

      id = R.id.clickRetake;
      LinearLayout clickRetake = ViewBindings.findChildViewById(rootView, id);
      if (clickRetake == null) {
        break missingId;
      }

      id = R.id.clickSwitch;
      LinearLayout clickSwitch = ViewBindings.findChildViewById(rootView, id);
      if (clickSwitch == null) {
        break missingId;
      }

      id = R.id.fulltopView;
      RelativeLayout fulltopView = ViewBindings.findChildViewById(rootView, id);
      if (fulltopView == null) {
        break missingId;
      }

      id = R.id.gallery_image;
      CircleImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.imgCapture;
      RelativeLayout imgCapture = ViewBindings.findChildViewById(rootView, id);
      if (imgCapture == null) {
        break missingId;
      }

      id = R.id.imgFrameView;
      ImageView imgFrameView = ViewBindings.findChildViewById(rootView, id);
      if (imgFrameView == null) {
        break missingId;
      }

      id = R.id.imgIdentify;
      ImageView imgIdentify = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentify == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imgSaveToGallery;
      ImageView imgSaveToGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgSaveToGallery == null) {
        break missingId;
      }

      id = R.id.layoutCaptured;
      RelativeLayout layoutCaptured = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptured == null) {
        break missingId;
      }

      id = R.id.loadingScanningLayout;
      RelativeLayout loadingScanningLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingScanningLayout == null) {
        break missingId;
      }

      id = R.id.textFlash;
      TextView textFlash = ViewBindings.findChildViewById(rootView, id);
      if (textFlash == null) {
        break missingId;
      }

      id = R.id.textImport;
      TextView textImport = ViewBindings.findChildViewById(rootView, id);
      if (textImport == null) {
        break missingId;
      }

      id = R.id.textSwitch;
      TextView textSwitch = ViewBindings.findChildViewById(rootView, id);
      if (textSwitch == null) {
        break missingId;
      }

      id = R.id.topInstruction;
      RelativeLayout topInstruction = ViewBindings.findChildViewById(rootView, id);
      if (topInstruction == null) {
        break missingId;
      }

      id = R.id.tvCameraTitle;
      TextView tvCameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraTitle == null) {
        break missingId;
      }

      // Reached only when no check above broke out, so every argument is non-null; the cast is the
      // one place a wrong root type fails.
      return new TestlayoutBinding((RelativeLayout) rootView, animationView, buttonArea, cameraview,
          clickBack, clickCaptureDone, clickFlash, clickGallery, clickImportFromgallery,
          clickRetake, clickSwitch, fulltopView, galleryImage, imgCapture, imgFrameView,
          imgIdentify, imgPreview, imgSaveToGallery, layoutCaptured, loadingScanningLayout,
          textFlash, textImport, textSwitch, topInstruction, tvCameraTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form, such as
    // com.ixnonor.plantidentify:id/cameraview, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no partly filled binding is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
