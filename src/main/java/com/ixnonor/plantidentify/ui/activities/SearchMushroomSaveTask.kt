/*
 * Inserts a prepared IScanData in the caller's coroutine context, so the caller picks the
 * dispatcher for the write, then shows it in the activity's popup on Main.
 */
package com.ixnonor.plantidentify.ui.activities

import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.IScanData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchMushroomSaveTask(private val iScanData: IScanData, private val activity: CameraActivity2) {

    suspend fun run(){
        Vocabulary.appDb.plantScanDao().insertIScanData(iScanData)
        withContext(Dispatchers.Main) {
            activity.showResultPopup(iScanData)
        }
    }
}
