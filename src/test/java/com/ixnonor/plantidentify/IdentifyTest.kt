/*
 * Runs the identify flow end to end under Robolectric. A photo reaches CameraActivity2 in one of
 * three ways: a camera callback fired through reflection, a picker result delivered to the
 * activity, or the in-app gallery's result. Done sends the image for identification and opens a
 * popup with the result, or an alert or a premium prompt instead. Images are solid-colour PNGs or
 * JPEGs written with javax.imageio, and each test pairs a colour with the plant name it expects.
 * Each shown result is stored as a scan, read back through scans, and counted against the daily
 * limit kept in appPref.
 */
package com.ixnonor.plantidentify

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.DailyScan
import com.ixnonor.plantidentify.ui.activities.CameraActivity2
import com.ixnonor.plantidentify.ui.activities.GalleryActivity
import com.ixnonor.plantidentify.ui.activities.HomeActivity
import com.ixnonor.plantidentify.ui.activities.SingleImageViewActivity
import com.ixnonor.plantidentify.ui.onboarding.MainActivity
import com.jsibbold.zoomage.ZoomageView
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.engine.CameraEngine
import com.otaliastudios.cameraview.size.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** Identifying a plant from a taken or picked photo, the in-app scan gallery and the daily free-scan limit. */
class IdentifyTest : AppTest() {

    /**
     * This is a getter, so every read queries the database again and sees scans stored since the
     * last read.
     */
    private val scans get() = Vocabulary.appDb.plantScanDao().iScanDataAll!!
    /**
     * mkdirs creates the folder the app saves photos into, in case it is missing on a fresh run.
     */
    private val galleryDir get() = app.getExternalFilesDir("plant_gallery")!!.apply { mkdirs() }

    /**
     * Every one of the 64 by 48 pixels is set to the same colour.
     */
    private fun image(rgb: Int) = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB).apply {
        for (y in 0 until 48) for (x in 0 until 64) setRGB(x, y, rgb)
    }

    /**
     * The file is returned so it can be used directly as a Uri or as the expected stored path.
     */
    private fun png(file: File, rgb: Int) = file.also { ImageIO.write(image(rgb), "png", it) }

    private fun camera() =
        Robolectric.buildActivity(CameraActivity2::class.java, Intent(app, CameraActivity2::class.java)).setup().get()

    /** Picks a photo of one colour through the picker the Import button starts. */
    private fun pick(activity: CameraActivity2, rgb: Int) {
        activity.findViewById<View>(R.id.clickImportFromgallery).performClick()
        // The recorded request is kept so the result is delivered back to the same request code.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val photo = Uri.fromFile(png(File(app.cacheDir, "picked.png"), rgb))
        // A successful pick carries the file's Uri as the result data.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo))
    }

    /** Taps Done and returns the content of the popup that then opens. */
    private fun done(activity: CameraActivity2): View {
        // The previous popup is remembered so the wait only ends on a new, showing popup.
        // Otherwise a popup left from an earlier Done would satisfy it at once.
        val before = shadowOf(app).latestPopupWindow
        activity.findViewById<View>(R.id.clickCaptureDone).performClick()
        waitUntil { shadowOf(app).latestPopupWindow.let { it != null && it !== before && it.isShowing } }
        return shadowOf(app).latestPopupWindow.contentView
    }

    @Test
    fun takenPhotoIsIdentifiedStoredAndShown() {
        storeKeys()
        // The camera permission is granted before the activity is built, so capture is possible.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = camera()
        activity.findViewById<View>(R.id.imgCapture).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutCaptured).visibility)
        // The camera hands over the snapshot it took, the way CameraView's engine does.
        val frame = ByteArrayOutputStream().also { ImageIO.write(image(0x2F5E2A), "jpg", it) }.toByteArray()
        // PictureResult.Stub has no public constructor, so it is created through reflection and
        // filled with a 64 by 48 JPEG.
        val stub = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stub.data = frame; stub.format = PictureFormat.JPEG; stub.isSnapshot = true
        stub.facing = Facing.BACK; stub.size = Size(64, 48)
        // mCameraCallbacks is a private field of CameraView. Calling dispatchOnPictureTaken on it
        // delivers the stub as if the engine had just taken it.
        val callbacks = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }
        (callbacks.get(activity.binding.cameraview) as CameraEngine.Callback).dispatchOnPictureTaken(stub)
        waitUntil { activity.findViewById<View>(R.id.imgSaveToGallery).visibility == View.VISIBLE }
        // The captured preview is mirrored horizontally, which shows as scaleX -1.
        assertEquals(-1f, activity.findViewById<View>(R.id.imgPreview).scaleX)

        val popup = done(activity)
        assertEquals("Dinnerplate-aralia", text(popup, R.id.tvPlantName))
        assertEquals("Dinnerplate-aralia", scans.single()!!.plantName)
    }

    @Test
    fun pickedPhotoFromTheScanTabIsSavedIdentifiedStoredAndShown() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // HomeActivity stores the identification keys it reads from the Realtime Database.
        waitUntil { Vocabulary.appPref.getRandomApiKey(Vocabulary.SCRAMBLE_STRING).startsWith("stubkey-") }
        home.findViewById<View>(R.id.btnIdentify).performClick()
        var start = nextActivity()
        while (start.component?.className != CameraActivity2::class.java.name) start = nextActivity()
        val activity = Robolectric.buildActivity(CameraActivity2::class.java, start).setup().get()

        pick(activity, 0x8DB33A)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.imgPreview).visibility)
        val popup = done(activity)
        assertEquals("Pothos", text(popup, R.id.tvPlantName))
        assertEquals("Epipremnum pinnatum", text(popup, R.id.tvPlantSpecies))
        // The common names are joined with commas and no spaces.
        assertEquals("Pothos,Devil's-ivy,Golden pothos", text(popup, R.id.tvCommonNames))
        val matches = popup.findViewById<RecyclerView>(R.id.rcViewMatches)
        assertEquals(5, matches.adapter!!.itemCount)
        assertEquals("Araceae", text(boundRow(matches, 0), R.id.tvFamily))

        val scan = scans.single()!!
        assertEquals("Pothos", scan.plantName)
        val saved = File(scan.imagePath)
        // A picked photo is copied into the gallery folder, with a thumbnail of the same name in
        // its thumb subfolder.
        assertEquals(galleryDir, saved.parentFile)
        assertTrue(saved.exists() && File(galleryDir, "thumb/" + saved.name).exists())
        // The stored results keep each match's gbif id as JSON.
        assertTrue(scan.scanResults.contains("\"gbif\":{\"id\":\"2868272\"}"))
    }

    @Test
    fun galleryPhotoIsScannedAgainFromTheStoredFile() {
        storeKeys()
        // This file is already in the gallery folder before the gallery opens.
        val stored = png(File(galleryDir, "IMGC_1.png"), 0xD9822B)
        val camera = camera()
        camera.findViewById<View>(R.id.clickGallery).performClick()
        val request = shadowOf(camera).nextStartedActivityForResult
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, request.intent).setup().get()
        val rv = gallery.findViewById<RecyclerView>(R.id.rcViewGallery)
        waitUntil { rv.adapter?.itemCount == 1 }
        boundRow(rv, 0).performClick()
        // Tapping Scan finishes the gallery with a result that names the chosen file.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnScan).performClick()
        assertTrue(gallery.isFinishing)
        // The gallery's result code and intent are handed to the camera activity, as the system
        // would do.
        shadowOf(camera).receiveResult(request.intent, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)

        assertEquals("Variegated Croton", text(done(camera), R.id.tvPlantName))
        // The scan reuses the stored file's path, and no copy is added to the folder.
        assertEquals(stored.absolutePath, scans.single()!!.imagePath)
        assertEquals(listOf(stored), galleryDir.listFiles()!!.filter { it.isFile })
    }

    @Test
    fun galleryViewsAPhotoAndDeletesItOnlyAfterConfirmation() {
        val a = png(File(galleryDir, "IMGC_1.png"), 0x5B5FB8)
        val b = png(File(galleryDir, "IMGC_2.png"), 0xB3202E)
        val camera = camera()
        camera.findViewById<View>(R.id.clickGallery).performClick()
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(camera).nextStartedActivityForResult.intent).setup().get()
        val rv = gallery.findViewById<RecyclerView>(R.id.rcViewGallery)
        waitUntil { rv.adapter?.itemCount == 2 }
        val first = boundRow(rv, 0)

        first.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnViewImage).performClick()
        val view = nextActivity()
        assertEquals(SingleImageViewActivity::class.java.name, view.component!!.className)
        val shown = File(view.getStringExtra("filePath")!!)
        // Created only: Robolectric's legacy graphics cannot decode an image Uri when the view is measured.
        val viewer = Robolectric.buildActivity(SingleImageViewActivity::class.java, view).create().get()
        // mUri is private in ImageView, so reflection reads which file the viewer was given.
        val uri = ImageView::class.java.getDeclaredField("mUri").apply { isAccessible = true }
        assertEquals(Uri.fromFile(shown), uri.get(viewer.findViewById<ZoomageView>(R.id.myZoomageView)))

        first.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()
        // After a cancelled confirmation the file stays. Only the next confirmed delete removes
        // it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(shown.exists())
        first.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnExit).performClick()
        assertFalse(shown.exists())
        // Subtracting the deleted file leaves the other photo, which must still exist.
        assertTrue((listOf(a, b) - shown).single().exists())
        waitUntil { rv.adapter?.itemCount == 1 }
    }

    @Test
    fun galleryWithoutItsFolderShowsItsEmptyLayout() {
        // Shared storage not available: getExternalFilesDir gives null, so there is no gallery folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNKNOWN)
        val camera = camera()
        camera.findViewById<View>(R.id.clickGallery).performClick()
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, shadowOf(camera).nextStartedActivityForResult.intent).setup().get()
        assertEquals(View.VISIBLE, gallery.findViewById<View>(R.id.noDataLayout).visibility)
        // The loading layout is hidden as well, so the empty state is not covered by a spinner.
        assertEquals(View.GONE, gallery.binding.loadingLayout.root.visibility)
    }

    @Test
    fun dailyLimitCountsShownResultsPerDayAndPremiumScansFreely() {
        // The platform's clock reads the same day as the app's, as on a phone.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        storeKeys()
        // Yesterday's count does not hold today (free limit 2).
        val yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L
        Vocabulary.appPref.putData("dailyScan", Gson().toJson(DailyScan(yesterday, 5)))
        val activity = camera()
        // Each shown result raises today's count by one, first to 1 and then to 2.
        for (n in 1..2) {
            pick(activity, 0xC76B8F)
            done(activity).findViewById<View>(R.id.clickBack).performClick()
            assertEquals(n, Vocabulary.appPref.getDailyScan().currentCount)
        }

        pick(activity, 0xC76B8F)
        // The third scan of the day is over the free limit of 2. Done shows the premium prompt
        // instead, and no scan is stored.
        val prompt = done(activity)
        assertEquals(2, scans.size)
        prompt.findViewById<View>(R.id.btnBuyPremium).performClick()
        val premiumPage = nextActivity()
        assertEquals(MainActivity::class.java.name, premiumPage.component!!.className)
        assertEquals("fromCardView", premiumPage.getStringExtra("fromCardView"))
        prompt.findViewById<View>(R.id.btnCancel).performClick()

        // Once purchased is set, the same over-limit scan is identified and stored.
        Vocabulary.appPref.putBoolean("purchased", true)
        pick(activity, 0xC76B8F)
        assertEquals("Nerveplant", text(done(activity), R.id.tvPlantName))
        assertEquals(3, scans.size)
    }

    @Test
    fun cancelledPickKeylessRequestAndUnreadableImageEachEndWithoutAScan() {
        val activity = camera()
        activity.findViewById<View>(R.id.clickImportFromgallery).performClick()
        // A cancelled pick shows a toast and leaves the preview hidden.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals("Task Cancelled", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.imgPreview).visibility)

        pick(activity, 0x8DB33A)
        // No keys have been stored yet, so Done shows the generic alert instead of a result.
        val noKey = done(activity)
        assertEquals("Alert", text(noKey, R.id.alertTitle))
        assertEquals("Something went wrong, please try again", text(noKey, R.id.alertMessage))
        noKey.findViewById<View>(R.id.buttonCloseResults).performClick()

        storeKeys()
        val before = shadowOf(app).latestPopupWindow
        // A file that holds text instead of image data is sent directly, and the result must be
        // the alert.
        activity.searchDetectFromServer(File(galleryDir, "IMGC_9.png").apply { writeText("not an image") })
        waitUntil { shadowOf(app).latestPopupWindow.let { it !== before && it.isShowing } }
        assertEquals("Alert", text(shadowOf(app).latestPopupWindow.contentView, R.id.alertTitle))
        assertTrue(scans.isEmpty())
        // Neither failure is stored or counted against the daily limit.
        assertEquals(0, Vocabulary.appPref.getDailyScan().currentCount)
    }
}
