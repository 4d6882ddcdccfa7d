/*
 * Drives the garden screens under Robolectric against the real app database. savedScan and
 * reminder insert rows, and a reminder is tied to a scan through the scan's timestamp. gardenList
 * opens HomeActivity, switches the bottom navigation to the garden item and waits for the list
 * adapter before any row is read. The tests check that the list is ordered newest first and that a
 * list longer than one hundred entries is complete. They also check that a result page shows only
 * its own scan's reminders, and that only a confirmed delete removes a scan together with its
 * reminders and image.
 */
package com.ixnonor.plantidentify

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.models.ReminderData
import com.ixnonor.plantidentify.ui.activities.HomeActivity
import com.ixnonor.plantidentify.ui.activities.PlantResultsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The garden list, a saved scan's result page with its reminders, and deleting a saved scan. */
class GardenTest : AppTest() {

    /**
     * These are getters, so each use reads Vocabulary.appDb again instead of keeping a DAO
     * captured when the test object is created.
     */
    private val dao get() = Vocabulary.appDb.plantScanDao()
    private val reminders get() = Vocabulary.appDb.reminderDataDao()

    /** One stored match in the shape the identify screen saves it. */
    private fun match(common: String, species: String, family: String, gbif: String, score: Double) =
        """{"gbif":{"id":"$gbif"},"score":$score,"species":{"commonNames":["$common"],""" +
            """"family":{"scientificName":"$family","scientificNameAuthorship":"","scientificNameWithoutAuthor":"$family"},""" +
            """"genus":{"scientificName":"G","scientificNameAuthorship":"","scientificNameWithoutAuthor":"G"},""" +
            """"scientificName":"$species L.","scientificNameAuthorship":"L.","scientificNameWithoutAuthor":"$species"}}"""

    /**
     * The image is a real file, so the deletion test can check that it disappears. The file holds
     * text rather than image data, which is enough for the garden list and the result page.
     */
    private fun savedScan(time: Long, name: String): IScanData {
        // mkdirs is called because a fresh test run may not have the plant_gallery folder yet. The
        // file name follows IMGC_<time>.png, so each scan time gets its own file.
        val image = File(app.getExternalFilesDir("plant_gallery")!!.apply { mkdirs() }, "IMGC_$time.png").apply { writeText("png") }
        // Two matches are stored in a JSON array: the named plant first with score 0.7, then an
        // unrelated one with score 0.1. The result page therefore lists two matches and takes its
        // name and species from the first.
        val results = "[" + match(name, "Species $name", "Family $name", "1", 0.7) + "," + match("Other", "Other sp", "Otheraceae", "2", 0.1) + "]"
        // The returned object is the one that was inserted, so tests can compare it for equality
        // with what the DAO or an intent extra gives back.
        return IScanData(time, name, image.path, results).also { dao.insertIScanData(it) }
    }

    /**
     * The reminder is scheduled id hours from now, so id 2 is due two hours ahead. Setting
     * scanTableId to the scan's timestamp is what getReminderDataByScanId matches in the
     * assertions.
     */
    private fun reminder(scan: IScanData, id: Long) = ReminderData(
        id = id, scheduleDateTime = System.currentTimeMillis() + id * 3600_000, plantName = scan.plantName,
        reminderType = "Watering", notificationId = id.toInt(), scanTableId = scan.scanTimeStamp, visible = 1
    ).also { reminders.insertReminderData(it) }

    private fun gardenList(): Pair<HomeActivity, RecyclerView> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Setting selectedItemId runs the navigation listener the same way a tap on the garden
        // item would.
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.item_garden
        // The list and its adapter appear only after the garden fragment is shown and has loaded,
        // so reading rows earlier could fail.
        waitUntil { home.findViewById<RecyclerView>(R.id.rcViewGardenList)?.adapter != null }
        return home to home.findViewById(R.id.rcViewGardenList)
    }

    @Test
    fun gardenTabListsSavedScansNewestFirstAndOpensTheResultPage() {
        val now = System.currentTimeMillis()
        // This scan is three days old, so only the newer scan gets the "scanned today" label.
        savedScan(now - 3 * 86_400_000L, "Pothos")
        val newest = savedScan(now, "Croton")
        val (home, list) = gardenList()
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        // The garden screen has exactly two tabs, in this order.
        assertEquals(listOf(app.getString(R.string.my_plants), app.getString(R.string.reminders)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        assertEquals(2, list.adapter!!.itemCount)
        val first = boundRow(list, 0)
        assertEquals("Croton", text(first, R.id.tvPlantName))
        // For a scan made today, the tvFamily slot of the row shows its age instead of a family
        // name.
        assertEquals(app.getString(R.string.scanned_today), text(first, R.id.tvFamily))
        assertEquals("Pothos", text(boundRow(list, 1), R.id.tvPlantName))

        // Clicking the row passes the scan as JSON under "data". That JSON must decode back to an
        // object equal to the inserted one.
        first.performClick()
        val page = nextActivity()
        assertEquals(PlantResultsActivity::class.java.name, page.component!!.className)
        assertEquals(newest, Gson().fromJson(page.getStringExtra("data"), IScanData::class.java))
    }

    @Test
    fun gardenListsEveryScanAndEveryReminderPastTheFirstHundred() {
        // This creates 101 scans with timestamps 1001 to 1101. Reminder ids start at 1 because the
        // index starts at 0.
        val scans = (1..101).map { savedScan(1_000L + it, "Plant $it") }
        scans.forEachIndexed { i, scan -> reminder(scan, i + 1L) }
        val (_, list) = gardenList()
        // Both counts are one more than a hundred, so a cap at the first hundred rows would show
        // up here.
        assertEquals(101, list.adapter!!.itemCount)
        assertEquals(101, reminders.reminderDataAll!!.size)
    }

    @Test
    fun resultPageShowsTheScansMatchesAndOnlyItsRemindersAndDeletesOneOnConfirmation() {
        val scan = savedScan(1_000L, "Croton")
        val other = savedScan(2_000L, "Pothos")
        // Two reminders belong to the Croton scan and one to Pothos, so the page must filter
        // reminders by scan.
        reminder(scan, 1); reminder(scan, 2); reminder(other, 3)
        // The page is started the way the garden row starts it, with the scan serialized under
        // "data".
        val page = Robolectric.buildActivity(PlantResultsActivity::class.java,
            Intent(app, PlantResultsActivity::class.java).putExtra("data", Gson().toJson(scan))).setup().get()
        assertEquals("Croton", text(page.window.decorView, R.id.tvPlantName))
        // The species line uses scientificName, so it includes the "L." authorship.
        assertEquals("Species Croton L.", text(page.window.decorView, R.id.tvPlantSpecies))
        assertEquals(2, page.findViewById<RecyclerView>(R.id.rcViewMatches).adapter!!.itemCount)

        val rems = page.findViewById<RecyclerView>(R.id.rcViewReminders)
        // Reminders load asynchronously. The test waits until the two belonging to this scan
        // appear; the Pothos reminder must not be among them.
        waitUntil { rems.adapter?.itemCount == 2 }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.layoutReminders).visibility)

        // clickGo opens a confirmation dialog, and btnExit is its confirm button.
        boundRow(rems, 0).findViewById<View>(R.id.clickGo).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnExit).performClick()
        waitUntil { reminders.getReminderDataByScanId(scan.scanTimeStamp)!!.size == 1 }
        assertEquals(1, reminders.getReminderDataByScanId(other.scanTimeStamp)!!.size)
    }

    @Test
    fun deletingASavedScanAfterConfirmationRemovesItsRemindersAndImage() {
        val keep = savedScan(1_000L, "Pothos")
        val gone = savedScan(2_000L, "Croton")
        reminder(gone, 1); reminder(keep, 2)
        val (_, list) = gardenList()

        // Row 0 is Croton, because its timestamp 2000 is newer. A cancelled dialog must leave both
        // scans in place.
        boundRow(list, 0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        assertEquals(2, dao.iScanDataAll!!.size)

        boundRow(list, 0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnExit).performClick()
        waitUntil { dao.iScanDataAll!!.size == 1 }
        assertEquals(keep, dao.iScanDataAll!!.single())
        assertTrue(reminders.getReminderDataByScanId(gone.scanTimeStamp)!!.isEmpty())
        assertEquals(1, reminders.getReminderDataByScanId(keep.scanTimeStamp)!!.size)
        // Confirming the delete also removes the scan's image file. The image of the other scan
        // stays.
        assertFalse(File(gone.imagePath).exists())
        assertTrue(File(keep.imagePath).exists())
        assertEquals(1, list.adapter!!.itemCount)

        // Deleting the last scan leaves the empty garden once the list reloads.
        boundRow(list, 0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnExit).performClick()
        // Main-looper time is advanced so that delayed reload work runs before the empty layout is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // noDataLayout is looked up in the list's parent because it is a sibling of the list.
        waitUntil { (list.parent as View).findViewById<View>(R.id.noDataLayout).visibility == View.VISIBLE }
    }
}
