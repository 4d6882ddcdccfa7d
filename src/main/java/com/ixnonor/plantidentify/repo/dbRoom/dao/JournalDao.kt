package com.ixnonor.plantidentify.repo.dbRoom.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixnonor.plantidentify.models.JournalEntry

@Dao
interface JournalDao {
    @Query("SELECT * FROM journal_entries WHERE scanId = :scanId ORDER BY timestamp DESC")
    fun getAllJournals(scanId: Long): List<JournalEntry>
    /**
     * At most the two oldest entries of the scan, oldest first.
     */
    @Query("SELECT * FROM journal_entries WHERE scanId = :scanId ORDER BY timestamp ASC LIMIT 2")
    fun getAllJournalsByScanIdLimit(scanId: Long): List<JournalEntry>
    @Query("SELECT * FROM journal_entries  ORDER BY timestamp ASC ")
    fun getAllJournals(): List<JournalEntry>

    @Query("SELECT * FROM journal_entries WHERE scanId = :scanId ORDER BY timestamp ASC")
    fun getAllJournalsByScanId(scanId: Long): List<JournalEntry>

    @Query("SELECT * FROM journal_entries WHERE entryId = :entryId")
    fun getJournalById(entryId: Int): JournalEntry?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: JournalEntry)

    // Latest entry of every scan
    @Query("""
    SELECT * FROM journal_entries 
    WHERE timestamp = (
        SELECT MAX(timestamp) 
        FROM journal_entries AS je 
        WHERE je.scanId = journal_entries.scanId
    )
""")
    /**
     * Every entry sharing a scan's newest timestamp is returned, so one scan can appear more than
     * once.
     */
    fun getLatestEntries(): List<JournalEntry>

    @Delete
    fun delete(entry: JournalEntry)


    /**
     * A row with an existing key is replaced rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entries: List<JournalEntry>)

    // Use this for a list of types (come from a List<String> types)
    @Query("""
        SELECT * FROM journal_entries 
        WHERE scanId = :scanId 
        AND type IN (:types) 
        ORDER BY timestamp DESC
    """)
    fun getJournalsByScanIdAndTypes(scanId: Long, types: List<String>): List<JournalEntry>

    /**
     * Converts a comma-separated string into a list and runs the query.
     * Example types = "JOURNAL_ACTION_WATERING,JOURNAL_ACTION_MISTING"
     */
    fun getJournalsByScanIdAndCommaSeparatedTypes(scanId: Long, typesComma: String): List<JournalEntry> {
        // Pieces are trimmed and matched exactly against the stored types; an empty string gives
        // one empty type, not an empty list.
        val list = typesComma.split(",").map { it.trim() }
        return getJournalsByScanIdAndTypes(scanId, list)
    }
}
