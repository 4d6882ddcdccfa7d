/*
 * Runs a camera screen that captures a photo or takes one from a gallery picker, sends it off for
 * identification and shows the outcome in a popup. The capture listener or a picker callback fills
 * currentBitmap and sometimes currentImagePath, then calls freezeImage and showPreviewImage to
 * swap the live camera for a still preview. The done button goes through checkAndScan and
 * perFormScan, which either uploads the file at currentImagePath (plant gallery) or saves and
 * searches currentBitmap. searchDetectFromServer picks a search by packageName, and results come
 * back through handleMushroomResponse, showResultPopup or showNoDataResult. While a scan runs, the
 * visibility of loadingScanningLayout serves as the shared busy flag, and every popup's dismiss
 * ends by clicking clickRetake to reset the screen.
 */
package com.ixnonor.plantidentify.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.github.drjacky.imagepicker.ImagePicker
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Engine
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.permissionx.guolindev.PermissionX
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.TestlayoutBinding
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.models.PlantResults
import com.ixnonor.plantidentify.models.mushroom.MushResults
import com.ixnonor.plantidentify.network.APIExecutor
import com.ixnonor.plantidentify.ui.adapters.PlantMatchesAdapter
import com.ixnonor.plantidentify.ui.onboarding.MainActivity
import com.ixnonor.plantidentify.ui.plant.PlantModel
import com.ixnonor.plantidentify.util.ImagePickerHelper
import com.ixnonor.plantidentify.util.PhotoPickerManager
import com.ixnonor.plantidentify.util.addLayoutData
import com.ixnonor.plantidentify.util.allowCamera2Support
import com.ixnonor.plantidentify.util.flipBitmapHorizontally
import com.ixnonor.plantidentify.util.getAppIconResId
import com.ixnonor.plantidentify.util.getBitmapFromUri
import com.ixnonor.plantidentify.util.getCommonNamesFromResult
import com.ixnonor.plantidentify.util.getCorrectedBitmapFromUri
import com.ixnonor.plantidentify.util.getEmptyGardenResImage
import com.ixnonor.plantidentify.util.getFileFromUri
import com.ixnonor.plantidentify.util.hasCameraPermission
import com.ixnonor.plantidentify.util.hide
import com.ixnonor.plantidentify.util.loadFromFile
import com.ixnonor.plantidentify.util.setImageFromUrl
import com.ixnonor.plantidentify.util.setTextSizeInSp
import com.ixnonor.plantidentify.util.show
import com.ixnonor.plantidentify.util.toCommaSeparatedString
import com.ixnonor.plantidentify.util.toast
import com.ixnonor.plantidentify.util.toasty
import com.ixnonor.plantidentify.util.iapads.AdUtilsX
import com.ixnonor.plantidentify.util.iapads.AddUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Screen state lives in the fields below and is changed from picker callbacks, camera callbacks
 * and network callbacks, all of which run on the main thread.
 */
class CameraActivity2 : AppCompatActivity() {
    /**
     * Inflated in onCreate before initialize runs; every view access in this class goes through
     * it.
     */
    lateinit var binding: TestlayoutBinding
    var plantModel = PlantModel()
    private lateinit var imagePickerHelper: ImagePickerHelper
    /**
     * Filled by onPictureTaken or by a picker callback. perFormScan reads it through
     * shareAndSearch, so scanning before any capture or import throws here, and perFormScan's
     * catch then hides the loading layout again.
     */
    lateinit var currentBitmap: Bitmap
    var isMatchFound = false;
    var isFromGallery = false
    lateinit var popUpTuts: PopupWindow
    /**
     * Absolute path of the last file-based import. perFormScan uploads this file when
     * isFromPlantGallery is true, and handleMushroomResponse stores it in the IScanData it builds.
     */
    var currentImagePath = ""
    var PICKER_REQUEST_CODE = 1002
    var currentFrame = 0
    var currentFilter = 0
    private lateinit var photoPickerManager: PhotoPickerManager
    /**
     * Chooses the scan route in perFormScan: true uploads the existing file by path, false saves
     * currentBitmap first. It is set from the gallery result extra and cleared by
     * freezeImage(false) and by imagePickerLauncher.
     */
    var isFromPlantGallery = false

    /**
     * Pairs with AddUtils.enableAd, which onCreate calls only when the showAds extra is true.
     */
    override fun onDestroy() {
        super.onDestroy()
        AddUtils.disableAd()
    }

    /**
     * Handles the crop flow started by importImageFromGallery. The picker's RESULT_OK carries a
     * content uri that getFileFromUri turns into a file. If that returns null, nothing at all
     * happens: no preview and no message.
     */
    private val startForProfileImageResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            val data = result.data
            when (resultCode) {
                RESULT_OK -> {
                    //CALL THIS METHOD TO GET THE URI FROM THE BUNDLE
                    val fileUri = data?.data
                    // The !! throws if a RESULT_OK result carries no uri.
                    val bitmapProfile: Bitmap? = this.getBitmapFromUri(fileUri!!)
                    val file: File? = this.getFileFromUri(fileUri)
                    if (file != null) {
                        if (file.exists()) {
                            try {
                                isFromGallery = true
                                currentImagePath = file.absolutePath
                                // The preview shows a bitmap decoded from the file on disk, so any
                                // cropping the picker did is already in the pixels.
                                currentBitmap = BitmapFactory.decodeFile(file.path)
                                binding.imgPreview.setImageBitmap(currentBitmap)
                                // onPictureTaken sets scaleX to -1 to mirror the view. Resetting
                                // it to 1 keeps an imported image from being shown flipped.
                                binding.imgPreview.scaleX = 1F
                                binding.imgPreview.scaleType = ImageView.ScaleType.FIT_CENTER
                                // freezeImage(true) swaps the button bar for the captured-layout
                                // controls, and showPreviewImage(true) hides the camera view so
                                // the still image takes its place.
                                freezeImage(true)
                                showPreviewImage(true)
                            } catch (e: Exception) {
                                Log.e("kjfkdf", "Exception " + e.message)
                                e.printStackTrace()
                            }
                        } else {
                            this.toast("Image not supported, try another image")
                            Log.e("kjfkdf", "NOT exisits")
                        }
                    }

                }

                // ImagePicker reports its own failures through this result code. getError pulls
                // the message out of the returned intent.
                ImagePicker.RESULT_ERROR -> {
                    Toast.makeText(this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show()
                }

                else -> {
                    // Any other code, RESULT_CANCELED included, is treated as the user backing
                    // out.
                    Toast.makeText(this, "Task Cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }


    /**
     * Builds a single-image, gallery-only picker with free-style crop and JPEG output, limited to
     * PNG and JPEG MIME types. The import button calls it, and the result goes to
     * startForProfileImageResult.
     */
    fun importImageFromGallery() {

        Log.e("kjfkdf", "importImageFromGallery")
        startForProfileImageResult.launch(
            ImagePicker.with(this)
                .crop()
                .galleryOnly()
                .setMultipleAllowed(false)
                .setOutputFormat(Bitmap.CompressFormat.JPEG)
                .cropFreeStyle()
                .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
                .createIntent()
        )

    }

    /**
     * Uses the same picker settings as importImageFromGallery, but the result goes to launcher,
     * which reads uri.path as a plain filesystem path instead of resolving it through
     * getFileFromUri.
     */
    fun importImageFromGalleryWithPermission() {

        launcher.launch(
            ImagePicker.with(this)
                .crop()
                .galleryOnly()
                .setMultipleAllowed(false)
                .setOutputFormat(Bitmap.CompressFormat.JPEG)
                .cropFreeStyle()
                .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
                .createIntent()
        )

    }

    /**
     * This launcher and permissionResultLauncher are registered as property initializers, which
     * the Activity Result API needs before the activity is started. Their callbacks use
     * photoPickerManager, which is assigned only in initialize.
     */
    private val imageResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // Handle the result in PhotoPickerManager
            photoPickerManager.handleActivityResult(result)
        }

    private val permissionResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            // Handle permission result in PhotoPickerManager
            photoPickerManager.handlePermissionResult(isGranted)
        }

    /**
     * Takes a uri from the system photo picker and decodes it straight from the content stream. No
     * file path is recorded, so currentImagePath keeps whatever value it had before.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri != null) {
            try {
                // Forcing false makes perFormScan go through shareAndSearch, which saves
                // currentBitmap to a new file, because there is no file path to upload.
                isFromPlantGallery = false
                Log.e("ImagePicker", uri.toString())
                val inputStream = contentResolver.openInputStream(uri)
                // use closes the stream after decoding. When openInputStream returns null, the run
                // block after the elvis shows a toast instead.
                inputStream?.use { stream ->
                    try {
                        isFromGallery = true
                        currentBitmap = BitmapFactory.decodeStream(stream)
                        binding.imgPreview.setImageBitmap(currentBitmap)
                        binding.imgPreview.scaleType = ImageView.ScaleType.FIT_CENTER
                        freezeImage(true)
                        showPreviewImage(true)
                    } catch (e: Exception) {
                        Log.e("ImagePicker", "Exception " + e.message)
                        e.printStackTrace()
                    }
                } ?: run {
                    this.toast("Unable to load image, try another image")
                    Log.e("ImagePicker", "InputStream is null")
                }
            } catch (e: Exception) {
                Log.e("ImagePicker", "Exception in processing image: " + e.message)
                e.printStackTrace()
            }
        } else {
            Log.e("ImagePicker", "No image selected")
        }
    }


    /**
     * Wraps the picked uri in an Intent and always reports RESULT_OK to imagePickerHelper. A
     * cancelled pick therefore arrives as an Intent whose data is null.
     */
    private val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        val resultIntent = Intent().apply {
            data = uri
        }
        imagePickerHelper.handleActivityResult(Activity.RESULT_OK, resultIntent)
    }

    /**
     * Passes the result code and intent unchanged to imagePickerHelper.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        imagePickerHelper.handleActivityResult(result.resultCode, result.data)
    }

    /**
     * Receives results from GalleryActivity (opened by clickGallery) and from
     * importImageFromGalleryWithPermission. Only RESULT_OK is handled, and the !! after data
     * throws if that result has no uri.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Get the Uri of the selected file
                val uri: Uri = result?.data?.data!!

                try {
                    // The fromPlantGallery extra tells perFormScan to upload this file as it is.
                    // It is read inside its own try so that a failure there does not stop the
                    // image from loading.
                    isFromPlantGallery = result!!.data!!.getBooleanExtra("fromPlantGallery", false)
                } catch (e: Exception) {
                    Log.e("kjfkdf", "Exception 1 " + e.message)
                    e.printStackTrace()
                }
                Log.e("kjfkdf", uri.toString())

                // uri.path is used as a filesystem path. A uri whose path does not exist on disk
                // leads to the "not supported" toast below.
                val file = File(uri.path!!)

                if (file.exists()) {
                    try {
                        isFromGallery = true
                        currentImagePath = file.absolutePath
                        currentBitmap = BitmapFactory.decodeFile(file.path)
                        binding.imgPreview.setImageBitmap(currentBitmap)
                        binding.imgPreview.scaleType = ImageView.ScaleType.FIT_CENTER
                        freezeImage(true)
                        showPreviewImage(true)
                    } catch (e: Exception) {
                        Log.e("kjfkdf", "Exception " + e.message)
                        e.printStackTrace()
                    }
                } else {
                    this.toast("Image not supported, try another image")
                    Log.e("kjfkdf", "NOT exisits")
                }
            }
        }

    /**
     * Non-premium users get dailyScanLimit minus today's count. For example, a limit of 3 with 3
     * scans done leaves 0 and opens the premium dialog. showResultPopup calls updateScanCount in
     * each of its branches.
     */
    fun checkAndScan() {
        // Premium users skip the limit and scan straight away.
        if (!Vocabulary.appPref.isUserHasPremium()) {
            // check limit first
            val totalLimit = Vocabulary.appPref.getDailyScanLimit()
            Log.e("limtcheck", "limt->${totalLimit}")
            val remainingScans = totalLimit - Vocabulary.appPref.getDailyScan().currentCount
            Log.e("limtcheck", "remainingScans->${remainingScans}")
            if (remainingScans > 0) {
                perFormScan()
                Log.e("limtcheck", "perFormScan()")

            } else {
                Log.e("limtcheck", "showBuyPremium()")
                showBuyPremium()
            }
        } else {
            Log.e("limtcheck", "else performScan()")
            perFormScan()

        }
    }

    fun perFormScan() {
        // A GONE loading layout means no scan is running. A second tap during a scan only shows a
        // toast.
        if (binding.loadingScanningLayout.visibility == View.GONE) {
            try {
                showScanningLoading(true)
                // Plant-gallery images are already saved on disk, so they are uploaded by path.
                // Captured or picked bitmaps are saved first by shareAndSearch.
                if (isFromPlantGallery)
                    searchDetectFromServer(File(currentImagePath))
                else {
                    shareAndSearch(currentBitmap)
                }


            } catch (e: Exception) {
                // This catches exceptions thrown synchronously, such as an uninitialized
                // currentBitmap, and hides the loading layout so the busy flag is cleared again.
                // Failures inside the launched coroutines are not caught here.
                showScanningLoading(false)
            }
        } else {
            this.toast("Scanning is in Progress, Please Wait")
        }
    }

    /**
     * Runs on lifecycleScope, so the pick is cancelled if the activity is destroyed. The elvis
     * turns a null pick into (null, null) so the destructuring still works.
     */
    fun startImagePicking() {
        lifecycleScope.launch {
            val (file, _) = imagePickerHelper.pickImage(true) ?: (null to null)
            if (file != null) {
                val imageUri = Uri.fromFile(file)
                currentImagePath = file.path
                try {
                    isFromGallery = true
                    // The bitmap is decoded again from the file uri with its orientation
                    // corrected, and a horizontally mirrored copy becomes currentBitmap.
                    val bitmapWithRightAngle =
                        getCorrectedBitmapFromUri(applicationContext, imageUri)
                    if (bitmapWithRightAngle != null) {
                        currentBitmap = flipBitmapHorizontally(bitmapWithRightAngle)

                        binding.imgPreview.setImageBitmap(currentBitmap)
                        binding.imgPreview.scaleType = ImageView.ScaleType.FIT_CENTER
                        freezeImage(true)
                        showPreviewImage(true)
                    } else {
                        Log.e("ImagePicker", "Failed to decode corrected bitmap")
                    }
                } catch (e: Exception) {
                    Log.e("ImagePicker", "Exception " + e.message)
                    e.printStackTrace()
                }
            } else {
                Log.e("ImagePicker", "Image selection failed or was cancelled")
            }
        }
    }

    /**
     * Handles only the case where pickImage returns both a file and a bitmap. Anything else is
     * logged as a failure or cancellation.
     */
    fun startImagePicking22() {
        lifecycleScope.launch {
            val (file, bitmap) = imagePickerHelper.pickImage(true) ?: (null to null)
            if (file != null && bitmap != null) {
                currentImagePath = file.path
                try {
                    isFromGallery = true

                    binding.imgPreview.setImageBitmap(currentBitmap)
                    binding.imgPreview.scaleType = ImageView.ScaleType.FIT_CENTER
                    freezeImage(true)
                    showPreviewImage(true)
                } catch (e: Exception) {
                    Log.e("ImagePicker", "Exception " + e.message)
                    e.printStackTrace()
                }
                // You now have both the File and Bitmap
            } else {
                Log.e("ImagePicker", "Image selection failed or was cancelled")
            }
        }
    }


    fun hideAllFilterFrameLayout(stat: Boolean) {
    }

    /**
     * Must run after binding is inflated. It creates photoPickerManager, sets up the camera
     * engine, posts a camera permission request, adds the capture listener and wires every button.
     */
    fun initialize() {
        photoPickerManager = PhotoPickerManager(
            this,
            this,
            imageResultLauncher,
            permissionResultLauncher
        ) { bitmap, file ->
            // Handle the saved image file here
            if (file != null) {
                if (file.exists()) {
                    try {
                        isFromGallery = true
                        currentImagePath = file.absolutePath
                        currentBitmap = BitmapFactory.decodeFile(file.path)
                        binding.imgPreview.setImageBitmap(currentBitmap)
                        binding.imgPreview.scaleType = ImageView.ScaleType.FIT_CENTER

                        freezeImage(true)
                        showPreviewImage(true)
                    } catch (e: Exception) {
                        Log.e("kjfkdf", "Exception " + e.message)
                        e.printStackTrace()
                    }
                } else {
                    this.toast("Image not supported, try another image")
                    Log.e("kjfkdf", "NOT exisits")
                }
            }
            // This toast appears on every callback, including one with a null file, where the
            // message shows null.
            Toast.makeText(this, "Image file saved: ${file?.path}", Toast.LENGTH_SHORT).show()
        }
        binding.imgIdentify.setImageResource(getAppIconResId(true))
        // Without this, CameraView keeps its default engine.
        if (this.allowCamera2Support()) {
            binding.cameraview.engine = Engine.CAMERA2
        }
        binding.imgSaveToGallery.visibility = View.INVISIBLE
        // Posting to the root defers the request until the view hierarchy is attached. If the
        // permission is denied, the activity finishes.
        binding.root.post {
            PermissionX.init(this).permissions(Manifest.permission.CAMERA)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        startCamera()
                    } else {
                        Toast.makeText(this, getString(R.string.need_camera_permission), Toast.LENGTH_LONG).show()
                        finish()
                    }
                }
        }

        // A tap on the preview focuses at that point instead of running the default gesture.
        binding.cameraview.mapGesture(
            Gesture.TAP,
            GestureAction.AUTO_FOCUS
        )
        binding.cameraview.setPictureMetering(true)
        binding.cameraview.setPictureSnapshotMetering(true)
        // Any exception from turning off the shutter sounds is ignored, so setup carries on.
        try {
            binding.cameraview.setPlaySounds(false)
            binding.cameraview.setSoundEffectsEnabled(false)

        } catch (e: Exception) {

        }

        // Every override except onPictureTaken only logs or calls super.
        binding.cameraview.addCameraListener(object : CameraListener() {
            override fun onCameraOpened(options: CameraOptions) {
                super.onCameraOpened(options)
                if (options.isExposureCorrectionSupported) {
                    Log.e(
                        "aljdlk",
                        "exposure supported>${binding.cameraview.exposureCorrection}"
                    )
                } else {
                    Log.e("aljdlk", "exposure not supported")
                }
            }

            override fun onExposureCorrectionChanged(
                newValue: Float,
                bounds: FloatArray,
                fingers: Array<PointF>?
            ) {
                super.onExposureCorrectionChanged(newValue, bounds, fingers)
            }

            // The captured frame is shown at once, with the view mirrored through scaleX. The
            // bitmap is decoded later, inside post.
            override fun onPictureTaken(result: PictureResult) {

                super.onPictureTaken(result)
                val byteArray = result.data

                showPreviewImage(true)
                binding.imgPreview.scaleX = -1f

                binding.imgPreview.post {
                    // Mirror the captured frame horizontally
                    val matrix = Matrix()
                    // preScale(-1, 1) mirrors across the vertical axis. Using it in createBitmap
                    // makes currentBitmap itself mirrored, not just the view.
                    matrix.preScale(-1f, 1f)

                    // The decode keeps within 1500 pixels on each side. The callback's bitmap is
                    // null if decoding fails, and the !! then throws.
                    result.toBitmap(1500, 1500) { bitmap ->
                        currentBitmap = Bitmap.createBitmap(
                            bitmap!!,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true
                        )
                        binding.imgPreview.setImageBitmap(currentBitmap)
                        // The save icon appears only once a decoded bitmap is available.
                        // imgCapture's reset branch hides it again.
                        binding.imgSaveToGallery.visibility=View.VISIBLE
                    }

                    binding.layoutCaptured.show()
                }

            }

            override fun onPictureShutter() {
                super.onPictureShutter()
            }

        })


        binding.clickSwitch.setOnClickListener {
            binding.cameraview.toggleFacing()
        }

        // Switches the back camera between OFF and TORCH. Any mode other than OFF counts as on and
        // goes to OFF. Facing is compared by its enum name.
        binding.clickFlash.setOnClickListener {
            Log.e("kflje", "calling flash")
            packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

            Log.e("kflje1", "FACING -> ${binding.cameraview.facing}")

            if (binding.cameraview.facing.toString() == "BACK") {
                if (binding.cameraview.flash == Flash.OFF) {
                    //TURN IT ON
                    binding.cameraview.flash = Flash.TORCH
                    Log.e("kflje", "OFF -> ON")

                } else {
                    // TURN IT OFF
                    binding.cameraview.flash = Flash.OFF
                    Log.e("kflje", "ON->OFF")

                }
            } else {
                Log.e("kflje1", "Front Cam does not support flash")
                this.toasty("Front Cam does not support flash")
            }

        }

        // Returns to the live camera unless a scan is running. The popups' dismiss listeners
        // trigger this same handler through callOnClick.
        binding.clickRetake.setOnClickListener {


            if (binding.loadingScanningLayout.visibility == View.GONE) {
                isFromGallery = false
                binding.imgPreview.setImageDrawable(null)
                binding.imgPreview.visibility = View.GONE
                freezeImage(false)
            } else {
                this.toast("Scanning is in Progress, Please Wait")
            }

        }


        binding.clickCaptureDone.setOnClickListener {
            checkAndScan()
        }

        binding.clickImportFromgallery.setOnClickListener {
            importImageFromGallery()
        }

        // With no preview showing, freezeImage(true) takes a snapshot, and the result arrives in
        // onPictureTaken. Otherwise the tap resets to the live camera, and unlike clickRetake it
        // does not check for a running scan.
        binding.imgCapture.setOnClickListener {

            if (binding.imgPreview.visibility == View.GONE) {

                freezeImage(true)

            } else {
                binding.imgPreview.setImageDrawable(null)
                freezeImage(false)
                binding.imgSaveToGallery.visibility=View.INVISIBLE
            }


        }

        binding.clickBack.setOnClickListener {
            finish()
        }
        binding.root.post {
            Log.e("aslkdjsd", "starTCamera")
        }

        // The result of GalleryActivity comes back through launcher.
        binding.clickGallery.setOnClickListener {
            val intent = Intent(applicationContext, GalleryActivity::class.java)
            launcher.launch(intent)
        }
        getfiles()
    }

    /**
     * Drives the torch through CameraManager on the first camera id, and only on API 23 and above.
     * Turning it on catches CameraAccessException, but turning it off lets the exception
     * propagate, which is why the method declares it.
     */
    @Throws(CameraAccessException::class)
    fun torch(stat: Boolean) {

        Log.e("flkjef", "here")
        var manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        var id = manager.cameraIdList[0]
        if (stat) {
            // Turning the torch ON
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    manager.setTorchMode(id, true)
                    Log.e("flkjef", "turn ON")
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                    Log.e("flkjef", e.message.toString())
                }
            }

        } else {
            // Turning the torch OFF
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                manager.setTorchMode(id, false)
            }
            Log.e("flkjef", "turn off")
        }
    }


    fun setFrameAndSaveToGallery(bitmap: Bitmap) {
    }

    /**
     * Compresses to PNG, which is lossless, so the quality value 60 has no effect. It returns the
     * bytes as the "image" extra with RESULT_OK and finishes the activity.
     */
    fun sendBackImage(bitmap: Bitmap) {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 60, stream)
        val byteArray = stream.toByteArray()
        val data = Intent().apply {
            putExtra("image", byteArray)
        }

        setResult(RESULT_OK, data)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before adjustSizeForOtherLanguage and initialize, because both
        // use its views right away.
        binding = TestlayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Sticky immersive mode hides the status and navigation bars and lets content draw beneath
        // them. The bars reappear only briefly after a swipe.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        adjustSizeForOtherLanguage()
        initialize()
        try {
            Log.e("adloadcount", "HERE IN ACTIVITY activity to show ad")
            // getBooleanExtra defaults to false. The !! can fail only when intent is null, and the
            // surrounding catch ignores that case.
            if (intent?.getBooleanExtra("showAds", false)!!) {
                Log.e("adloadcount", "SHOW ADS")
                AddUtils.enableAd()
                AddUtils.checkAndShowAd(applicationContext, this, binding.root,null)
                Log.e("adloadcount", "SHOW AD NOW")
            } else {
                Log.e("adloadcount", "DONT SHOW ADS")
            }
        } catch (e:Exception){
        }
        // This runs for every user, premium or not, and whether or not showAds was set.
        AdUtilsX.loadAd(applicationContext)

    }

    /**
     * Walks the app-specific "plant_gallery" external directory and collects regular files. The
     * walk runs in a MainScope coroutine, so it happens on the main thread.
     */
    fun getfiles() {
        try {
            val fileArray = ArrayList<File>()
            val path =
                File(getExternalFilesDir("plant_gallery"), "")
            if (path.exists()) {
                MainScope().launch {
                    path.walk()
                        .forEach {
                            if (it.isFile) {
                                fileArray.add(it)
                            }
                        }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("asflkjsdlf", e.message.toString())
        }
    }

    /**
     * Any default language other than "en" shrinks the three button labels to 10sp so longer
     * translations fit.
     */
    fun adjustSizeForOtherLanguage() {
        if (Vocabulary.appPref.getDefaultLanguage() != "en") {
            binding.textImport.setTextSizeInSp(10F)
            binding.textSwitch.setTextSizeInSp(10F)
            binding.textFlash.setTextSizeInSp(10F)

        }
    }


    /**
     * Another way to get permission, using kpermissions, that calls initialize only after the
     * camera permission is granted. If it is denied, the activity finishes.
     */
    fun permissionCheckerX() {
        binding.root.post {
            val request = permissionsBuilder(Manifest.permission.CAMERA).build()
            request.send { result ->
                if (result.allGranted()) {
                    initialize()
                } else {
                    Toast.makeText(this, getString(R.string.need_camera_permission), Toast.LENGTH_LONG).show()
                    finish()
                }
            }

        }
    }

    fun startCamera() {
        binding.cameraview.open()
    }

    /**
     * true takes a snapshot, hides the buttons, shows the captured-image controls and turns the
     * flash off. false restores the live camera and clears isFromPlantGallery, so the next scan
     * defaults to the bitmap route.
     */
    fun freezeImage(stat: Boolean) {
        if (stat) {
            binding.cameraview.takePictureSnapshot()
            binding.buttonArea.hide()
            binding.layoutCaptured.show()
            binding.cameraview.flash = Flash.OFF
        } else {
            showPreviewImage(false)

            binding.layoutCaptured.hide()
            binding.buttonArea.show()
            isFromPlantGallery = false
        }
    }

    /**
     * Only one of imgPreview and cameraview is visible at a time.
     */
    fun showPreviewImage(stat: Boolean) {
        if (stat) {
            Log.e("dfjkhdf", "Show Preview")
            binding.imgPreview.visibility = View.VISIBLE
            binding.cameraview.visibility = View.GONE
            binding.cameraview.stopVideo()
        } else {
            Log.e("dfjkhdf", "Hide Preview")
            binding.imgPreview.visibility = View.GONE
            binding.cameraview.visibility = View.VISIBLE

        }
    }

    /**
     * Hides the capture button, renders the whole root view into a bitmap and saves it under an
     * empty name.
     */
    @Throws(IOException::class)
    fun screenshotAndShare() {
        binding.imgCapture.visibility = View.GONE
        val bitmap: Bitmap = createBitmapFromView(binding.root)
        saveImage(bitmap, "")

    }

    /**
     * The bitmap matches the view's measured size in ARGB_8888, which is 4 bytes per pixel. A
     * 1080x2400 measure takes 1080*2400*4 = 10,368,000 bytes.
     */
    private fun createBitmapFromView(view: View): Bitmap {
        var metrics = DisplayMetrics();
        this.windowManager.defaultDisplay.getMetrics(metrics);
        // This replaces the root's existing layout params with WRAP_CONTENT FrameLayout params
        // before it is measured.
        view.layoutParams =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        view.measure(metrics.widthPixels, metrics.heightPixels);
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        view.buildDrawingCache()
        val bitmap =
            Bitmap.createBitmap(
                view.measuredWidth, view.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    /**
     * Moves saveImageData onto the IO dispatcher so file writing happens off the main thread.
     */
    @Throws(IOException::class)
    private fun saveImage(bitmap: Bitmap, name: String) {
        MainScope().launch {
            withContext(Dispatchers.IO) {

                saveImageData(this@CameraActivity2, name, bitmap)
            }
        }
    }

    /**
     * Reopens the camera that onPause closed, but only when permission is already granted. The
     * first grant goes through initialize instead.
     */
    override fun onResume() {
        super.onResume()
        Log.e("aldkjsad", "onResume")

        binding.root.post {
            if (this.hasCameraPermission()) {
                startCamera()
            }
            // Picks the camera hint text from the running package name. Other package names keep
            // the title set in the layout.
            if (packageName == "mushroom.identifier.identification.wild") {
                binding.tvCameraTitle.text = getString(R.string.position_mushroom_within_frame)
            } else if (packageName == "bug.identifier.app.insect") {
                binding.tvCameraTitle.text = getString(R.string.position_insects_within_frame)
            }
        }
    }

    /**
     * Errors while closing are ignored, so pausing never crashes here.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (binding.cameraview.isOpened) {
                binding.cameraview.close()
            }
        }catch (e:Exception){}
    }

    /**
     * Besides showing the spinner, this layout's visibility is the busy flag that perFormScan,
     * clickRetake and searchDetectFromServer check.
     */
    fun showScanningLoading(stat: Boolean) {
        if (stat) {
            binding.loadingScanningLayout.show()
        } else {
            binding.loadingScanningLayout.hide()
        }
    }

    /**
     * The reset runs only while the loading layout is GONE. A call coming from perFormScan after
     * showScanningLoading(true) therefore keeps the preview as it is.
     */
    fun searchDetectFromServer(file: File) {
        if (binding.loadingScanningLayout.visibility == View.GONE) {
            isFromGallery = false
            binding.imgPreview.setImageDrawable(null)
            binding.imgPreview.visibility = View.GONE
            freezeImage(false)
        }

        // Each known package name maps to one search. Any other package name starts no request.
        when (packageName) {
            "bug.identifier.app.insect" -> {
                searchInsects(file)
            }

            "mushroom.identifier.identification.wild" -> {
                searchMushroom(file)
            }

            "plant.identifier.app.gardening" -> {
                searchPlantNet(file)
            }
        }
    }



    /**
     * Parses a fixed sample IScanData and opens the result popup without a network call.
     * scanResults in the sample is itself a JSON string, which showResultPopup parses again.
     */
    fun testPlant() {
        val testString =
            "{\"imagePath\":\"/storage/emulated/0/Android/data/plant.identifier.app.gardening/files/plant_gallery/IMGC_1738614171651.png\",\"plantName\":\"Pothos\",\"scanResults\":\"[{\\\"gbif\\\":{\\\"id\\\":\\\"2868272\\\"},\\\"score\\\":0.01939,\\\"species\\\":{\\\"commonNames\\\":[\\\"Pothos\\\",\\\"Devil\\\\u0027s-ivy\\\",\\\"Golden pothos\\\"],\\\"family\\\":{\\\"scientificName\\\":\\\"Araceae\\\",\\\"scientificNameAuthorship\\\":\\\"\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Araceae\\\"},\\\"genus\\\":{\\\"scientificName\\\":\\\"Epipremnum\\\",\\\"scientificNameAuthorship\\\":\\\"\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Epipremnum\\\"},\\\"scientificName\\\":\\\"Epipremnum pinnatum (L.) Engl.\\\",\\\"scientificNameAuthorship\\\":\\\"(L.) Engl.\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Epipremnum pinnatum\\\"}},{\\\"gbif\\\":{\\\"id\\\":\\\"3035778\\\"},\\\"score\\\":0.01455,\\\"species\\\":{\\\"commonNames\\\":[\\\"Dinnerplate-aralia\\\",\\\"Shield Aralia\\\",\\\"Plum aralia\\\"],\\\"family\\\":{\\\"scientificName\\\":\\\"Araliaceae\\\",\\\"scientificNameAuthorship\\\":\\\"\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Araliaceae\\\"},\\\"genus\\\":{\\\"scientificName\\\":\\\"Polyscias\\\",\\\"scientificNameAuthorship\\\":\\\"\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Polyscias\\\"},\\\"scientificName\\\":\\\"Polyscias scutellaria (Burm.f.) Fosberg\\\",\\\"scientificNameAuthorship\\\":\\\"(Burm.f.) Fosberg\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Polyscias scutellaria\\\"}},{\\\"gbif\\\":{\\\"id\\\":\\\"3071476\\\"},\\\"score\\\":0.00837,\\\"species\\\":{\\\"commonNames\\\":[\\\"Variegated Croton\\\",\\\"Croton\\\",\\\"\u06a9\u0631\u0648\u062a\u0648\u0646\\\"],\\\"family\\\":{\\\"scientificName\\\":\\\"Euphorbiaceae\\\",\\\"scientificNameAuthorship\\\":\\\"\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Euphorbiaceae\\\"},\\\"genus\\\":{\\\"scientificName\\\":\\\"Codiaeum\\\",\\\"scientificNameAuthorship\\\":\\\"\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Codiaeum\\\"},\\\"scientificName\\\":\\\"Codiaeum variegatum (L.) Rumph. ex A.Juss.\\\",\\\"scientificNameAuthorship\\\":\\\"(L.) Rumph. ex A.Juss.\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Codiaeum variegatum\\\"}},{\\\"gbif\\\":{\\\"id\\\":\\\"5574508\\\"},\\\"score\\\":0.00837,\\\"species\\\":{\\\"commonNames\\\":[\\\"Nerveplant\\\",\\\"Mosaic-plant\\\",\\\"Angel Plant\\\"],\\\"family\\\":{\\\"scientificName\\\":\\\"Acanthaceae\\\",\\\"scientificNameAuthorship\\\":\\\"\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Acanthaceae\\\"},\\\"genus\\\":{\\\"scientificName\\\":\\\"Fittonia\\\",\\\"scientificNameAuthorship\\\":\\\"\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Fittonia\\\"},\\\"scientificName\\\":\\\"Fittonia albivenis (Lindl. ex Veitch) Brummitt\\\",\\\"scientificNameAuthorship\\\":\\\"(Lindl. ex Veitch) Brummitt\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Fittonia albivenis\\\"}},{\\\"gbif\\\":{\\\"id\\\":\\\"3169708\\\"},\\\"score\\\":0.00762,\\\"species\\\":{\\\"commonNames\\\":[\\\"Bigleaf periwinkle\\\",\\\"Periwinkle\\\",\\\"Greater Periwinkle\\\"],\\\"family\\\":{\\\"scientificName\\\":\\\"Apocynaceae\\\",\\\"scientificNameAuthorship\\\":\\\"\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Apocynaceae\\\"},\\\"genus\\\":{\\\"scientificName\\\":\\\"Vinca\\\",\\\"scientificNameAuthorship\\\":\\\"\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Vinca\\\"},\\\"scientificName\\\":\\\"Vinca major L.\\\",\\\"scientificNameAuthorship\\\":\\\"L.\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Vinca major\\\"}},{\\\"gbif\\\":{\\\"id\\\":\\\"7708211\\\"},\\\"score\\\":0.00742,\\\"species\\\":{\\\"commonNames\\\":[\\\"Peacockplant\\\",\\\"Brainplant\\\",\\\"Cathedral-windows\\\"],\\\"family\\\":{\\\"scientificName\\\":\\\"Marantaceae\\\",\\\"scientificNameAuthorship\\\":\\\"\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Marantaceae\\\"},\\\"genus\\\":{\\\"scientificName\\\":\\\"Goeppertia\\\",\\\"scientificNameAuthorship\\\":\\\"\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Goeppertia\\\"},\\\"scientificName\\\":\\\"Goeppertia makoyana (\u00c9.Morren) Borchs. \\\\u0026 S.Su\u00e1rez\\\",\\\"scientificNameAuthorship\\\":\\\"(\u00c9.Morren) Borchs. \\\\u0026 S.Su\u00e1rez\\\",\\\"scientificNameWithoutAuthor\\\":\\\"Goeppertia makoyana\\\"}}]\",\"scanTimeStamp\":1738614180882}"
        val jsonElement = JsonParser.parseString(testString)
        val jsonObject = jsonElement.asJsonObject
        val scanData = Gson().fromJson(jsonObject, IScanData::class.java)
        showResultPopup(scanData)


    }

    /**
     * Used by both the insect and mushroom searches. The name comes from the top suggestion's
     * first common name, or its name if there are no common names. A body with no "result" object
     * throws before the try is reached.
     */
    fun handleMushroomResponse(response: JsonObject) {
        Log.e("dsjkfs", "here 690")
        var mostProbableName: String
        val jsonObj = response.get("result").asJsonObject
        val mushroomResult: MushResults = Gson().fromJson(jsonObj, MushResults::class.java)

        try {
            Log.e("dakjhskdad", "probability-> ${mushroomResult.classification.suggestions[0].probability}")

                mostProbableName = if(!mushroomResult.classification.suggestions[0].details.common_names.isNullOrEmpty()){
                    mushroomResult.classification.suggestions[0].details.common_names[0]
                }else{
                    mushroomResult.classification.suggestions[0].name
                }
            }
        catch (e: java.lang.Exception) {
            mostProbableName=""
            Log.e("dsjkfs", e.message.toString())
        }

        // Arguments are the timestamp, name, image path and the raw result serialized back to
        // JSON. showResultPopup later parses that JSON again as MushResults.
        val scanData = IScanData(
            System.currentTimeMillis(),
            mostProbableName,
            currentImagePath, Gson().toJson(mushroomResult)
        )
        Log.e("dsjkfs", Gson().toJson(scanData))
        MainScope().launch {

            recordScanMushroom(scanData)
        }
    }

    private fun searchInsects(file: File) {
        // Sends the raw file as application/octet-stream in a multipart part named "images".
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)
        val imageMultipart: MultipartBody.Part =
            MultipartBody.Part.createFormData("images", file.name, requestBody)

        // Same request shape as searchMushroom, but getApiService is called with 2 instead of 1.
        val mService = APIExecutor.getApiService(applicationContext.cacheDir, 2)
        val tag = "RESPONSESCAN"
        // Retrofit runs these callbacks on the Android main thread, so they can touch views
        // directly. A non-2xx response, a null body or a transport failure all lead to the
        // no-results popup.
        mService.postIdentify(imageMultipart).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val body = response.body()
                Log.e(tag, body.toString())
                if (response.isSuccessful && body != null) {
                    handleMushroomResponse(body)
                } else {
                    showNoDataResult()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.e(tag, t.message.toString())
                showNoDataResult()
            }
        })
    }

    private fun searchMushroom(file: File) {
        val requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)
        val imageMultipart: MultipartBody.Part =
            MultipartBody.Part.createFormData("images", file.name, requestBody)

        val mService = APIExecutor.getApiService(applicationContext.cacheDir, 1)
        val tag = "RESPONSESCAN"
        mService.postIdentify(imageMultipart).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                val body = response.body()
                Log.e(tag, body.toString())
                if (response.isSuccessful && body != null) {
                    handleMushroomResponse(body)
                } else {
                    showNoDataResult()
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                Log.e(tag, t.message.toString())
                showNoDataResult()
            }
        })
    }
    /**
     * Starts the suspend overload of searchPlantNet on the main dispatcher. Kotlin chooses that
     * overload by its (activity, file) parameters, so this call does not recurse.
     */
    private fun searchPlantNet(file: File) {
        MainScope().launch {

            searchPlantNet(this@CameraActivity2, file)
        }
    }



    /**
     * The file name is "IMGC_" plus the current epoch time in milliseconds. saveAndSearch runs on
     * the IO dispatcher.
     */
    fun shareAndSearch(bitmap: Bitmap) {
        val fileName = "IMGC_" + Calendar.getInstance().time.time
        MainScope().launch {
            withContext(Dispatchers.IO) {
                saveAndSearch(fileName, bitmap)


            }
        }

    }

    /**
     * Dims the screen to 40% opacity and shows a full-screen popup filled according to
     * packageName. Each of the three known branches increments the scan count. Dismissing the
     * popup restores full opacity and triggers clickRetake.
     */
    fun showResultPopup(iScanData: IScanData) {
        if (!Vocabulary.appPref.isUserHasPremium()) {
            AdUtilsX.loadAd(applicationContext)
        }
        getfiles()
        Log.e("dsjkfs", "showResultPopup called")
        showScanningLoading(false)
        binding.root.alpha = 0.4F
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Get the view from the xml file
        val view = inflater.inflate(R.layout.layout_identify_results, null)
        // Create a new popup window
        val popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Set animation for the popup window
        popupWindow.animationStyle =
            R.style.popup_window_animation
        // The popup is not focusable but accepts outside touches. Back and close are handled by
        // the click listeners set below.
        popupWindow.isFocusable = false
        popupWindow.isOutsideTouchable = true


        // An empty listener makes the dimmed root clickable, so taps on it are consumed without
        // doing anything.
        binding.root.setOnClickListener {
        }
        val layoutBox = view.findViewById<LinearLayout>(R.id.layoutBox)
        val layoutManual = view.findViewById<LinearLayout>(R.id.layoutManual)

        val tvPlantName = view.findViewById<TextView>(R.id.tvPlantName)
        val tvPlantSpecies = view.findViewById<TextView>(R.id.tvPlantSpecies)
        val tvCommonNames = view.findViewById<TextView>(R.id.tvCommonNames)
        val buttonClose = view.findViewById<Button>(R.id.buttonCloseResults)
        val tvIssues = view.findViewById<TextView>(R.id.tvIssues)
        val rootLayout = view.findViewById<RelativeLayout>(R.id.rootLayout)
        val tvOtherMatches = view.findViewById<RelativeLayout>(R.id.tvOtherMatches)
        val mainCard = view.findViewById<RelativeLayout>(R.id.mainCard)
        val rcViewMatches = view.findViewById<RecyclerView>(R.id.rcViewMatches)
        val imgPlant = view.findViewById<ImageView>(R.id.imgPlant)

        val clickBack = view.findViewById<RelativeLayout>(R.id.clickBack)
        when (packageName) {
            "plant.identifier.app.gardening" -> {
                // scanResults holds a JSON array string of PlantResults. Index 0 is read outside
                // any try, so an empty list throws out of this method.
                val scanResultsType = object : TypeToken<List<PlantResults?>?>() {}.type
                val plantResults: ArrayList<PlantResults> =
                    Gson().fromJson<ArrayList<PlantResults>>(iScanData.scanResults, scanResultsType)
                tvPlantSpecies.text =
                    plantResults[0].species.scientificNameWithoutAuthor

                tvCommonNames.text =
                    (plantResults.get(0)).getCommonNamesFromResult()

                try {
                    rcViewMatches.layoutManager = LinearLayoutManager(applicationContext)
                    rcViewMatches.isNestedScrollingEnabled = false
                    // The adapter is given a click callback that does nothing, so tapping a match
                    // has no effect.
                    var plantMatchesAdapter = PlantMatchesAdapter(applicationContext, plantResults) { _, _, _ -> }
                    rcViewMatches.adapter = plantMatchesAdapter
                } catch (e: Exception) {

                }
                Vocabulary.appPref.updateScanCount()
            }

            "mushroom.identifier.identification.wild" -> {
                val mushroomResult: MushResults? =
                    Gson().fromJson(iScanData.scanResults, MushResults::class.java)
                tvOtherMatches.hide()

                // An empty suggestion list, like null parts of the chain, falls back to "".
                val mushroomDescription =
                    mushroomResult?.classification?.suggestions?.getOrNull(0)?.details?.description?.value
                        ?: ""
                val mushroomWebsiteUrl =
                    mushroomResult?.classification?.suggestions?.getOrNull(0)?.details?.url ?: ""
                val imgUrl =
                    mushroomResult?.classification?.suggestions?.getOrNull(0)?.details?.image?.value ?: ""

                layoutManual.hide()
                layoutBox.addLayoutData(
                    applicationContext,
                    "Name",
                    iScanData.plantName,
                    com.ixnonor.plantidentify.R.drawable.icon_mushroom_01
                )

                try {
                    // get(0) is inside the try, so an empty suggestion list only skips the "Common
                    // Names" row.
                    val commonNames =
                        mushroomResult?.classification?.suggestions?.get(0)?.details?.common_names

                    val commonNamesString = commonNames.toCommaSeparatedString()
                    layoutBox.addLayoutData(
                        applicationContext,
                        "Common Names",
                        commonNamesString,
                        com.ixnonor.plantidentify.R.drawable.icon_mushroom_02,
                        clickable = false
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The Details, Website and image rows are added only for non-empty values, and the
                // empty-string fallbacks above make them skip.
                if (mushroomDescription.length > 0) {
                    layoutBox.addLayoutData(
                        applicationContext,
                        "Details",
                        mushroomDescription,
                        com.ixnonor.plantidentify.R.drawable.icon_mushroom_02
                    )
                }
                if (mushroomWebsiteUrl.length > 0) {
                    layoutBox.addLayoutData(
                        applicationContext,
                        "Website",
                        mushroomWebsiteUrl,
                        com.ixnonor.plantidentify.R.drawable.icon_web_url,
                        clickable = true,
                        url = mushroomWebsiteUrl
                    )
                }
                if (imgUrl.length > 0) {
                    imgPlant.setImageFromUrl(imgUrl)
                }
                Vocabulary.appPref.updateScanCount()
            }

            "bug.identifier.app.insect" -> {
                // Insect results are parsed with the same MushResults model as mushrooms and shown
                // with the same rows.
                val insectResult: MushResults? =
                    Gson().fromJson(iScanData.scanResults, MushResults::class.java)
                tvOtherMatches.hide()

                val insectDescription =
                    insectResult?.classification?.suggestions?.getOrNull(0)?.details?.description?.value
                        ?: ""
                val insectWebsiteUrl =
                    insectResult?.classification?.suggestions?.getOrNull(0)?.details?.url ?: ""
                val imgUrl =
                    insectResult?.classification?.suggestions?.getOrNull(0)?.details?.image?.value ?: ""

                layoutManual.hide()
                layoutBox.addLayoutData(
                    applicationContext,
                    "Name",
                    iScanData.plantName,
                    com.ixnonor.plantidentify.R.drawable.ic_menu_insect_01_fill
                )

                try {
                    val commonNames =
                        insectResult?.classification?.suggestions?.get(0)?.details?.common_names

                    val commonNamesString = commonNames.toCommaSeparatedString()
                    layoutBox.addLayoutData(
                        applicationContext,
                        "Common Names",
                        commonNamesString,
                        com.ixnonor.plantidentify.R.drawable.icon_insects_02,
                        clickable = false
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (insectDescription.length > 0) {
                    layoutBox.addLayoutData(
                        applicationContext,
                        "Details",
                        insectDescription,
                        com.ixnonor.plantidentify.R.drawable.icon_insects_02
                    )
                }
                if (insectWebsiteUrl.length > 0) {
                    layoutBox.addLayoutData(
                        applicationContext,
                        "Website",
                        insectWebsiteUrl,
                        com.ixnonor.plantidentify.R.drawable.icon_web_url,
                        clickable = true,
                        url = insectWebsiteUrl
                    )
                }
                if (imgUrl.length > 0) {
                    imgPlant.setImageFromUrl(imgUrl)
                }
                Vocabulary.appPref.updateScanCount()

            }
        }

        // Applied after the branch for every package. For an unknown package the popup shows only
        // this name and the local image, and the scan count is not updated.
        tvPlantName.text =
            iScanData.plantName

        // The image comes from the locally saved file path stored in the scan data.
        imgPlant.loadFromFile(iScanData.imagePath)

        clickBack.setOnClickListener {
            popupWindow.dismiss()
        }
        // Non-premium users see an ad after closing. The dismiss listener still runs the reset.
        buttonClose.setOnClickListener {
            // Dismiss the popup window
            popupWindow.dismiss()
            if (!Vocabulary.appPref.isUserHasPremium()) {
                AdUtilsX.showAd(this, binding.root, null)
            }


        }
        mainCard.setOnClickListener {

        }
        rootLayout.setOnClickListener {
            popupWindow.dismiss()
        }
        // Each popup in this class resets the screen the same way, so closing any result or
        // message leaves the live camera ready.
        popupWindow.setOnDismissListener {
            // Reset the alpha value to 1 when the popup window is dismissed
            binding.root.setAlpha(1f)
            binding.clickRetake.callOnClick()
        }

        // Show the popup window
        popupWindow.showAtLocation(
            binding.root,
            Gravity.BOTTOM,
            0,
            0
        )
    }

    /**
     * The probability is a fraction, scaled to a percentage and compared strictly. For example,
     * 0.25 gives 25 and is rejected, while 0.5 gives 50 and is accepted.
     */
    fun isMatchValid(probability: Double): Boolean {
        return (probability * 100) > 30
    }

    /**
     * The coroutine runs on MainScope, outside the activity's lifecycle, so it is not cancelled
     * when the screen closes.
     */
    fun saveToLocalDb(list: ArrayList<PlantResults>) {
        val newList: ArrayList<PlantResults> = ArrayList()
        Log.e("sdfkajfd", "list size-> "+list.size)

        // newList is passed empty to SaveToLocalDbTask, which fills it.
        MainScope().launch {
            SaveToLocalDbTask(list, newList, this@CameraActivity2).run()
        }
    }

    /**
     * Shows the empty-result popup over a dimmed screen. Any exception while building it is
     * logged, not thrown.
     */
    fun showNoDataResult(msg: String = "") {
        try {
            showScanningLoading(false)

            binding.root.alpha = 0.4F
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Get the view from the xml file
            val view = inflater.inflate(R.layout.layout_no_results_found, null)
            // Create a new popup window
            val popupWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Set animation for the popup window
            popupWindow.animationStyle =
                R.style.popup_window_animation

            run {
                popupWindow.isFocusable = false
                popupWindow.isOutsideTouchable = true
            }
            val buttonClose = view.findViewById<Button>(R.id.buttonCloseResults)
            val tvTitle = view.findViewById<TextView>(R.id.alertTitle)
            val tvMsg = view.findViewById<TextView>(R.id.alertMessage)
            val imgBanner = view.findViewById<ImageView>(R.id.imageView7)
            imgBanner.setImageResource(
                getEmptyGardenResImage()
            )

            // Message format is "title|message"
            try {
                // For example, "Oops|Try again" sets the title to "Oops" and the message to "Try
                // again". A message with no "|" sets the title, then index 1 throws and is caught,
                // so the layout's default message text stays.
                if(msg!=""){
                    tvTitle.text=msg.split("|")[0]
                    tvMsg.text=msg.split("|")[1]
                }
            } catch (e: Exception) {

            }

            buttonClose.setOnClickListener {

                // Dismiss the popup window
                popupWindow.dismiss()
            }


            popupWindow.setOnDismissListener {
                // Reset the alpha value to 1 when the popup window is dismissed
                binding.root.setAlpha(1f)
                binding.clickRetake.callOnClick()
            }

            // Show the popup window
            popupWindow.showAtLocation(
                binding.root,
                Gravity.BOTTOM,
                0,
                0
            )

        } catch (e: java.lang.Exception) {
            Log.e("sdfkajfd", e.message.toString())
        }
    }




    /**
     * Shown when a non-premium user has no scans left. It clears the loading state, dims the
     * screen and centers a wrap-content dialog.
     */
    private fun showBuyPremium() {
        try {

            showScanningLoading(false)

            binding.root.alpha = 0.4F
            val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Get the view from the xmlfile
            val view = inflater.inflate(R.layout.dialogue_buy_premium, null)
            // Create a new popup window
            val popupWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Set animation for the popup window
            popupWindow.animationStyle =
                R.style.popup_window_animation

            run {
                popupWindow.isFocusable = false
                popupWindow.isOutsideTouchable = true
            }
            val btnBuyPremium = view.findViewById<Button>(R.id.btnBuyPremium)
            val btnCancel = view.findViewById<Button>(R.id.btnCancel)

            // Non-English languages get smaller button text so the labels fit.
            if(!Vocabulary.appPref.isLangEnglish()){
                btnBuyPremium.setTextSizeInSp(14F)
                btnCancel.setTextSizeInSp(14F)
            }

            // Writes premiumFromSettings=false to the "prefs.xml" preferences, then opens
            // MainActivity with the fromCardView extra. The popup itself stays open.
            btnBuyPremium.setOnClickListener {
               try {
                   val settings= getSharedPreferences("prefs.xml", 0)
                   settings!!.edit().putBoolean("premiumFromSettings", false).apply()
                   val intent =
                       Intent(applicationContext, MainActivity::class.java)
                   intent.putExtra("fromCardView", "fromCardView")
                   startActivity(intent)
               }catch (e:Exception){
                   e.printStackTrace()
               }
            }
            btnCancel.setOnClickListener {

                popupWindow.dismiss()
            }


            // As with the other popups, dismissing restores opacity and resets to the live camera,
            // whether it was closed by Cancel or by an outside touch.
            popupWindow.setOnDismissListener {
                // Reset the alpha value to 1 when the popup window is dismissed
                binding.root.setAlpha(1f)
                binding.clickRetake.callOnClick()
            }

            // Show the popup window
            popupWindow.showAtLocation(
                binding.root,
                Gravity.CENTER,
                0,
                0
            )

        } catch (e: java.lang.Exception) {
            Log.e("sdfkajfd", e.message.toString())
        }
    }

}
