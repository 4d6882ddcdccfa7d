/*
 * Turns content URIs into bitmaps or app-owned files, corrects bitmap orientation from the image's
 * EXIF orientation tag, and prepares image files for sending by shrinking and Base64-encoding
 * them. Each reader opens its own stream through the content resolver, so the EXIF helpers open
 * the URI a second time after the pixels are decoded. resizeIfNeeded and toBase64 both run
 * synchronously and invoke their callback before returning, so they can be chained.
 */
package com.ixnonor.plantidentify.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

fun Context.getBitmapFromUri(uri: Uri): Bitmap? {
    // Returns null when the resolver gives no stream or the data cannot be decoded; the stream is
    // closed either way.
    return contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
}

/**
 * Copies the content at uri into a new file under filesDir/folderName and returns it. If the
 * content cannot be read, the returned file does not exist.
 */
fun copyUriToInternalStorage(context: Context, uri: Uri, folderName: String): File {
    val folder = File(context.filesDir, folderName).apply { mkdirs() }
    // The millisecond timestamp keeps successive copies apart; two copies in the same millisecond
    // would share a name.
    val file = File(folder, "IMG_${System.currentTimeMillis()}.jpg")
    try {
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            FileOutputStream(file).use { outputStream -> inputStream.copyTo(outputStream) }
        }
    } catch (e: IOException) {
        e.printStackTrace()
        // Removes the partly written file so callers can detect the failure with exists().
        file.delete()
    }
    return file
}

fun Context.getFileFromUri(uri: Uri): File {
    // A fixed name in the cache directory, so each call overwrites the previous selection; if the
    // resolver returns no stream, the file is left as it was.
    val file = File(cacheDir, "selected_image.jpg")
    contentResolver.openInputStream(uri)?.use { inputStream ->
        FileOutputStream(file).use { outputStream ->
            inputStream.copyTo(outputStream)
        }
    }
    return file
}



    fun flipBitmapHorizontally(bitmap: Bitmap): Bitmap {
    val matrix = Matrix().apply {
        postScale(-1f, 1f) // Flip horizontally
    }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
fun getCorrectedBitmapFromUri(context: Context, uri: Uri): Bitmap? {
    return try {
        // Decoding consumes this stream, so applyMirrorCorrection reopens the URI to read the EXIF
        // data.
        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
        val originalBitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()

        // Read EXIF data & fix orientation + mirroring
        originalBitmap?.let { applyMirrorCorrection(context, uri, it) }

    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

    /**
     * Builds one matrix from the EXIF orientation and returns the input bitmap unchanged if the
     * URI or its EXIF data cannot be read.
     */
    fun applyMirrorCorrection(context: Context, uri: Uri, bitmap: Bitmap): Bitmap {
        val inputStream: InputStream?
        val exif: ExifInterface
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            exif = inputStream!!.use { ExifInterface(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            return bitmap
        }

        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        val matrix = Matrix()

        // Handle rotation
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            // Transverse becomes a 270-degree rotation plus the mirror below; postScale
            // post-multiplies, so the mirror acts on the already rotated image.
            ExifInterface.ORIENTATION_TRANSVERSE -> matrix.postRotate(270f)
        }

        // Handle horizontal mirror
        if (orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL ||
            orientation == ExifInterface.ORIENTATION_TRANSVERSE
        ) {
            matrix.postScale(-1f, 1f)
        }



        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }


    /**
     * Maps each handled EXIF value to one transform: the three rotations and the two flips;
     * transpose and transverse fall through to an identity matrix.
     */
    fun correctBitmapOrientationFromUri(context: Context, uri: Uri, bitmap: Bitmap): Bitmap {
        val inputStream: InputStream?
        val exif: ExifInterface

        try {
            inputStream = context.contentResolver.openInputStream(uri)
            exif = inputStream!!.use { ExifInterface(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            return bitmap
        }

        // Read EXIF orientation value
        val orientation = exif.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f) // Flip horizontal
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)   // Flip vertical
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

/**
 * Shrinks the image file in place (JPEG, longest side 1024 px) when it is larger than that, then
 * calls back.
 */
fun File.resizeIfNeeded(callback: () -> Unit) {
    val bitmap = BitmapFactory.decodeFile(absolutePath)
    if (bitmap != null && maxOf(bitmap.width, bitmap.height) > 1024) {
        // Example: 4000 x 3000 gives scale 0.256, so the image becomes 1024 x 768.
        val scale = 1024f / maxOf(bitmap.width, bitmap.height)
        val resized = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        // Overwrites this same file at quality 90, so its contents become JPEG data whatever the
        // original format.
        FileOutputStream(this).use { resized.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
    // Runs whether or not the file was resized, including when it could not be decoded.
    callback()
}

/** Hands the file's bytes on as one Base64 string without line breaks. */
fun File.toBase64(callback: (String) -> Unit) {
    callback(android.util.Base64.encodeToString(readBytes(), android.util.Base64.NO_WRAP))
}
