/*
 * Tests StartupActivity's permission flow and the older CameraActivity. With permissions granted
 * the startup screen starts CameraActivity2 once and finishes; with the camera denied it shows its
 * no-permission layout and starts no camera. The camera tests press capture before and after
 * storeKeys to see the failing and the succeeding identify path, and count CameraView listeners
 * over pause and resume cycles.
 */
package com.ixnonor.plantidentify

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.ixnonor.plantidentify.ui.activities.CameraActivity2
import com.ixnonor.plantidentify.ui.activities.StartupActivity
import com.ixnonor.plantidentify.ui.plant.CameraActivity
import com.otaliastudios.cameraview.CameraView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The first-run permission screen and the older camera screen with its on-device check. */
class LegacyScreensTest : AppTest() {

    /**
     * Granting both permissions makes setup start CameraActivity2 at once and finish; after settle
     * the start queue must be empty, so a second start of the camera fails the test.
     */
    @Test
    fun startupWithPermissionsGrantedOpensTheCameraOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS)
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        assertEquals(CameraActivity2::class.java.name, nextActivity().component!!.className)
        assertTrue(activity.isFinishing)
        settle()
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /**
     * Nothing is granted, so the screen asks for permissions and the test answers with every
     * permission denied.
     */
    @Test
    fun startupWithCameraDeniedShowsTheNoPermissionLayout() {
        val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
        val noPermission = activity.findViewById<View>(R.id.noPermissionLayout)
        assertEquals(View.GONE, noPermission.visibility)
        // The request may be made after setup returns, hence the wait before reading it.
        waitUntil { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        // Calls the callback directly with an array of denials sized to match the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitUntil { noPermission.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.buttonRequestPermission).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.buttonRequestPermissionTemp).visibility)
        // Drains every started intent and checks that none targets CameraActivity2.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }
            .none { it.component?.className == CameraActivity2::class.java.name })
    }

    /**
     * Capture runs twice on the same activity, first without keys and then with them, so the
     * failure path must leave the screen ready for another scan.
     */
    @Test
    fun olderCameraClassifiesTheSampleThenShowsTheIdentifiedPlant() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        settle()
        // No key stored yet, so the identify API refuses the upload: the scan ends with "try again".
        activity.findViewById<View>(R.id.clickCaptureDone).performClick()
        // After the refused upload the scanning overlay hides again and no result popup exists.
        waitUntil { activity.findViewById<View>(R.id.loadingScanningLayout).visibility == View.GONE }
        assertEquals("try again", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).latestPopupWindow)
        storeKeys()
        activity.findViewById<View>(R.id.clickCaptureDone).performClick()
        // With keys stored the overlay shows as soon as capture is clicked, before any result
        // arrives.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.loadingScanningLayout).visibility)
        val details = activity.findViewById<TextView>(R.id.tvPlantDetails)
        // The details view shows HEALTHY while the model keeps plantIssues as lower-case
        // "healthy".
        waitUntil { details.text.toString() == "HEALTHY" }
        assertEquals("healthy", activity.plantModel.plantIssues)
        waitUntil { shadowOf(app).latestPopupWindow?.isShowing == true }
        val popup = shadowOf(app).latestPopupWindow.contentView
        assertEquals("Peacockplant", popup.findViewById<TextView>(R.id.tvPlantName).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.loadingScanningLayout).visibility)
        // The captured image is written under cacheDir/images.
        assertTrue(File(activity.cacheDir, "images").listFiles()!!.isNotEmpty())
    }

    /**
     * Two pause and resume cycles must leave exactly one listener; the count would grow if each
     * resume added one without removing the previous one.
     */
    @Test
    fun olderCameraKeepsOneCameraListenerAcrossResumes() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val controller = Robolectric.buildActivity(CameraActivity::class.java).setup()
        settle()
        repeat(2) { controller.pause().resume(); settle() }
        // Reads CameraView's private mListeners field by reflection to count the registered
        // listeners.
        val listeners = CameraView::class.java.getDeclaredField("mListeners").apply { isAccessible = true }
        assertEquals(1, (listeners.get(controller.get().binding.cameraview) as List<*>).size)
    }
}
