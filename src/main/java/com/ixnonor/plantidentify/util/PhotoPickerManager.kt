/*
 * Lets an activity pick an image, decode it into a bitmap turned upright by its EXIF orientation,
 * save it as a JPEG in the cache directory, and pass both to onImagePicked. openPhotoPicker is the
 * entry point. The caller owns both launchers and must forward their results to
 * handleActivityResult and handlePermissionResult. Below API 33 the picker opens only after a
 * READ_EXTERNAL_STORAGE grant arrives through handlePermissionResult. To read the orientation, the
 * image is copied once more to a temporary cache file.
 */
package com.ixnonor.plantidentify.util

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class PhotoPickerManager(
    private val activity: Activity,
    private val context: Context,
    private val imageResultLauncher: ActivityResultLauncher<Intent>,
    private val permissionResultLauncher: ActivityResultLauncher<String>,
    private val onImagePicked: (Bitmap?, File) -> Unit
) {

    /**
     * From API 33 (TIRAMISU) onward no storage permission is checked. Below it, a missing grant
     * triggers a request and returns here, and the picker is opened later from
     * handlePermissionResult.
     */
    fun openPhotoPicker() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!checkStoragePermission()) {
                requestStoragePermission()
                return
            }
        }
        launchPhotoPicker()
    }

    private fun launchPhotoPicker() {
        // ACTION_PICK is used from API 33 onward and ACTION_GET_CONTENT below it; the type line
        // after this limits both to images.
        val intent = Intent(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Intent.ACTION_PICK else Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        imageResultLauncher.launch(intent)
    }

    private fun checkStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestStoragePermission() {
        permissionResultLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /**
     * Only RESULT_OK with a non-null data URI reaches onImagePicked, so a cancelled or empty pick
     * produces no callback at all.
     */
    fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val selectedImageUri: Uri? = result.data?.data
            selectedImageUri?.let {
                val contentResolver: ContentResolver = context.contentResolver
                val bitmap = getBitmapFromUri(contentResolver, it)
                // getFileFromUri decodes and orients the URI again by itself rather than reusing
                // the bitmap above.
                val file = getFileFromUri(context, it)
                onImagePicked(bitmap, file)
            }
        }
    }

    private fun getBitmapFromUri(contentResolver: ContentResolver, uri: Uri): Bitmap? {
        val inputStream: InputStream? = contentResolver.openInputStream(uri)
        val bitmap: Bitmap? = inputStream?.use { BitmapFactory.decodeStream(it) }
        return adjustBitmapOrientation(contentResolver, uri, bitmap)
    }

    /**
     * The fixed file name means each pick overwrites the previous file. If decoding fails, the
     * file is still created but left empty.
     */
    private fun getFileFromUri(context: Context, uri: Uri): File {
        val contentResolver: ContentResolver = context.contentResolver
        val bitmap: Bitmap? = getBitmapFromUri(contentResolver, uri)
        val file = File(context.cacheDir, "selected_image.jpg")
        FileOutputStream(file).use { outputStream ->
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }
        return file
    }

    /**
     * rotatedBitmap starts as the input, so any exception (unreadable URI, bad EXIF data) returns
     * the bitmap unrotated.
     */
    private fun adjustBitmapOrientation(contentResolver: ContentResolver, uri: Uri, bitmap: Bitmap?): Bitmap? {
        var rotatedBitmap = bitmap
        try {
            val inputStream = saveUriToFile(contentResolver, uri)
            // ExifInterface is given the path of the copied file rather than the URI.
            val exif = inputStream.absolutePath?.let { ExifInterface(it) }
            val orientation = exif?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            inputStream.delete()

            // Mirrored or transposed orientations fall to else and come back unchanged.
            rotatedBitmap = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(bitmap, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(bitmap, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(bitmap, 270f)
                else -> bitmap
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return rotatedBitmap
    }

    private fun saveUriToFile(contentResolver: ContentResolver, uri: Uri): File {
        // If openInputStream returns null, nothing is written and the returned file may not exist,
        // so the caller's catch handles the resulting failure.
        val file = File(context.cacheDir, "temp_image")
        contentResolver.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(file).use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
        return file
    }

    private fun rotateBitmap(bitmap: Bitmap?, degrees: Float): Bitmap? {
        bitmap ?: return null
        val matrix = Matrix()
        matrix.postRotate(degrees)
        // Rotating by 90 or 270 swaps the dimensions, so a 400x300 bitmap becomes 300x400. Passing
        // true filters the result.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * A grant opens the picker directly; a denial only shows a short toast and leaves nothing
     * pending.
     */
    fun handlePermissionResult(isGranted: Boolean) {
        if (isGranted) {
            launchPhotoPicker()
        } else {
            Toast.makeText(context, "Storage permission is required to access photos.", Toast.LENGTH_SHORT).show()
        }
    }
}
