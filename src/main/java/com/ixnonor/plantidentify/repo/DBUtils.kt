/*
 * Runs Room writes without blocking the caller: each method launches a coroutine on a main-thread
 * scope and does the DAO work on the IO dispatcher. Deleting a scan first removes the reminders
 * linked to it by the scan's timestamp, then deletes the scan itself.
 */
package com.ixnonor.plantidentify.repo

import android.content.Context
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.repo.dbRoom.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DBUtils(val applicationContext: Context) {

    /**
     * The non-null assertion makes construction throw if getAppDataBase returns null.
     */
    var appDb: AppDatabase = AppDatabase.getAppDataBase(applicationContext)!!

    fun insertApiData(apiData: ApiData) {
        // Each call creates its own MainScope, so the caller gets no handle to await or cancel the
        // write.
        MainScope().launch {
            withContext(Dispatchers.IO) {
                appDb.apiDataDao().let {
                    it.insertApiData(apiData)
                    withContext(Dispatchers.Main) {
                    }
                }
            }
        }
    }

    fun deletePlantScanData(iScanData: IScanData) {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                appDb.plantScanDao().let { plantScanDao ->
                    appDb.reminderDataDao().let { reminderData ->
                        // Remove the reminders tied to this scan before the scan itself
                        val list = reminderData.getReminderDataByScanId(iScanData.scanTimeStamp)
                        reminderData.deleteReminderDataList(list)
                        plantScanDao.deleteIScanData(iScanData)
                    }
                    withContext(Dispatchers.Main) {
                    }
                }
            }
        }
    }
}
