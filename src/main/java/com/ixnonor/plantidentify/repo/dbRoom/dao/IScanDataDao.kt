/*
 * Room data access for the tb_scans table, reading all scans newest scanDate first or by time
 * window, and writing single rows.
 */
package com.ixnonor.plantidentify.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.plantidentify.models.IScanData

@Dao
interface IScanDataDao {
    @get:Query("SELECT * FROM tb_scans order by scanDate desc")
    val iScanDataAll: List<IScanData?>?

    @Insert
    fun insertIScanData(iScanData: IScanData?)

    @Update
    fun updateIScanData(iScanData: IScanData?)

    @Delete
    fun deleteIScanData(iScanData: IScanData?)

    /**
     * Keeps scans strictly after timeStamp; the range query below uses BETWEEN, which includes
     * both ends.
     */
    @Query("SELECT * FROM tb_scans where scanDate> :timeStamp")
    fun getIScanDataByDate(timeStamp: Long): List<IScanData?>?

    @Query("SELECT * FROM tb_scans where scanDate BETWEEN :timeStampStart and :timeStampEnd")
    fun getIScanDataByDates(timeStampStart: Long, timeStampEnd: Long): List<IScanData?>?
}
