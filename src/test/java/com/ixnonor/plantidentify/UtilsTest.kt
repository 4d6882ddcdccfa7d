/*
 * Tests the shared util helpers and the stored API-response query under Robolectric with native
 * graphics. Most tests run against a bare AppCompatActivity from activity(). Activity-result
 * launchers are replaced by launcher(), which records each input in a list and never returns a
 * result. Each test can therefore check what would be requested and then hand the result back
 * itself.
 */
package com.ixnonor.plantidentify

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.repo.ApiData
import com.ixnonor.plantidentify.util.ImagePickerHelper
import com.ixnonor.plantidentify.util.createHorizontalDotDrawable
import com.ixnonor.plantidentify.util.disable
import com.ixnonor.plantidentify.util.enable
import com.ixnonor.plantidentify.util.requestCameraPermission
import com.ixnonor.plantidentify.util.show7DayPremiumPopup
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.File

/** The shared helpers: stored API responses, the image picker, the camera prompt, the premium popup, dots and fields. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UtilsTest : AppTest() {

    /**
     * Builds a fresh AppCompatActivity taken through setup, so its window and decor view exist for
     * the dialogs and popups below.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** A launcher that only records what it is asked to launch. */
    private fun <I> launcher(c: ActivityResultContract<I, *>, launched: MutableList<I>) =
        object : ActivityResultLauncher<I>() {
            // Only records the input. Nothing is ever returned through this launcher, so tests
            // must deliver results by other means, such as handleActivityResult.
            override fun launch(input: I, options: ActivityOptionsCompat?) { launched.add(input) }
            override fun unregister() {}
            // Reports the contract passed in, so each fake launcher looks like one of the kind it
            // replaces.
            override val contract = c
        }

    @Test
    fun newestFiveStoredResponsesComeBackNewestFirst() {
        val dao = Vocabulary.appDb.apiDataDao()
        // Twelve rows are stored, with type i and a third value of 1000 times i. The query must
        // keep only the five highest, in descending order, leaving rows 1 to 7 out.
        for (i in 1..12) dao.insertApiData(ApiData(i, "response $i", 1000L * i))
        assertEquals(listOf(12, 11, 10, 9, 8), dao.apiDataNewestFive!!.map { it!!.type })
    }

    @Test
    fun pickedImageComesBackAsAReadableFile() {
        val a = activity()
        // The real asset bytes are read so the file the helper returns can be compared byte for
        // byte.
        val photo = File("src/main/assets/soybean.JPG").readBytes()
        val uri = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/42")
        // The shadow content resolver serves the photo bytes for this picker-style URI, so the
        // helper can read it as if it came from the photo picker.
        shadowOf(a.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(photo) }
        val picks = mutableListOf<PickVisualMediaRequest>()
        // The first launcher's records go to a throwaway list. The second collects
        // PickVisualMediaRequest inputs in picks, which shows that the visual media picker was
        // used.
        val helper = ImagePickerHelper(a, launcher(ActivityResultContracts.StartActivityForResult(), mutableListOf()),
            launcher(ActivityResultContracts.PickVisualMedia(), picks))
        // pickImage runs in a coroutine because it is awaited later. Waiting for one recorded pick
        // makes sure the picker was launched before the result below is handed in.
        val result = MainScope().async { helper.pickImage(false) }
        waitUntil { picks.size == 1 }
        // Returning RESULT_OK with the URI as data is what completes the pending pick.
        helper.handleActivityResult(Activity.RESULT_OK, Intent().setData(uri))
        waitUntil { result.isCompleted }
        assertArrayEquals(photo, runBlocking { result.await() }!!.first!!.readBytes())
    }

    @Test
    fun cameraCodeRunsOnlyOncePermissionIsHeld() {
        val a = activity()
        // Setting the rationale flag for CAMERA makes the helper go through its explanation dialog
        // instead of requesting the permission straight away.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val asked = mutableListOf<String>()
        val permission = launcher(ActivityResultContracts.RequestPermission(), asked)
        var ran = 0
        // Clicks a button on the most recent dialog, then settles so any dialog or request it
        // triggers has appeared before the next step.
        fun button(which: Int) { (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick(); settle(200) }

        // Accepting the first dialog must launch exactly one CAMERA request. The code block stays
        // unrun because the permission is still not granted.
        a.requestCameraPermission(permission, 1) { ran++ }
        button(DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(Manifest.permission.CAMERA), asked)
        a.requestCameraPermission(permission, 1) { ran++ }
        // Declining leads to a second dialog, which is declined too. After all three dialogs the
        // block has still run zero times.
        button(DialogInterface.BUTTON_NEGATIVE)
        button(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(0, ran)

        // Once the permission is granted, the block must run straight away with no dialog, taking
        // ran from 0 to 1.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        a.requestCameraPermission(permission, 1) { ran++ }
        assertEquals(1, ran)
    }

    @Test
    fun premiumPopupContinuesOnceClosed() {
        val a = activity()
        val root = a.window.decorView
        var continued = 0
        a.show7DayPremiumPopup(root) { continued++ }
        val popup = shadowOf(app).latestPopupWindow
        // Tapping topchiptext must close the popup and run the continuation exactly once. It must
        // also set the root's alpha back to 1, so any dimming behind the popup is undone.
        popup.contentView.findViewById<View>(R.id.topchiptext).performClick()
        assertFalse(popup.isShowing)
        assertEquals(1, continued)
        assertEquals(1f, root.alpha)
    }

    @Test
    fun dotRowFitsInsideItsBitmapAndAnEnabledFieldTakesTaps() {
        // Three 10 dp dots with 5 dp gaps are requested. Dot and gap sizes are converted to pixels
        // and truncated separately, so at density 1 the expected width is 3*10 + 2*5 = 40.
        val dots = (app.createHorizontalDotDrawable(3, 10, 5) as BitmapDrawable).bitmap
        val dot = (10 * app.resources.displayMetrics.density).toInt()
        assertEquals(3 * dot + 2 * (5 * app.resources.displayMetrics.density).toInt(), dots.width)
        // The pixel two columns in from the right edge, on the dots' middle row, must be pure
        // green. This shows the last dot is drawn fully inside the bitmap.
        assertEquals(Color.GREEN, dots.getPixel(dots.width - 2, dot / 2))

        val field = EditText(app)
        // Calling enable after disable must restore all three flags: focusable, focusable in touch
        // mode and clickable.
        field.disable()
        field.enable()
        assertTrue(field.isFocusable && field.isFocusableInTouchMode && field.isClickable)
    }
}
