/*
 * Saves a scan from plant results: up to six entries from list are appended to newList on the IO
 * dispatcher, stored with the first result's common name and the activity's image path, then shown
 * in the activity's popup on Main.
 */
package com.ixnonor.plantidentify.ui.activities

import android.util.Log
import com.google.gson.Gson
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.models.PlantResults
import com.ixnonor.plantidentify.util.getCommonNamesFromResult
import com.ixnonor.plantidentify.util.getTodayTimeStamp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveToLocalDbTask(
    private val list: ArrayList<PlantResults>, private val newList: ArrayList<PlantResults>,
    private val activity: CameraActivity2
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            // Keep at most the first six results
            for (i in 0..5) {
                // Guards short lists, so a list of four adds indices 0 to 3 and skips 4 and 5;
                // newList is appended to, not cleared, so any entries it already holds also go
                // into the saved JSON.
                if (list.size - 1 >= i) {
                    newList.add(list[i])
                    Log.e("sdfkajfd", list[i].species.family.scientificName)
                }
            }
            Log.e("sdfkajfd", "newList size-> "+newList.size)
            val dao = Vocabulary.appDb.plantScanDao()
            // Needs list to have at least one entry; the name is the text before the first comma,
            // so "Oak,Red oak" gives "Oak", while the stored JSON is the trimmed newList.
            val iScanData = IScanData(
                getTodayTimeStamp(),
                list[0].getCommonNamesFromResult().split(",")[0],
                activity.currentImagePath,
                Gson().toJson(newList)
            )

            dao.insertIScanData(iScanData)
            Log.e("sdfkajfd", "INSERTED")
            Log.e("iScanData1", Gson().toJson(iScanData))
            // The popup is UI work, so it runs on Main only after the insert has returned.
            withContext(Dispatchers.Main) {
                activity.showResultPopup(iScanData)
            }

        }
    }
}
