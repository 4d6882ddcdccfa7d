/*
 * Room data access for the tb_reminders table, looking reminders up by scan, by notification id,
 * by time window or by a list of row ids. Lists are ordered latest notificationTime first where an
 * order is given. Inserts ignore rows whose key already exists instead of failing, so repeating an
 * insert leaves the stored row unchanged.
 */
package com.ixnonor.plantidentify.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixnonor.plantidentify.models.ReminderData

@Dao
interface ReminderDataDao {
    @get:Query("SELECT * FROM tb_reminders order by notificationTime desc")
    val reminderDataAll: List<ReminderData?>?

    @Query("SELECT * FROM tb_reminders where scanTableId = :scanTableId order by notificationTime desc")
    fun getReminderDataByScanId(scanTableId: Long): List<ReminderData?>?

    @Query("SELECT * FROM tb_reminders where notificationId = :notificationId")
    fun getReminderDataByNotificationId(notificationId: Int): List<ReminderData?>?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertReminderData(reminderData: ReminderData?)

    /**
     * Matches the stored row by primary key, so the passed object must carry the id of an existing
     * reminder.
     */
    @Update
    fun updateReminderData(reminderData: ReminderData?)

    @Delete
    fun deleteReminderData(reminderData: ReminderData?)

    /**
     * Removes each listed row matched by primary key; rows not present are skipped.
     */
    @Delete
    fun deleteReminderDataList(reminderDataList: List<ReminderData?>?)

    /**
     * Matches strictly later than timeStamp. The overload below is half-open, [startOfDay,
     * startOfNextDay), so a reminder at exactly startOfNextDay appears on the next day only.
     */
    @Query("SELECT * FROM tb_reminders where notificationTime > :timeStamp")
    fun getReminderDataByDates(timeStamp: Long): List<ReminderData?>?

    @Query("SELECT * FROM tb_reminders where notificationTime >= :startOfDay AND notificationTime < :startOfNextDay")
    fun getReminderDataByDates(startOfDay: Long, startOfNextDay: Long): List<ReminderData?>?

    @Query("SELECT * FROM tb_reminders  WHERE id IN (:idList) order by notificationTime desc")
    fun getRemindersFromIds(idList: ArrayList<Long>): List<ReminderData?>?
}
