package com.ixnonor.plantidentify.ui.activities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Function to save captured image and send to server for plant search.
 * @param imageTitle Name for the saved image
 * @param bitmap Captured image bitmap
 */
suspend fun CameraActivity2.saveAndSearch(imageTitle: String, bitmap: Bitmap) {
    // Create gallery directory
    var myDir = File(this.getExternalFilesDir("plant_gallery"), "")
    // Creates the gallery directory and any missing parents, so the single-level mkdir for "thumb"
    // below has a parent to go in.
    myDir.mkdirs()

    // Create thumbnail directory
    val thumbfile = File(this.getExternalFilesDir("plant_gallery"), "thumb")
    thumbfile.mkdir()

    // Any failure here is only printed, and the path is still recorded and searched below.
    try {
        // Save full image
        // PNG is lossless, so the quality value 100 has no effect.
        FileOutputStream("$myDir/$imageTitle.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // Save thumbnail
        val thumbimg = ThumbnailUtils.extractThumbnail(
            BitmapFactory.decodeFile("$myDir/$imageTitle.png"),
            180, 150
        )
        FileOutputStream("$thumbfile/$imageTitle.png").use { thumbimg.compress(Bitmap.CompressFormat.PNG, 100, it) }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // Generate image path for server upload
    val imgFile = File(myDir, "$imageTitle.png")

    // Store path of the saved image
    currentImagePath = imgFile.absolutePath

    // Send to server for plant search
    withContext(Dispatchers.Main) {
        // The search is called on the main thread.
        searchDetectFromServer(imgFile)
    }
}

/** Saves bitmap as <name>.png in the app's scan gallery folder. */
fun saveImageData(activity: CameraActivity2, name: String, bitmap: Bitmap) {
    val dir = File(activity.getExternalFilesDir("plant_gallery"), "")
    dir.mkdirs()
    FileOutputStream(File(dir, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
