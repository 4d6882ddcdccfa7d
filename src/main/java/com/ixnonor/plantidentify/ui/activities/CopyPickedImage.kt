/*
 * Passes the picked image Uri, the application context and the "MyAppMedia" name to
 * copyUriToInternalStorage, returning the File it gives back.
 */
package com.ixnonor.plantidentify.ui.activities

import android.net.Uri
import com.ixnonor.plantidentify.util.copyUriToInternalStorage
import java.io.File

internal fun JournalActivity.copyPickedImage(imageUri: Uri): File {
    return copyUriToInternalStorage(applicationContext, imageUri, "MyAppMedia")
}
