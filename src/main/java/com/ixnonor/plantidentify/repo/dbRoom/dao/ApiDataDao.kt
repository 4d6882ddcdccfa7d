/*
 * Room data access for the log_data table: full reads, the five rows with the latest dateTaken,
 * filtering by type newest first, deletion by dateTaken plus type, and plain insert, update and
 * delete of single rows.
 */
package com.ixnonor.plantidentify.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.plantidentify.repo.ApiData

@Dao
interface ApiDataDao {
    @get:Query("SELECT * FROM log_data")
    val allApiDataData: List<ApiData?>?

    @get:Query("SELECT * FROM log_data order by dateTaken DESC limit 5")
    val apiDataNewestFive: List<ApiData?>?

    @Query("SELECT * FROM log_data WHERE type = :type order by dateTaken DESC ")
    fun getApiDataByType(type: Int): List<ApiData?>?

    @Query("DELETE FROM log_data WHERE dateTaken = :timestamp and type=:type")
    fun deleteByIdDate(timestamp: String?, type: String): Int

    @Insert
    fun insertApiData(apiData: ApiData?)

    @Update
    fun updateApiData(apiData: ApiData?)

    @Delete
    fun deleteApiData(apiData: ApiData?): Int

    /**
     * Empties log_data in one statement.
     */
    @Query("DELETE FROM log_data")
    fun deleteAll()
}
