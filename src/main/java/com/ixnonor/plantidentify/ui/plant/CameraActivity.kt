/*
 * Runs a full-screen camera screen that captures a photo, classifies it with an on-device model,
 * identifies the plant through a multipart upload, and shows the matches in a popup. On each
 * resume, initialize runs once the CAMERA permission is granted; it wires the camera listener and
 * buttons and opens the camera. The capture button takes a picture, and its mirrored bitmap
 * becomes currentBitmap. The done button then classifies that bitmap, caches it as a PNG, posts it
 * to getApiUrl() and parses the JSON reply into plantModel before showResult displays it. A
 * failure while classifying, caching or parsing hides the loader and shows a "try again" toast.
 */
package com.ixnonor.plantidentify.ui.plant

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.livinglifetechway.quickpermissions_kotlin.runWithPermissions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsOptions
import com.livinglifetechway.quickpermissions_kotlin.util.QuickPermissionsRequest
import com.otaliastudios.cameraview.BitmapCallback
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.gesture.Gesture
import com.otaliastudios.cameraview.gesture.GestureAction
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.ActivityCameraBinding
import com.ixnonor.plantidentify.models.PlantResults
import com.ixnonor.plantidentify.network.ApiService
import com.ixnonor.plantidentify.ui.adapters.PlantMatchesAdapter
import com.ixnonor.plantidentify.util.getApiUrl
import com.ixnonor.plantidentify.util.hide
import com.ixnonor.plantidentify.util.show
import com.ixnonor.plantidentify.util.toasty

import cz.msebera.android.httpclient.HttpEntity
import cz.msebera.android.httpclient.HttpResponse
import cz.msebera.android.httpclient.client.methods.HttpPost
import cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder
import cz.msebera.android.httpclient.entity.mime.content.FileBody
import cz.msebera.android.httpclient.impl.client.CloseableHttpClient
import cz.msebera.android.httpclient.impl.client.HttpClientBuilder
import cz.msebera.android.httpclient.util.EntityUtils

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.Calendar
import java.util.Locale

class CameraActivity : AppCompatActivity() {

    lateinit var binding: ActivityCameraBinding
    lateinit var popUpTuts: PopupWindow
    lateinit var quickPermissionsOption: QuickPermissionsOptions

    //model type
    private val mInputSize = 224
    private val mModelPath = "plant_disease_model.tflite"
    private val mLabelPath = "plant_labels.txt"
    lateinit var mClassifier: Classifier
    /**
     * Asset decoded in onCreate so that currentBitmap holds an image before any picture has been
     * taken.
     */
    private val mSamplePath = "soybean.JPG"


    /**
     * Built up during one scan: the classifier step sets plantIssues, and searchPlantNet sets the
     * name, species and common names before showResult reads them.
     */
    var plantModel: PlantModel = PlantModel()

    /**
     * Shared by capture, classification and upload; it starts as the scaled sample image and is
     * replaced by the mirrored bitmap in onPictureTaken.
     */
    lateinit var currentBitmap: Bitmap
    var currentFilter: Int = 0
    var currentFrame: Int = 0
    /**
     * The block runs only once runWithPermissions has the CAMERA permission, so a denial leaves
     * the listeners and buttons unwired. Because onResume calls this, every step below repeats on
     * each resume.
     */
    public fun initialize() = runWithPermissions(Manifest.permission.CAMERA) {
        binding.imgSaveToGallery.visibility = View.INVISIBLE
        // A tap on the preview adjusts exposure instead of focusing; the listener below only logs
        // whether the device supports this.
        binding.cameraview.mapGesture(Gesture.TAP, GestureAction.EXPOSURE_CORRECTION)
        binding.cameraview.setPictureMetering(true)
        binding.cameraview.setPictureSnapshotMetering(true)
        // initialize runs again on each resume, so the listener of the last run goes first.
        binding.cameraview.clearCameraListeners()
        binding.cameraview.addCameraListener(object : CameraListener() {

            override fun onCameraOpened(options: CameraOptions) {
                super.onCameraOpened(options)
                if (options.isExposureCorrectionSupported) {
                    Log.e(
                        "aljdlk",
                        "exposure supported>" + binding.cameraview.exposureCorrection
                    )
                } else {
                    Log.e("aljdlk", "exposure not supported")
                }
            }

            override fun onExposureCorrectionChanged(
                newValue: Float,
                bounds: FloatArray,
                fingers: Array<out PointF>?
            ) {
                super.onExposureCorrectionChanged(newValue, bounds, fingers)
            }

            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                val data = result.data
                showPreviewImage(true)
                // The bitmap work is posted to the preview view so that it runs after
                // showPreviewImage(true) has made that view visible. layoutCaptured is shown at
                // once, before toBitmap calls back.
                binding.imgPreview.post {
                    // mirror the captured picture horizontally
                    var matrix: Matrix = Matrix()
                    matrix.preScale(-1f, 1f);
                    // toBitmap decodes asynchronously; only when the callback fires do
                    // currentBitmap, the preview and the save button change.
                    result.toBitmap(object : BitmapCallback {
                        override fun onBitmapReady(bitmap: Bitmap?) {

                            val oldBitmap = bitmap!!
                            // The matrix is applied over the full source rectangle, with filtering
                            // on, so the new bitmap has the same size as the decoded one.
                            var newBitmap = Bitmap.createBitmap(
                                oldBitmap, 0, 0, oldBitmap.getWidth(),
                                oldBitmap.getHeight(), matrix, true
                            )

                            currentBitmap = newBitmap
                            binding.imgPreview.setImageBitmap(newBitmap)
                            binding.imgSaveToGallery.visibility = View.VISIBLE

                        }
                    })

                    binding.layoutCaptured.show()

                }
            }


            override fun onPictureShutter() {
                super.onPictureShutter()

            }
        })
        // Setting a listener makes the card clickable, so taps on it are consumed instead of
        // reaching views behind it.
        binding.layoutPlantDetailsCard.setOnClickListener {              }
        // Closing the card returns to the live camera: the preview and captured layouts are hidden
        // and the bottom controls come back.
        binding.clickCloseCard.setOnClickListener {
            binding.layoutPlantDetailsCard.visibility = View.GONE
            showPreviewImage(false)
            binding.layoutCaptured.hide()
            binding.bottomControls.show()
        }
        // freezeImage(false) restores the live view; the preview drawable is then cleared so the
        // old capture does not flash on the next one.
        binding.clickRetake.setOnClickListener {
            freezeImage(false)
            binding.imgPreview.setImageDrawable(null)
            binding.layoutPlantDetailsCard.hide()
        }


        // The classifier runs on the IO dispatcher and UI updates switch back to Main. If the
        // result list is empty, the non-null assertion on the first title throws, and the catch
        // block resets the screen and asks to try again.
        binding.clickCaptureDone.setOnClickListener {
            showScanningLoading(true)
            MainScope().launch {
                try {
                    withContext(Dispatchers.IO) {
                        val results = mClassifier.recognizeImage(currentBitmap)
                        var detectedIssues = results.firstOrNull()?.title!!
                        // The raw title is stored before the "null" check, so plantIssues keeps
                        // the label even when the displayed text is replaced.
                        plantModel.plantIssues = detectedIssues
                        if (detectedIssues.contains("null")) {
                            detectedIssues = "Could not detect any issues"
                        }
                        withContext(Dispatchers.Main) {
                            Log.e("lfkjfds", detectedIssues)
                            binding.tvPlantDetails.text = detectedIssues.uppercase(Locale.ROOT)
                            // A successful classification continues straight into caching and
                            // upload, so the loader stays visible until the upload finishes or
                            // fails.
                            shareAndSearch(currentBitmap)
                        }
                    }
                } catch (e: Exception) {
                    this@CameraActivity.toasty("try again")
                    showScanningLoading(false)
                    freezeImage(false)
                    binding.layoutPlantDetailsCard.hide()
                }
            }
        }

        binding.fulltopView.setOnClickListener {
            binding.bottomControls.visibility = View.VISIBLE
        }
        // The listener removes itself on its first layout pass, so it logs the controls' screen
        // position once per registration.
        binding.bottomControls.viewTreeObserver.addOnGlobalLayoutListener( object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {

                binding.bottomControls.viewTreeObserver.removeGlobalOnLayoutListener( this )
                var location = IntArray(2)
                binding.bottomControls.getLocationOnScreen(location);
                Log.d( "X and Y Point", "${location[0]} ${location[1]}" )

            }
        })



        // The root's full width and height are passed as the focus point, which is the
        // bottom-right corner of the view.
        binding.bottomControls.setOnClickListener {
            binding.root.post {
                val x = binding.root.width.toFloat()
                val y = binding.root.height.toFloat()

                binding.cameraview.startAutoFocus(x, y)
            }
        }
        // The preview's visibility decides the action: a hidden preview means the camera is live,
        // so a picture is taken; otherwise the screen returns to live mode and the save button
        // hides.
        binding.imgCapture.setOnClickListener {
            if (binding.imgPreview.visibility == View.GONE) {
                freezeImage(true)
            } else {
                freezeImage(false)
                binding.imgSaveToGallery.visibility = View.INVISIBLE
            }
        }
        // Opening is posted so that the camera starts after the current layout pass.
        binding.root.post {
            startCamera()
        }
        // Shakes the frame overlay sideways with shrinking swings (25, 25, 15 and 6 pixels) over
        // 1.5 seconds and ends at offset 0.
        ObjectAnimator.ofFloat(
            binding.imgFrame,
            "translationX",
            0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f
        ).apply {
            duration = 1500
            start()
        }


        // These options must exist before saveImage runs, because saveImage passes them to its
        // storage permission request; they are set only once initialize has run.
        quickPermissionsOption = QuickPermissionsOptions(
            handleRationale = true,
            rationaleMessage = getString(R.string.need_permission),
            permanentlyDeniedMessage = getString(R.string.permission_denied),
            rationaleMethod = { rationaleCallback(it) },
            permanentDeniedMethod = { permissionsPermanentlyDenied(it) }
        )

    }

    /**
     * Compresses the bitmap to PNG bytes (PNG ignores the quality argument), returns them under
     * the "image" extra with RESULT_OK and closes the activity.
     */
    fun sendBackImage(bitmap:Bitmap){
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG,60,stream)
        val byteArray: ByteArray = stream.toByteArray()
        val i = Intent()
        i.putExtra("image", byteArray)
        i.let {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        // Allows every thread operation without StrictMode penalties, so blocking disk or network
        // calls on the main thread are not flagged.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The classifier loads the model and labels from assets with the 224-pixel input size,
        // before any button handler can use it.
        mClassifier = Classifier(assets,mModelPath,mLabelPath, mInputSize)
        resources.assets.open(mSamplePath).use { currentBitmap = BitmapFactory.decodeStream(it) }
        currentBitmap = Bitmap.createScaledBitmap(currentBitmap, mInputSize, mInputSize, true)
        binding.imgPreview.setImageBitmap(currentBitmap)

        // Immersive sticky mode hides the status and navigation bars; the bars reappear briefly on
        // a swipe and then hide again.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Guarded by the same CAMERA permission check, so the camera opens only once access is
     * granted.
     */
    public fun startCamera() = runWithPermissions(Manifest.permission.CAMERA) {

        binding.cameraview.open()
    }


    public fun setFrameAndSaveToGallery(bitmap: Bitmap) {
        return
    }



    public fun hideAllFilterFrameLayout(stat: Boolean) {


    }


    /**
     * true takes a picture and hides the controls; the preview switch happens later, in
     * onPictureTaken. false returns to the live camera.
     */
    public fun freezeImage(stat: Boolean) {
        if (stat) {
            binding.cameraview.takePicture()
            binding.bottomControls.hide()
        } else {
            showPreviewImage(false)
            binding.layoutCaptured.hide()
            binding.bottomControls.show()
        }
    }

    /**
     * Shows either the still preview or the live camera with its filter and frame overlays, never
     * both.
     */
    public fun showPreviewImage(stat: Boolean) {
        if (stat) {
            binding.imgPreview.visibility = View.VISIBLE
            binding.cameraview.visibility = View.GONE
            binding.imgFilter.visibility = View.GONE
            binding.imgFrame.visibility = View.GONE
        } else {
            binding.imgPreview.visibility = View.GONE
            binding.cameraview.visibility = View.VISIBLE
            binding.imgFilter.visibility = View.VISIBLE
            binding.imgFrame.visibility = View.VISIBLE
        }
    }

    /**
     * The filter, frame and capture views are hidden so the rendered bitmap leaves them out;
     * saveImage shows them again after writing.
     */
    public fun screenshotAndShare() {

        binding.imgFilter.visibility = View.GONE
        binding.imgFrame.visibility = View.GONE
        binding.imgCapture.visibility = View.GONE
        val b = createBitmapFromView(binding.root)
        saveImage(b, "")

    }

    /**
     * Lays the view out from (0,0) to the display size, then draws it into a new ARGB_8888 bitmap
     * of its measured size. This changes the view's layout params to WRAP_CONTENT.
     */
    private fun createBitmapFromView(view: View): Bitmap {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        view.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
        view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
        view.buildDrawingCache()
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap

    }

    /**
     * Runs only after WRITE_EXTERNAL_STORAGE is granted, showing the rationale dialogs from
     * quickPermissionsOption when needed. The compressing and writing happen on the IO dispatcher.
     */
    private fun saveImage(bitmap: Bitmap, name: String?) = runWithPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, options = quickPermissionsOption) {
        MainScope().launch {
            withContext(Dispatchers.IO){
                // From Android Q on, the image is inserted through MediaStore under DCIM/MirroApp
                // and the stream comes from the returned URI. Older versions write the file
                // directly into the public DCIM directory.
                val imgOut: OutputStream? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    this@CameraActivity.contentResolver.let { resolver ->
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + "MirroApp")
                        }
                        val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                        resolver.openOutputStream(imageUri!!)
                    }
                } else {
                    val imagesDir = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "MirroApp")
                    val file = File(imagesDir)
                    // mkdir creates only the last folder level, which is enough here because the
                    // DCIM directory already exists.
                    if (!file.exists()) {
                        file.mkdir()
                    }
                    val image = File(imagesDir, "$name.png")
                    FileOutputStream(image)
                }
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, imgOut!!)
                imgOut.flush();
                imgOut.close();
                // Restores the three views that screenshotAndShare hid before capturing.
                withContext(Dispatchers.Main){
                    binding.imgFilter.visibility = View.VISIBLE
                    binding.imgFrame.visibility = View.VISIBLE
                    binding.imgCapture.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // initialize is posted so that it runs after the view hierarchy is attached and measured.
        binding.root.post() {
            initialize()
        }
    }

    override fun onPause() {
        super.onPause()
        // Exceptions from closing are ignored, so pausing cannot crash the activity.
        try {
            binding.cameraview.run {
                if (binding.cameraview.isOpened) {
                    close()
                }
            }
        } catch (e: java.lang.Exception) {
        }
    }

    fun rationaleCallback(req: QuickPermissionsRequest) {
        // Not cancelable: the user must choose, so the request always ends in proceed or cancel.
        AlertDialog.Builder(this@CameraActivity)
            .setTitle(getString(R.string.permission_denied))
            .setMessage(getString(R.string.need_storage_permission))
            .setPositiveButton(getString(R.string.allow)) { _, _ ->
                req.proceed()
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                req.cancel()
            }
            .setCancelable(false)
            .show()
    }

    fun permissionsPermanentlyDenied(req: QuickPermissionsRequest) {

        // Offers to open the app settings, since a permanently denied permission can no longer be
        // requested in a dialog.
        AlertDialog.Builder(this@CameraActivity)
            .setTitle(getString(R.string.permission_denied))
            .setMessage(getString(R.string.permanently_denied_message))
            .setPositiveButton(getString(R.string.goto_settings)) { _, _ ->
                req.openAppSettings()
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                req.cancel()
            }
            .setCancelable(false)
            .show()
    }


    /**
     * Names the file IMG_ followed by the current epoch milliseconds, writes a full-quality PNG
     * into cacheDir/images and hands the File to searchPlantNet on the main thread.
     */
    fun shareAndSearch(bitmap: Bitmap){
        MainScope().launch {
            withContext(Dispatchers.IO){

                val date = Calendar.getInstance().getTime().time
                val filename = "IMG_"+date.toString()
                try {
                    val cachePath = File(cacheDir, "images")
                    // mkdirs creates the images folder on first use; when the folder already
                    // exists it returns false without throwing.
                    cachePath.mkdirs()
                    val stream = FileOutputStream("$cachePath/$filename.png")
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.close()
                } catch (e: IOException)
                {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        showScanningLoading(false)
                        this@CameraActivity.toasty("try again")
                    }
                    // Leaves only the IO block, so nothing is uploaded after a failed write; the
                    // loader has already been hidden above.
                    return@withContext
                }
                val imagePath = File(cacheDir, "images")
                val newFile = File(imagePath, "$filename.png");
                // FileProvider raises an error if the file lies outside the paths configured for
                // the Vocabulary.FILE_PROVIDER authority.
                val contentUri: Uri = FileProvider.getUriForFile(applicationContext,
                    Vocabulary.FILE_PROVIDER, newFile)
                Log.e("kjchkdjh",newFile.absolutePath)

                withContext(Dispatchers.Main){
                    searchPlantNet(newFile)
                }
            }
        }
    }

    /**
     * Posts the image as the "images" part with organs=leaf on the IO dispatcher, then parses the
     * reply on Main. If the request throws an IOException, text stays empty, parsing fails and the
     * scan ends with "try again".
     */
    fun searchPlantNet(file: File){
        val requestBody: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
        // MultipartBody.Part is used to send also the actual file name
        val fileToUpload: MultipartBody.Part = MultipartBody.Part.createFormData("images", file.getName(), requestBody)

        var text = ""
        MainScope().launch {

            withContext(Dispatchers.IO){

                val entity: HttpEntity = MultipartEntityBuilder.create().addPart("images", FileBody(file))
                    .addTextBody("organs","leaf")
                    .build()

                val uploadFile = HttpPost(getApiUrl())
                uploadFile.setEntity(entity)
                // A new client is built for each upload and closed in finally, whether or not the
                // request succeeds.
                val client: CloseableHttpClient = HttpClientBuilder.create().build()
                try {
                    val response: HttpResponse = client.execute(uploadFile)
                    val responseString = EntityUtils.toString(response.entity)
                    Log.e("lfkjfds",responseString)
                    // text is written on the IO dispatcher and read only after the nested Main
                    // block starts, so the read always sees the finished value.
                    text = responseString
                    println(responseString);
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    client.close()
                }

                withContext(Dispatchers.Main){
                    try {
                        // Expects a JSON object with a string "bestMatch" and a "results" array.
                        // The first result's first common name (else its scientific name) becomes
                        // the plant name. Any other reply, or none, ends the scan with "try again".
                        val jsonObject = JsonParser.parseString(text).asJsonObject
                        val bestMatchName = jsonObject.get("bestMatch").asString
                        val gson = Gson()
                        val jsonArray = jsonObject.get("results").asJsonArray
                        val type = object : TypeToken<List<PlantResults?>?>() {}.type
                        val plantResult: ArrayList<PlantResults> = gson.fromJson(jsonArray, type)
                        plantModel?.plantName =  plantResult.get(0).species.commonNames.firstOrNull()
                            ?: plantResult.get(0).species.scientificNameWithoutAuthor
                        plantModel?.plantSpecies = plantResult.get(0).species.scientificNameWithoutAuthor
                    // Common names containing characters in the checked range are dropped; for
                    // example, ["Rose", "Garden rose"] becomes "Rose,Garden rose".
                    plantModel?.commonNames = plantResult.get(0).getCommonNamesFromResult()
                        showResult(plantModel,plantResult)
                        Log.e("aksjhfd", bestMatchName)
                    } catch (e: Exception) {
                        showScanningLoading(false)
                        this@CameraActivity.toasty("try again")
                    }
                }
            }

        }

    }

    /**
     * Appends ",name" for each kept name, then trims a leading and trailing comma. An empty list,
     * or one where every name is dropped, gives "".
     */
    fun PlantResults.getCommonNamesFromResult(): String {
        var names = ""
        species.commonNames.forEach { commonName->
            val pattern = "[a-zA-Z]+".toRegex()
            var isArabic = isProbablyArabic(commonName)
            if(!isArabic){
                names+=(","+commonName)
            }
        }
        if(names.endsWith(",")){
            names = names.substring(0,names.length-1)
        }
        if(names.startsWith(",")){
            names = names.substring(1)
        }
        return names
    }

    /**
     * Walks the string by code points, so a surrogate pair counts once. It returns true as soon as
     * any code point falls within 0x0600 to 0x06E0, and false for an empty string.
     */
    fun isProbablyArabic(s: String): Boolean {
        var i = 0
        while (i < s.length) {
            val c = s.codePointAt(i)
            if (c >= 0x0600 && c <= 0x06E0) return true
            i += Character.charCount(c)
        }
        return false
    }

    fun showScanningLoading(stat:Boolean){
        if(stat){
            binding.loadingScanningLayout.show()
        }else{
            binding.loadingScanningLayout.hide()
        }
    }

    /**
     * Hides the loader, dims the screen to 40 percent opacity and opens a full-screen, focusable
     * popup with the best match and all results. Any exception inside is swallowed, so a failure
     * here leaves no popup.
     */
    fun showResult(plantModel:PlantModel,plantResults: ArrayList<PlantResults>){
        try{
        showScanningLoading(false)
        binding.root.alpha = 0.4f
        val inflater = (getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        val layout = inflater.inflate(R.layout.layout_identify_results, null)
        val popupwindow = PopupWindow(layout,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        popupwindow.setAnimationStyle(R.style.popup_window_animation)
        popupwindow.setFocusable(true);
        popupwindow.setOutsideTouchable(true)
        val tvPlantName = layout.findViewById<TextView>(R.id.tvPlantName)
        val tvPlantSpecies = layout.findViewById<TextView>(R.id.tvPlantSpecies)
        val tvCommonNames = layout.findViewById<TextView>(R.id.tvCommonNames)
        val tvIssues = layout.findViewById<TextView>(R.id.tvIssues)
        val rootLayout = layout.findViewById<RelativeLayout>(R.id.rootLayout)
        val mainCard = layout.findViewById<RelativeLayout>(R.id.mainCard)
        val rcViewMatches = layout.findViewById<RecyclerView>(R.id.rcViewMatches)

        tvPlantSpecies.setText(plantModel.plantSpecies)
        tvPlantName.setText(plantModel.plantName)
        tvCommonNames.setText(plantModel.commonNames)

        // Adapter setup has its own try block, so a failure in the list still lets the names and
        // the popup appear.
        try{
        rcViewMatches.layoutManager = LinearLayoutManager(applicationContext)
        rcViewMatches.isNestedScrollingEnabled = false
        // The click callback does nothing, so tapping a match has no effect.
        val plantMatchesAdapter = PlantMatchesAdapter(applicationContext,plantResults){
           item,position,click ->
        }
        rcViewMatches!!.setAdapter(plantMatchesAdapter)
        }catch (e:Exception){}

        // The card consumes its own taps, so only taps on the surrounding rootLayout dismiss the
        // popup.
        mainCard.setOnClickListener {              }

        rootLayout.setOnClickListener {
            popupwindow.dismiss()
        }

        // Dismissal by any route, whether a tap outside, a tap on rootLayout or back, restores
        // full opacity.
        popupwindow.setOnDismissListener {
            binding.root.alpha = 1.0f
        }

        popupwindow.showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }catch (e:Exception){

    }


    }

}
