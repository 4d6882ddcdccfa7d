/*
 * Drives the journal screen for one scan id under Robolectric. Each test seeds journal rows
 * through the Room DAO and starts JournalActivity with that id. It then works the add-action
 * popup, the filter chips, the note and temperature popups, the photo picker result and the delete
 * dialog. Results are checked both against the rows the DAO returns for the scan and against the
 * views bound in the list, so a change has to reach both the database and the adapter. Every
 * helper fires a view event and then polls with until, which advances the main looper 16 ms per
 * try so posted layout and popup work can run. The last test builds a version 6 SQLite file by
 * hand and opens it with Room's migrations.
 */
package com.ixnonor.plantidentify

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.JournalEntry
import com.ixnonor.plantidentify.repo.dbRoom.AppDatabase
import com.ixnonor.plantidentify.ui.activities.JournalActivity
import com.ixnonor.plantidentify.ui.activities.SingleImageViewActivity
import com.ixnonor.plantidentify.ui.adapters.JournalEntryAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration

/** Logging an action, note, temperature or photo; filtering, viewing and deleting journal entries. */
class JournalTest : AppTest() {

    /**
     * The scan id that open attaches to the seeded entries and to the intent extra; saved reads
     * rows back by the same id, so all three must agree.
     */
    private val scan = 7L
    /**
     * A getter, so each use asks Vocabulary.appDb for the DAO at that moment rather than keeping
     * one from construction time.
     */
    private val dao get() = Vocabulary.appDb.journalDao()

    /** Waits while also running the frames that lay out lists and popups. */
    private fun until(cond: () -> Boolean) =
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); cond() }

    /** Opens the journal of scan the way Android starts it, after seeding entries. */
    private fun open(vararg seed: Pair<String, String>, quickAdd: Boolean = false): JournalActivity {
        // dateTime grows by one per seed (1000, 1001, 1002), giving the seeded rows distinct,
        // ordered times; the tests index saved() and list rows by this seed position.
        seed.forEachIndexed { i, (title, type) -> dao.insert(JournalEntry(title = title, type = type, scanId = scan, dateTime = 1000L + i)) }
        // quickAdd defaults to false; only the first test sets it, and that test expects the
        // action popup to be showing straight after start without tapping the add button.
        val intent = Intent(app, JournalActivity::class.java).putExtra("scanId", scan).putExtra("quickAdd", quickAdd)
        // setup runs create, start and resume, so the activity is already visible before any
        // waiting.
        val activity = Robolectric.buildActivity(JournalActivity::class.java, intent).setup().get()
        // Waits until the list shows exactly the seeded count; with no seed this is 0, which an
        // adapter that is not set yet (?: 0) also satisfies.
        until { (activity.binding.rcViewJournal.adapter?.itemCount ?: 0) == seed.size }
        return activity
    }

    /**
     * Scrolls first because RecyclerView only creates holders for laid-out positions, then polls
     * until the holder for pos exists, so the !! below runs only after until has seen one.
     */
    private fun row(rc: RecyclerView, pos: Int): RecyclerView.ViewHolder {
        rc.scrollToPosition(pos)
        until { rc.findViewHolderForAdapterPosition(pos) != null }
        return rc.findViewHolderForAdapterPosition(pos)!!
    }

    /**
     * The cast to the adapter's own holder type gives access to its row binding, so it suits
     * journal rows only, not filter chips or actions.
     */
    private fun entryRow(a: JournalActivity, pos: Int) = (row(a.binding.rcViewJournal, pos) as JournalEntryAdapter.JournalViewHolder).binding

    /**
     * Takes the latest popup window Robolectric recorded for the app and waits until it is
     * showing, so callers can read its content view at once.
     */
    private fun popup(): PopupWindow = shadowOf(app).latestPopupWindow.also { until { it.isShowing } }

    /** Taps the add button and the named action in the add-action popup. */
    private fun chooseAction(a: JournalActivity, position: Int) {
        // position indexes the popup's action list; callers use 8 for Add note and 9 for Add
        // photo.
        a.binding.clickAddAction.performClick()
        row(popup().contentView.findViewById(R.id.rcViewActions), position).itemView.performClick()
    }

    /**
     * Reads the scan's journal rows straight from the DAO, independent of what the screen shows.
     */
    private fun saved() = dao.getAllJournalsByScanId(scan)

    /**
     * A plain action is saved as soon as it is picked, with empty data. The popup closes and the
     * root alpha returns to 1. The new row is bound with the action's drawable and colour and has
     * no extra line.
     */
    @Test
    fun plainActionFromQuickAddPopupIsSavedAtOnceAndListedWithItsIconAndColour() {
        val a = open("Watering" to "JOURNAL_ACTION_WATERING", quickAdd = true)
        val actionPopup = popup()
        row(actionPopup.contentView.findViewById(R.id.rcViewActions), 2).itemView.performClick() // Misting
        // Both conditions are needed because the DAO insert and the list refresh are separate
        // steps; checking only one could leave the other stale at the asserts.
        until { saved().size == 2 && a.binding.rcViewJournal.adapter!!.itemCount == 2 }
        val entry = saved()[1]
        assertEquals(listOf("Misting", "JOURNAL_ACTION_MISTING", ""), listOf(entry.title, entry.type, entry.data))
        assertFalse(actionPopup.isShowing)
        assertEquals(1f, a.binding.root.alpha)
        val shown = entryRow(a, 1)
        assertEquals("Misting", shown.tvJournalLine1.text.toString())
        // createdFromResId is the Robolectric shadow's record of the resource the drawable was
        // inflated from.
        assertEquals(R.drawable.ic_journal_misting, shadowOf(shown.iconActivity.drawable).createdFromResId)
        assertEquals(a.getColor(R.color.journal_misting), shown.cardIcon.cardBackgroundColor.defaultColor)
        assertEquals(View.GONE, shown.tvJournalLineExtra.visibility)
    }

    /**
     * Two Watering rows and one note give two chips. Filtering by Watering leaves 2 rows, and
     * deleting one of them keeps the filter applied.
     */
    @Test
    fun filterChipsNarrowTheListAndDeleteRemovesTheRow() {
        val a = open("Watering" to "JOURNAL_ACTION_WATERING", "Add note" to "JOURNAL_ACTION_ADD_NOTE", "Watering" to "JOURNAL_ACTION_WATERING")
        val chips = a.binding.rcViewFilters
        // One chip per distinct type: two Watering rows plus one note give 2.
        until { chips.adapter?.itemCount == 2 }
        row(chips, 0).itemView.performClick() // Watering
        until { a.binding.rcViewJournal.adapter!!.itemCount == 2 }
        assertTrue((a.binding.rcViewJournal.adapter as JournalEntryAdapter).list.all { it.type == "JOURNAL_ACTION_WATERING" })
        entryRow(a, 0).iconDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The database keeps 2 rows while the filtered list drops from 2 to 1, which shows the
        // filter survives the reload after a delete.
        until { saved().size == 2 && a.binding.rcViewJournal.adapter!!.itemCount == 1 }
        // Rows remain, so the screen stays open, unlike in anEmptyJournalClosesTheScreen.
        assertFalse(a.isFinishing)
    }

    /**
     * Chips toggle. Tapping a chip adds its type to the filter and tapping again removes it; with
     * no chip selected every type is shown.
     */
    @Test
    fun filterByTwoChipsShowsBothTypesAndClearingItShowsAllWithShortChipLabels() {
        val a = open("Watering" to "JOURNAL_ACTION_WATERING", "Add note" to "JOURNAL_ACTION_ADD_NOTE", "Rotating" to "JOURNAL_ACTION_ROTATING")
        val chips = a.binding.rcViewFilters
        until { chips.adapter?.itemCount == 3 }
        // The chip label is the short "Note" even though the entry's title is "Add note".
        assertEquals("Note", row(chips, 1).itemView.findViewById<android.widget.TextView>(R.id.tvItem).text.toString())
        val shown = { (a.binding.rcViewJournal.adapter as JournalEntryAdapter).list.map { it.type }.toSet() }
        row(chips, 0).itemView.performClick() // Rotating
        until { shown() == setOf("JOURNAL_ACTION_ROTATING") }
        row(chips, 1).itemView.performClick() // and Add note
        until { shown() == setOf("JOURNAL_ACTION_ROTATING", "JOURNAL_ACTION_ADD_NOTE") }
        // Deselecting Rotating leaves only the note type selected.
        row(chips, 0).itemView.performClick()
        until { shown() == setOf("JOURNAL_ACTION_ADD_NOTE") }
        row(chips, 1).itemView.performClick()
        // With no chip selected the filter is cleared and all 3 types come back.
        until { shown().size == 3 }
        assertFalse(a.isFinishing)
    }

    /**
     * Done with only spaces in the note is refused and the popup stays. Valid text is trimmed,
     * stored in data and shown as the row's extra line with the note icon.
     */
    @Test
    fun noteIsSavedTrimmedAndShownAsExtraLineAndAnEmptyNoteIsRefused() {
        val a = open("Watering" to "JOURNAL_ACTION_WATERING")
        chooseAction(a, 8) // Add note
        val notePopup = popup()
        val text = notePopup.contentView.findViewById<EditText>(R.id.etNoteText)
        // Whitespace-only text counts as empty, so Done is refused and the popup remains showing.
        text.setText("   ")
        notePopup.contentView.findViewById<View>(R.id.iconDone).performClick()
        assertTrue(notePopup.isShowing)
        // Leading and trailing spaces are trimmed before saving, so "  repotted " is stored as
        // "repotted".
        text.setText("  repotted ")
        notePopup.contentView.findViewById<View>(R.id.iconDone).performClick()
        until { a.binding.rcViewJournal.adapter!!.itemCount == 2 }
        assertEquals(listOf("Add note", "JOURNAL_ACTION_ADD_NOTE", "repotted"), saved()[1].let { listOf(it.title, it.type, it.data) })
        val shown = entryRow(a, 1)
        assertEquals("repotted", shown.tvJournalLineExtra.text.toString())
        assertEquals(View.VISIBLE, shown.tvJournalLineExtra.visibility)
        assertEquals(R.drawable.ic_journal_note, shadowOf(shown.iconActivity.drawable).createdFromResId)
    }

    /**
     * A non-numeric value is refused. 71.6 with Fahrenheit is stored as "72°F" and listed under
     * the temperature_checked line.
     */
    @Test
    fun temperatureIsSavedRoundedWithItsUnitAndShownUnderTemperatureChecked() {
        val a = open("Watering" to "JOURNAL_ACTION_WATERING")
        chooseAction(a, 5) // Temperature
        val view = popup().contentView
        // Done with "abc" saves nothing; the later wait for exactly 2 rows confirms that only one
        // entry was added.
        view.findViewById<EditText>(R.id.etTemperature).setText("abc")
        view.findViewById<View>(R.id.iconDone).performClick()
        view.findViewById<EditText>(R.id.etTemperature).setText("71.6")
        // With Fahrenheit selected the stored unit suffix is °F.
        view.findViewById<RadioButton>(R.id.rbFahrenheit).performClick()
        view.findViewById<View>(R.id.iconDone).performClick()
        until { a.binding.rcViewJournal.adapter!!.itemCount == 2 }
        // 71.6 is rounded to 72 and stored with its unit, "72°F", in data.
        assertEquals(listOf("JOURNAL_ACTION_TEMPERATURE", "72°F"), saved().map { it.type to it.data }[1].toList())
        val shown = entryRow(a, 1)
        // A temperature row shows the temperature_checked string as its first line rather than the
        // action title.
        assertEquals(a.getString(R.string.temperature_checked), shown.tvJournalLine1.text.toString())
        assertEquals("72°F", shown.tvJournalLineExtra.text.toString())
    }

    /**
     * The picked content uri is copied into app storage, and its path is saved and shown. Tapping
     * the row opens the single-image viewer on that path.
     */
    @Test
    fun pickedPhotoIsCopiedInSavedShownAndOpensTheViewer() {
        val a = open("Watering" to "JOURNAL_ACTION_WATERING")
        val uri = Uri.parse("content://media/picked/1")
        // A real 4x4 PNG gives the copied file a known byte length to compare against.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Robolectric's content resolver serves these bytes when the app opens uri.
        shadowOf(a.contentResolver).registerInputStream(uri, png.toByteArray().inputStream())
        chooseAction(a, 9) // Add photo
        // The picker launch is recorded rather than run, and its intent must be
        // ACTION_GET_CONTENT.
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Hands the uri back as if the picker had returned RESULT_OK.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        until { a.binding.rcViewJournal.adapter!!.itemCount == 2 }
        val path = saved()[1].data!!
        assertEquals("JOURNAL_ACTION_ADD_PHOTO", saved()[1].type)
        // The copy lies under filesDir/MyAppMedia and matches the source size, so data holds the
        // copy's path, not the content uri.
        assertTrue(path.startsWith(File(a.filesDir, "MyAppMedia").path) && File(path).length() == png.size().toLong())
        val shown = entryRow(a, 1)
        assertEquals(a.getString(R.string.photo_added), shown.tvJournalLine1.text.toString())
        // A photo row swaps the icon card for the photo card.
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(shown.cardPhoto.visibility, shown.cardIcon.visibility))
        assertNotNull(shown.imgImage.drawable)
        // Tapping the row starts SingleImageViewActivity with the copied file's path as filePath.
        shown.root.performClick()
        val viewer = nextActivity()
        assertEquals(SingleImageViewActivity::class.java.name, viewer.component!!.className)
        assertEquals(path, viewer.getStringExtra("filePath"))
    }

    /**
     * A picker result that arrives after the activity was recreated must still be saved.
     */
    @Test
    fun photoPickedWhileTheScreenWasRecreatedIsSaved() {
        dao.insert(JournalEntry(title = "Watering", type = "JOURNAL_ACTION_WATERING", scanId = scan, dateTime = 1000L))
        // Keeps the controller rather than just the activity so the screen can be recreated later.
        val screen = Robolectric.buildActivity(JournalActivity::class.java, Intent(app, JournalActivity::class.java).putExtra("scanId", scan)).setup()
        val uri = Uri.parse("content://media/picked/2")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(screen.get().contentResolver).registerInputStream(uri, png.toByteArray().inputStream())
        chooseAction(screen.get(), 9) // Add photo
        val pick = shadowOf(screen.get()).nextStartedActivityForResult
        screen.recreate() // e.g. rotated while the picker is open
        val a = screen.get()
        // Dispatches to the new instance's registry with the request code taken before recreate;
        // the result only lands if the launcher was registered again under that same code.
        a.activityResultRegistry.dispatchResult(pick.requestCode, Activity.RESULT_OK, Intent().setData(uri))
        until { a.binding.rcViewJournal.adapter?.itemCount == 2 }
        assertEquals(listOf("Add photo", "JOURNAL_ACTION_ADD_PHOTO"), saved()[1].let { listOf(it.title, it.type) })
        assertEquals(png.size().toLong(), File(saved()[1].data!!).length())
    }

    /**
     * With no entries for the scan the screen finishes itself.
     */
    @Test
    fun anEmptyJournalClosesTheScreen() {
        val intent = Intent(app, JournalActivity::class.java).putExtra("scanId", scan)
        val a = Robolectric.buildActivity(JournalActivity::class.java, intent).setup().get()
        // The wait is the whole check, with no further assertion.
        until { a.isFinishing }
    }

    /**
     * A version 6 database opened with MIGRATION_6_7 and MIGRATION_7_8 reaches version 8, keeps
     * its reminder row and gains a usable journal table.
     */
    @Test
    fun databaseFromVersion6MigratesTo8AndKeepsItsReminders() {
        val name = "v6_db"
        // Builds the version 6 schema with the plain SQLite API, outside Room, so Room later finds
        // an existing file and has to migrate it.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(name).apply { parentFile!!.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE `tb_vid_favs` (`id` TEXT NOT NULL, `channelname` TEXT NOT NULL, `low_thumbnail` TEXT NOT NULL, `medium_thumbnail` TEXT NOT NULL, `high_thumbnail` TEXT NOT NULL, `publisher` TEXT NOT NULL, `title` TEXT NOT NULL, `favStat` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `table_api_cache` (`type` INTEGER NOT NULL, `response` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, PRIMARY KEY(`type`))")
            db.execSQL("CREATE TABLE `tb_scan_data` (`scanTimeStamp` INTEGER NOT NULL, `plantName` TEXT NOT NULL, `imagePath` TEXT NOT NULL, `scanResults` TEXT NOT NULL, PRIMARY KEY(`scanTimeStamp`))")
            db.execSQL("CREATE TABLE `tb_reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `intervalNum` INTEGER, `intervalCycle` TEXT, `scheduleDateTime` INTEGER, `plantName` TEXT, `reminderType` TEXT, `notificationId` INTEGER, `scanTableId` INTEGER)")
            // One reminder with only some columns set; scanTableId 3 is how it is found after
            // migrating.
            db.execSQL("INSERT INTO tb_reminders (plantName, reminderType, notificationId, scanTableId) VALUES ('Fern', 'Water', 5, 3)")
            // Setting SQLite's user_version to 6 makes Room run MIGRATION_6_7 and then
            // MIGRATION_7_8.
            db.version = 6
        }
        // allowMainThreadQueries is needed because the test calls the DAOs directly on its own
        // thread.
        val db = Room.databaseBuilder(app, AppDatabase::class.java, name)
            .addMigrations(AppDatabase.MIGRATION_6_7, AppDatabase.MIGRATION_7_8).allowMainThreadQueries().build()
        val kept = db.reminderDataDao().getReminderDataByScanId(3)!!.single()!!
        // The old row keeps its values and reads 0 for repeat and visible, columns that
        // tb_reminders did not have at version 6.
        assertEquals(listOf("Fern", "Water", 0, 0), listOf(kept.plantName, kept.reminderType, kept.repeat, kept.visible))
        assertEquals(8, db.openHelper.readableDatabase.version)
        // Inserting and counting a journal row shows the journal table exists after migration.
        db.journalDao().insert(JournalEntry(title = "Watering", type = "JOURNAL_ACTION_WATERING", scanId = 3, dateTime = 1))
        assertEquals(1, db.journalDao().getAllJournals(3).size)
        db.close()
    }
}
