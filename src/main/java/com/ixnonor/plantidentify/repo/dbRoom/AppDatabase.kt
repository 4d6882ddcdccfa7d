package com.ixnonor.plantidentify.repo.dbRoom

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.models.JournalEntry
import com.ixnonor.plantidentify.models.ReminderData
import com.ixnonor.plantidentify.models.VideoItem
import com.ixnonor.plantidentify.repo.ApiData
import com.ixnonor.plantidentify.repo.dbRoom.dao.ApiDataDao
import com.ixnonor.plantidentify.repo.dbRoom.dao.IScanDataDao
import com.ixnonor.plantidentify.repo.dbRoom.dao.JournalDao
import com.ixnonor.plantidentify.repo.dbRoom.dao.ReminderDataDao
import com.ixnonor.plantidentify.repo.dbRoom.dao.VidFavDao

/**
 * Raising the version needs a matching Migration; any step without one falls back to destructive
 * migration and drops all stored rows.
 */
@Database(entities = [VideoItem::class, ApiData::class, IScanData::class, ReminderData::class, JournalEntry::class], version = 8, exportSchema = true)
abstract class AppDatabase : RoomDatabase() {

    abstract fun vidFavDao(): VidFavDao
    abstract fun apiDataDao(): ApiDataDao
    abstract fun plantScanDao(): IScanDataDao
    abstract fun reminderDataDao(): ReminderDataDao
    abstract fun journalDao(): JournalDao

    companion object {
        @Volatile
        var INSTANCE: AppDatabase? = null
        // Existing reminders get repeat 0, which formatInterval shows as "Once".
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE tb_reminders ADD COLUMN repeat INTEGER DEFAULT 0"
                )
            }
        }
        // Existing reminders get visible 0. The journal table joined the schema at version 8, so
        // it is created here when an older file lacks it.
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE tb_reminders ADD COLUMN visible INTEGER DEFAULT 0"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `journal_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `type` TEXT NOT NULL, `scanId` INTEGER NOT NULL, `data` TEXT, `dateTime` INTEGER NOT NULL)"
                )
            }
        }

        fun getAppDataBase(context: Context): AppDatabase? {
            if (INSTANCE == null) {
                synchronized(AppDatabase::class) {
                    // The file name follows the package name, so each app package keeps its own
                    // database. Main-thread queries are allowed, so DAO calls may run on the UI
                    // thread. A thread that waited here keeps the instance built meanwhile.
                    INSTANCE = INSTANCE ?: Room.databaseBuilder(
                        context.applicationContext, AppDatabase::class.java, context.packageName + "_db"
                    ).addMigrations(MIGRATION_6_7, MIGRATION_7_8).fallbackToDestructiveMigration().allowMainThreadQueries().build()
                }
            }
            return INSTANCE
        }

        // Only the reference is cleared; the next getAppDataBase call builds a fresh instance.
        fun destroyDataBase() {
            INSTANCE = null
        }


    }
}
