/*
 * Wraps an image pick in a suspend call. pickImage stores a fresh CompletableDeferred, launches a
 * picker on the main thread and suspends until handleActivityResult completes that deferred with
 * the picked file and decoded bitmap. The owner holds both launchers and must forward the picker's
 * result to handleActivityResult, the only place the deferred is completed. Failures and
 * cancellations complete it with a pair of nulls rather than throwing.
 */
package com.ixnonor.plantidentify.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import com.github.drjacky.imagepicker.ImagePicker
import com.github.drjacky.imagepicker.constant.ImageProvider
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImagePickerHelper(
    private val context: Context,
    private val activityLauncher: ActivityResultLauncher<Intent>,
    private val mediaPickerLauncher: ActivityResultLauncher<PickVisualMediaRequest>
) {

    /**
     * This is replaced on each pickImage call, so a result goes to the latest caller, and an
     * earlier caller still waiting is never completed.
     */
    private var resultDeferred: CompletableDeferred<Pair<File?, Bitmap?>?>? = null

    companion object {
        const val TAG = "ImagePickerHelper"
    }

    suspend fun pickImage(crop: Boolean = true): Pair<File?, Bitmap?>? {
        resultDeferred = CompletableDeferred()

        withContext(Dispatchers.Main) {
            // Android 13 and later without cropping use the system image-only photo picker;
            // cropping always goes through the ImagePicker library, whatever the version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !crop) {
                launchImagePickerForSdk33(crop)
            } else {
                // For older SDK versions, or to crop, launch the legacy gallery picker
                checkPermissionsAndLaunchLegacyPicker(crop)
            }
        }

        // This stays suspended until handleActivityResult completes the deferred.
        return resultDeferred?.await()
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun launchImagePickerForSdk33(crop: Boolean) {
        mediaPickerLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    private fun checkPermissionsAndLaunchLegacyPicker(crop: Boolean) {
        // The context must be an Activity, or this cast throws; the picker offers only the
        // gallery, limited to PNG and JPEG, and with cropping writes a freely cropped JPEG.
        val intent = ImagePicker.with(context as Activity)
            .provider(ImageProvider.GALLERY)
            .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
            .apply {
                if (crop) {
                    crop()
                    setOutputFormat(Bitmap.CompressFormat.JPEG)
                    cropFreeStyle()
                }
            }
            .createIntent()

        activityLauncher.launch(intent)
    }

    fun handleActivityResult(resultCode: Int, data: Intent?) {
        // A non-OK code or a missing intent, as with a cancelled pick, yields a pair of nulls.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            if (uri != null) {
                try {
                    // The picked content is copied to a cache file, since a content URI's path
                    // names no file.
                    val file = context.getFileFromUri(uri)
                    val bitmap = getBitmapFromUri(uri)
                    // If getFileFromUri throws, decoding is skipped and the result is two nulls;
                    // an image that fails to decode still completes with the file and a null
                    // bitmap.
                    resultDeferred?.complete(Pair(file, bitmap))
                } catch (e: Exception) {
                    Log.e(TAG, "Exception in handling image result: ${e.message}")
                    e.printStackTrace()
                    resultDeferred?.complete(Pair(null, null))
                }
            } else {
                Log.e(TAG, "No image selected")
                resultDeferred?.complete(Pair(null, null))
            }
        } else {
            resultDeferred?.complete(Pair(null, null))
        }
    }

    private fun getBitmapFromUri(uri: Uri): Bitmap? {
        return try {
            // A null stream or an undecodable image gives null, and use closes the stream either
            // way; exceptions from opening are caught and also give null.
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to decode bitmap from URI: ${e.message}")
            null
        }
    }
}
