/*
 * Opens the results screen for the scan a reminder points to. It queries the app database on the
 * IO dispatcher, then switches to the main thread. If the query returns anything, it starts
 * PlantResultsActivity with the first scan and the reminder, both passed as JSON extras.
 */
package com.ixnonor.plantidentify.ui.helpers

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.models.ReminderData
import com.ixnonor.plantidentify.ui.activities.PlantResultsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReminderScanOpener(val context: Context) {

    fun openScanFor(reminderData: ReminderData) {
        MainScope().launch{
            withContext(Dispatchers.IO) {
                // scanTableId must be non-null or the !! throws outside the try below. The cast
                // needs the DAO to return an ArrayList.
                val list = Vocabulary.appDb.plantScanDao()
                    .getIScanDataByDate(reminderData.scanTableId!!) as java.util.ArrayList<IScanData>
                withContext(Dispatchers.Main) {
                    try {
                        // An empty result opens nothing.
                        if (list.isNotEmpty()) {
                            val intent = Intent(context, PlantResultsActivity::class.java)
                            intent.putExtra("data", Gson().toJson(list[0]))
                            intent.putExtra("reminderData", Gson().toJson(reminderData))
                            // Lets the start work when context is not an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        }
                    }
                    catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
