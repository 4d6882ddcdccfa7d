/*
 * Saves a scan result to the app database on the IO dispatcher, then switches to the main thread
 * to show the result popup.
 */
package com.ixnonor.plantidentify.ui.activities

import android.util.Log
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.IScanData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CameraActivity2.recordScanMushroom(it: IScanData) {
    withContext(Dispatchers.IO) {
        Vocabulary.appDb.plantScanDao().insertIScanData(it)
        // The popup opens only after the insert has returned.
        withContext(Dispatchers.Main) {
            // Show result popup
            Log.e("dsjkfs","showResultPopup")
            showResultPopup(it)
        }
    }
}
