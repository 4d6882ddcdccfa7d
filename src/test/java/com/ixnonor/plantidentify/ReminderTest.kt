/*
 * Tests reminders on a tall w360dp-h1400dp screen so lists and calendar grids lay out enough rows.
 * Helpers insert scans and ReminderData rows straight into Room, reach the reminder list through
 * HomeActivity's Garden tab and its view pager, and fill AddReminderActivity's plant autocomplete,
 * date and time pickers and type chips. Results are checked against the DAO, the shadow
 * AlarmManager and NotificationManager, and the activities started. Started intents are drained as
 * they are read, so each waitForStarted uses up the queue up to the intent it finds. The calendar
 * helpers walk MyCalenderActivity2's view tree to find a date's grid cell.
 */
package com.ixnonor.plantidentify

import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.models.ReminderData
import com.ixnonor.plantidentify.service.NotificationReceiver
import com.ixnonor.plantidentify.ui.activities.AddReminderActivity
import com.ixnonor.plantidentify.ui.activities.CameraActivity2
import com.ixnonor.plantidentify.ui.activities.HomeActivity
import com.ixnonor.plantidentify.ui.activities.MyCalenderActivity2
import com.ixnonor.plantidentify.ui.activities.PlantResultsActivity
import com.ixnonor.plantidentify.ui.pages.GardenHomeFragment
import com.ixnonor.plantidentify.ui.pages.ReminderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Calendar
import java.util.Date

/** Adding a reminder, its notification, the reminder list and the reminder calendar. */
@Config(qualifiers = "w360dp-h1400dp")
class ReminderTest : AppTest() {

    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private val day = 24 * 3600 * 1000L
    /**
     * Read fresh on each use from the AlarmManager shadow, which records alarms instead of firing
     * them.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val reminderDao get() = Vocabulary.appDb.reminderDataDao()

    /**
     * Advances the main looper 16 ms on each poll so posted UI work and layout run between checks.
     */
    private fun until(cond: () -> Boolean) =
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); cond() }

    /**
     * Stores a scan whose results JSON holds one species, so name serves both as the plant name
     * and as its common name; the image path points to no file.
     */
    private fun scan(ts: Long, name: String): IScanData {
        val json = "[{\"score\":0.9,\"species\":{\"scientificName\":\"$name sp.\",\"commonNames\":[\"$name\"]}}]"
        return IScanData(ts, name, "/none/$name.png", json).also { Vocabulary.appDb.plantScanDao().insertIScanData(it) }
    }

    /**
     * Arguments in ReminderData's constructor order: id 0L, interval number and cycle, time, plant
     * name, type, notification id, the scan's timestamp as its link, repeat, and visible 1. The
     * defaults make it one-time, every 1 Days.
     */
    private fun reminder(scan: IScanData, type: String, at: Long, notificationId: Int, repeat: Int = 0,
                         num: Int = 1, cycle: String = "Days") =
        ReminderData(0L, num, cycle, at, scan.plantName, type, notificationId, scan.scanTimeStamp, repeat, 1)
            .also { reminderDao.insertReminderData(it) }

    /** The reminder's alarm as the app sets it (a broadcast to NotificationReceiver keyed by its id). */
    private fun alarmIntent(notificationId: Int) =
        Intent(app, NotificationReceiver::class.java).putExtra("notificationId", notificationId)

    /**
     * Text of the latest popup's tvAlertMessage, where the form reports each refusal.
     */
    private fun popupTitle(): String =
        shadowOf(app).latestPopupWindow!!.contentView.findViewById<TextView>(R.id.tvAlertMessage).text.toString()

    /** What block lets escape to the main thread's uncaught-exception handler (a crash on a phone). */
    private fun crashes(block: () -> Unit): List<Throwable> {
        // Swaps in a collecting handler for the current thread and restores the old one in
        // finally, even if block throws.
        val thread = Thread.currentThread()
        val old = thread.uncaughtExceptionHandler
        val caught = ArrayList<Throwable>()
        thread.setUncaughtExceptionHandler { _, e -> caught.add(e) }
        try { block() } finally { thread.uncaughtExceptionHandler = old }
        return caught
    }

    /**
     * Pulls intents until the shadow returns null; each call removes what it returns, so a later
     * call sees only newer starts.
     */
    private fun startedActivities(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /**
     * Polls until a drained intent targets cls; intents for other classes drained on the way are
     * dropped.
     */
    private fun waitForStarted(cls: Class<*>): Intent {
        var found: Intent? = null
        until { startedActivities().firstOrNull { it.component?.className == cls.name }?.also { found = it } != null }
        return found!!
    }

    /** Home → Garden tab → its Reminders page, as a user reaches the list. */
    private fun remindersTab(home: HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()): Pair<HomeActivity, ReminderFragment> {
        // Selecting the nav item brings up GardenHomeFragment, which must be resumed before its
        // binding and pager are touched.
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.item_garden
        until { home.supportFragmentManager.fragments.any { it is GardenHomeFragment && it.isResumed } }
        val garden = home.supportFragmentManager.fragments.filterIsInstance<GardenHomeFragment>().first()
        // Page 1 of the garden pager holds the reminder list.
        garden.binding.viewPager.currentItem = 1
        var page: ReminderFragment? = null
        // Waits for a resumed ReminderFragment among the garden's child fragments before returning
        // it.
        until { garden.childFragmentManager.fragments.filterIsInstance<ReminderFragment>().firstOrNull { it.isResumed }?.also { page = it } != null }
        return home to page!!
    }

    /**
     * Goes through the list page's add button and builds AddReminderActivity from the exact intent
     * the page started.
     */
    private fun openAddReminder(): AddReminderActivity {
        val (_, page) = remindersTab()
        page.binding.btnAddReminder.performClick()
        val intent = waitForStarted(AddReminderActivity::class.java)
        return Robolectric.buildActivity(AddReminderActivity::class.java, intent).setup().get()
    }

    /**
     * Types the query, waits for exactly one autocomplete match, opens the dropdown and clicks its
     * only row. The selected-item layout turns visible once a scan is chosen. A query matching two
     * scans would never reach count == 1.
     */
    private fun pickScan(a: AddReminderActivity, query: String) {
        until { a.binding.etPlantName.adapter != null }
        a.binding.etPlantName.setText(query)
        until { a.autoCompleteAdapter.count == 1 }
        a.binding.etPlantName.showDropDown()
        // The dropdown is a ListPopupWindow, found through the app shadow.
        val rows = shadowOf(app).latestListPopupWindow.listView!!
        until { rows.childCount == 1 }
        rows.performItemClick(rows.getChildAt(0), 0, 0)
        until { a.binding.layoutSelectedItem.visibility == View.VISIBLE }
    }

    /**
     * Sets the date and then the time through the real picker dialogs, confirming each with its
     * positive button. Idling the looper after each lets the form take the value before the next
     * dialog opens.
     */
    private fun pickDateTime(a: AddReminderActivity, date: Calendar, hour: Int, minute: Int) {
        a.binding.etDateSelect.performClick()
        val dp = ShadowDialog.getLatestDialog() as DatePickerDialog
        dp.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
        dp.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        a.binding.etTimeSelect.performClick()
        val tp = ShadowDialog.getLatestDialog() as TimePickerDialog
        tp.updateTime(hour, minute)
        tp.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Finds a type chip by its label among the children already laid out, so only on-screen chips
     * are searched.
     */
    private fun chip(a: AddReminderActivity, type: String): View {
        val rc = a.binding.rcViewReminderType
        until { rc.childCount > 0 }
        return (0 until rc.childCount).map { rc.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvReminderName).text == type }
    }

    /**
     * Tomorrow at hour:00:00 is always ahead. Milliseconds keep their current value, so assertions
     * compare times divided by 60000, that is, in whole minutes.
     */
    private fun tomorrowAt(hour: Int): Calendar = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
    }

    // Adding a reminder
    @Test
    fun addButtonOpensFormAndDoneSchedulesRepeatingAlarmAndSavesReminder() {
        val rose = scan(1000L, "Rose")
        scan(2000L, "Tulip")
        val a = openAddReminder()
        // "ros" matches Rose but not Tulip, giving pickScan the single row it needs.
        pickScan(a, "ros")
        assertEquals("Rose", a.binding.tvTitle.text.toString())
        chip(a, "Water").performClick()
        until { a.binding.etReminderType.text.toString() == "Water" }
        val white = app.getColor(R.color.font_color_white)
        // The chosen chip's label turns white while the others keep a different colour.
        until { chip(a, "Water").findViewById<TextView>(R.id.tvReminderName).currentTextColor == white }
        assertTrue(listOf("Fertilize", "Repot").all { chip(a, it).findViewById<TextView>(R.id.tvReminderName).currentTextColor != white })
        a.binding.rcViewReminderType.adapter!!.notifyDataSetChanged()    // the chips are bound again
        // Waits for the rebind to settle so the colours read below come from freshly bound views;
        // the selection has to survive rebinding.
        until { !a.binding.rcViewReminderType.hasPendingAdapterUpdates() && !a.binding.rcViewReminderType.isLayoutRequested }
        assertEquals(white, chip(a, "Water").findViewById<TextView>(R.id.tvReminderName).currentTextColor)
        assertTrue(listOf("Fertilize", "Repot").all { chip(a, it).findViewById<TextView>(R.id.tvReminderName).currentTextColor != white })
        val due = tomorrowAt(10)
        pickDateTime(a, due, 10, 0)
        // With repeat on, the alarm is set repeating and the row stores repeat 1.
        a.binding.switchToggle.isChecked = true
        a.binding.doneReminder.performClick()

        until { a.isFinishing }
        val saved = reminderDao.reminderDataAll!!.single()!!
        assertEquals(rose.scanTimeStamp, saved.scanTableId)
        assertEquals("Water", saved.reminderType)
        assertEquals(1, saved.repeat)
        // Compared in whole minutes because tomorrowAt keeps the current milliseconds.
        assertEquals(due.timeInMillis / 60000, saved.scheduleDateTime!! / 60000)
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        // The alarm is an RTC_WAKEUP wall-clock alarm firing within a second of the stored time.
        assertTrue(Math.abs(saved.scheduleDateTime!! - alarm.triggerAtTime) < 1000)
        // the pickers' defaults: every 3 weeks
        val threeWeeks = Calendar.getInstance().apply { add(Calendar.WEEK_OF_YEAR, 3) }.timeInMillis - System.currentTimeMillis()
        // Untouched pickers mean every 3 weeks, about 21 × 86,400,000 = 1,814,400,000 ms, measured
        // from now with a minute's slack.
        assertTrue(Math.abs(threeWeeks - alarm.interval) < 60000)
        // The alarm's PendingIntent carries a broadcast to NotificationReceiver with the saved
        // row's notificationId.
        val fired = shadowOf(alarm.operation).savedIntent
        assertEquals(NotificationReceiver::class.java.name, fired.component!!.className)
        assertEquals(saved.notificationId, fired.getIntExtra("notificationId", -1))
    }

    /**
     * With no scans stored the form shows the empty-garden popup; its button starts
     * CameraActivity2 and finishes the form.
     */
    @Test
    fun emptyGardenOffersScanAndAddNow() {
        val a = openAddReminder()
        until { shadowOf(app).latestPopupWindow?.isShowing == true }
        assertEquals(app.getString(R.string.your_garden_is_empty), popupTitle())
        shadowOf(app).latestPopupWindow!!.contentView.findViewById<Button>(R.id.btnClose).performClick()
        waitForStarted(CameraActivity2::class.java)
        assertTrue(a.isFinishing)
    }

    // What Done refuses, in the order it checks
    @Test
    fun doneRefusesMissingPlantThenPastDateThenEmptyType() {
        scan(1000L, "Rose")
        val a = openAddReminder()
        until { a.binding.etPlantName.adapter != null }
        a.binding.doneReminder.performClick()
        // First refusal: no plant chosen; the expected text is the first element of
        // getSelectIdentifierObject().
        assertEquals(com.ixnonor.plantidentify.util.getSelectIdentifierObject()[0], popupTitle())

        pickScan(a, "Rose")
        a.binding.doneReminder.performClick()     // date and time never chosen: the form's own creation time is past
        // The date check comes second, once a plant is chosen.
        assertEquals(app.getString(R.string.invalid_date), popupTitle())

        shadowOf(app).latestPopupWindow!!.dismiss()
        pickDateTime(a, tomorrowAt(9), 9, 0)
        a.binding.doneReminder.performClick()
        // Third refusal: plant and a future time are set but no type is.
        assertEquals(app.getString(R.string.reminder_is_empty), popupTitle())
        // Gives pending work time to run before checking that no alarm or row appeared.
        settle(300)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        assertTrue(reminderDao.reminderDataAll!!.isEmpty())
        assertFalse(a.isFinishing)
    }

    // With repeat off a single alarm is set at the chosen time
    @Test
    fun oneTimeReminderSetsSingleAlarm() {
        scan(1000L, "Rose")
        val a = openAddReminder()
        pickScan(a, "Rose")
        // The type can be typed directly instead of picked from a chip.
        a.binding.etReminderType.setText("Prune")
        val due = tomorrowAt(8)
        pickDateTime(a, due, 8, 0)
        a.binding.doneReminder.performClick()
        until { a.isFinishing }
        val alarm = alarms.scheduledAlarms.single()
        // An interval of 0 in the shadow's record marks a non-repeating alarm.
        assertEquals(0L, alarm.interval)
        assertEquals(due.timeInMillis / 60000, alarm.triggerAtTime / 60000)
        assertEquals(0, reminderDao.reminderDataAll!!.single()!!.repeat)
    }

    // The reminder's notification
    @Test
    fun eachReminderNotificationOpensItsOwnPlant() {
        val rose = scan(1000L, "Rose")
        val fern = scan(2000L, "Fern")
        // Two reminders with notification ids 11 and 22; each broadcast names one of them.
        reminder(rose, "Water", System.currentTimeMillis() + 60000, 11)
        reminder(fern, "Mist", System.currentTimeMillis() + 60000, 22)
        app.sendBroadcast(alarmIntent(11))
        app.sendBroadcast(alarmIntent(22))
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Each broadcast posts one notification, stored under the reminder's notificationId.
        until { nm.allNotifications.size == 2 }
        val n11 = nm.getNotification(11)
        assertEquals("default_channel_id", n11.channelId)
        // The text combines type and plant: "Time to " + Water + " your " + Rose.
        assertEquals("Time to Water your Rose", shadowOf(n11).contentText)
        assertEquals("Time to Mist your Fern", shadowOf(nm.getNotification(22)).contentText)

        // Each notification's tap intent opens HomeActivity, which must then start
        // PlantResultsActivity with that reminder's own scan and reminder as JSON extras.
        for ((id, plant) in listOf(11 to rose, 22 to fern)) {
            val tap = shadowOf(nm.getNotification(id).contentIntent).savedIntent
            assertEquals(HomeActivity::class.java.name, tap.component!!.className)
            Robolectric.buildActivity(HomeActivity::class.java, tap).setup()
            val page = waitForStarted(PlantResultsActivity::class.java)
            // data must parse back through Gson into a scan equal to the stored one.
            assertEquals(plant, Gson().fromJson(page.getStringExtra("data"), IScanData::class.java))
            assertEquals(id, Gson().fromJson(page.getStringExtra("reminderData"), ReminderData::class.java).notificationId)
        }
    }

    // An alarm whose reminder is gone, or that names none, posts nothing
    @Test
    fun alarmWithoutItsReminderPostsNothing() {
        // Id 99 has no stored reminder and the second intent carries no notificationId extra;
        // neither may post.
        app.sendBroadcast(alarmIntent(99))
        app.sendBroadcast(Intent(app, NotificationReceiver::class.java))
        settle()
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    // The reminder list
    @Test
    fun listShowsCountAndRowsTapOpensPlantLongPressDeletesAndCancelsAlarm() {
        val rose = scan(1000L, "Rose")
        val fern = scan(2000L, "Fern")
        reminder(rose, "Water", System.currentTimeMillis() + day, 31)
        reminder(fern, "Mist", System.currentTimeMillis() + 2 * day, 32)
        // Builds an alarm like the app's for reminder 31. AlarmManager cancels by an equal
        // PendingIntent, meaning the same request code and an intent that is equal under
        // filterEquals, which ignores extras.
        val op = android.app.PendingIntent.getBroadcast(app, 31, alarmIntent(31),
            android.app.PendingIntent.FLAG_IMMUTABLE or android.app.PendingIntent.FLAG_UPDATE_CURRENT)
        app.getSystemService(AlarmManager::class.java).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + day, op)

        val (_, page) = remindersTab()
        val rc = page.binding.rcViewReminders
        until { rc.childCount == 2 }
        // The header is the count followed by reminders_active_text, here "2 …".
        assertEquals("2 " + app.getString(R.string.reminders_active_text), page.binding.idReminderCountText.text.toString())
        // Rose's reminder, due in one day, is listed before Fern's, due in two.
        assertEquals("Rose", rc.getChildAt(0).findViewById<TextView>(R.id.tvPlantName).text.toString())

        // Tapping the Fern row opens its plant's results with that scan as JSON.
        rc.getChildAt(1).performClick()
        val result = waitForStarted(PlantResultsActivity::class.java)
        assertEquals(fern, Gson().fromJson(result.getStringExtra("data"), IScanData::class.java))

        // A long press opens a dialog whose btnExit confirms the delete.
        rc.getChildAt(0).performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Button>(R.id.btnExit).performClick()
        until { page.binding.idReminderCountText.text.toString().startsWith("1 ") }
        assertEquals(listOf("Fern"), reminderDao.reminderDataAll!!.map { it!!.plantName })
        // The alarm for id 31 goes with its row.
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    // Past one-time reminders expire, past repeating ones stay
    @Test
    fun pastOneTimeRemindersAreHiddenAndStoredInvisible() {
        // A past one-time reminder stays stored with visible 0 and leaves the list. The past
        // repeating one stays visible, and the future one is listed.
        val rose = scan(1000L, "Rose")
        reminder(rose, "Water", System.currentTimeMillis() - 3600000, 41)
        reminder(rose, "Feed", System.currentTimeMillis() - 3600000, 42, repeat = 1)
        reminder(rose, "Repot", System.currentTimeMillis() + day, 43)
        val (_, page) = remindersTab()
        until { page.binding.rcViewReminders.childCount == 2 }
        assertEquals("2 " + app.getString(R.string.reminders_active_text), page.binding.idReminderCountText.text.toString())
        assertEquals(0, reminderDao.getReminderDataByNotificationId(41)!!.single()!!.visible)
        assertEquals(1, reminderDao.getReminderDataByNotificationId(42)!!.single()!!.visible)
        // reminderDataAll must give only Feed and Repot, even though row 41 still exists with
        // visible 0.
        assertEquals(listOf("Feed", "Repot"), reminderDao.reminderDataAll!!.map { it!!.reminderType })
    }

    // Leaving while the list is still loading does not crash
    @Test
    fun leavingWhileTheReminderListLoadsDoesNotCrash() {
        reminder(scan(1000L, "Rose"), "Water", System.currentTimeMillis() + day, 44)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        remindersTab(home.get())
        // Any exception reaching the thread's handler during the pause, resume and destroy shows
        // up in this list.
        assertEquals(emptyList<Throwable>(), crashes {
            home.pause().resume()            // the page loads its list again
            home.pause().stop().destroy()    // and the user leaves at once
            settle()
        })
    }

    /** The calendar's grid cell for cal on the page being shown. */
    private fun dayCell(a: MyCalenderActivity2, cal: Calendar): Pair<GridView, Int> {
        // The calendar holds a GridView per page. The one shown is the grid whose cell at index 15
        // falls in the current page's month; that cell sits in the grid's third row, inside the
        // month rather than among spill-over days.
        val page = a.calendarView.currentPageDate
        val grids = ArrayList<GridView>()
        // Depth-first walk collecting every GridView in the calendar's view tree.
        fun collect(v: View) { if (v is GridView) grids.add(v) else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(a.calendarView)
        val grid = grids.first { val mid = Calendar.getInstance().apply { time = it.adapter.getItem(15) as Date }
            mid.get(Calendar.MONTH) == page.get(Calendar.MONTH) }
        // Position of the cell on cal's day, compared with areTimestampsOnSameDay so the hour does
        // not matter.
        val pos = (0 until grid.adapter.count).first { com.ixnonor.plantidentify.util.areTimestampsOnSameDay((grid.adapter.getItem(it) as Date).time, cal.timeInMillis) }
        return grid to pos
    }

    private fun hasBell(a: MyCalenderActivity2, cal: Calendar): Boolean {
        val (grid, pos) = dayCell(a, cal)
        // Adapter position minus firstVisiblePosition gives the child index; a drawable in dayIcon
        // is the bell.
        return grid.getChildAt(pos - grid.firstVisiblePosition).findViewById<ImageView>(
            com.applandeo.materialcalendarview.R.id.dayIcon).drawable != null
    }

    private fun clickDay(a: MyCalenderActivity2, cal: Calendar) {
        val (grid, pos) = dayCell(a, cal)
        // Clicks through the grid's item-click path, as a tap on the cell would.
        grid.performItemClick(grid.getChildAt(pos - grid.firstVisiblePosition), pos, grid.adapter.getItemId(pos))
    }

    /** A day of next month at hour: always ahead, always on the calendar's next page. */
    private fun nextMonth(dayOfMonth: Int, hour: Int) = Calendar.getInstance().apply {
        // Callers pass days inside next month; a day past its end would roll over into the month
        // after.
        add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, dayOfMonth); set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }

    /**
     * Opens the calendar from the Garden tab, builds it from the started intent and pages forward
     * once so nextMonth dates are on screen, then waits until pbLoading is no longer VISIBLE.
     */
    private fun openCalendarOnNextMonth(): MyCalenderActivity2 {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.item_garden
        until { home.supportFragmentManager.fragments.any { it is GardenHomeFragment && it.isResumed } }
        home.supportFragmentManager.fragments.filterIsInstance<GardenHomeFragment>().first().binding.clickCalender.performClick()
        val a = Robolectric.buildActivity(MyCalenderActivity2::class.java, waitForStarted(MyCalenderActivity2::class.java)).setup().get()
        a.calendarView.findViewById<View>(com.applandeo.materialcalendarview.R.id.forwardButton).performClick()
        until { a.binding.pbLoading.visibility != View.VISIBLE }
        return a
    }

    // The reminder calendar
    @Test
    fun calendarShowsBellsListsTheDaysRemindersAndOpensThePlant() {
        val rose = scan(1000L, "Rose")
        val fern = scan(2000L, "Fern")
        // Rose is due on the 3rd and Fern on the 4th of next month; the 5th has nothing.
        reminder(rose, "Water", nextMonth(3, 9).timeInMillis, 51)
        reminder(fern, "Mist", nextMonth(4, 9).timeInMillis, 52)
        val a = openCalendarOnNextMonth()
        until { hasBell(a, nextMonth(3, 9)) }
        assertFalse(hasBell(a, nextMonth(5, 9)))

        // Clicking a day lists only that day's reminders, here the single Fern row.
        clickDay(a, nextMonth(4, 9))
        val rc = a.binding.rcViewReminders
        until { rc.childCount == 1 }
        assertEquals("Fern", rc.getChildAt(0).findViewById<TextView>(R.id.tvPlantName).text.toString())
        rc.getChildAt(0).performClick()
        val result = waitForStarted(PlantResultsActivity::class.java)
        assertEquals(fern, Gson().fromJson(result.getStringExtra("data"), IScanData::class.java))
    }

    // A repeating reminder rings on every interval's day, not between
    @Test
    fun repeatingReminderIsExpandedOnTheCalendar() {
        val rose = scan(1000L, "Rose")
        // Every 3 days from the 1st gives bells on the 1st, 4th and 7th, none on the 5th, and an
        // empty list on the 8th.
        reminder(rose, "Water", nextMonth(1, 9).timeInMillis, 61, repeat = 1, num = 3, cycle = "Days")
        val a = openCalendarOnNextMonth()
        until { hasBell(a, nextMonth(1, 9)) }
        assertTrue(hasBell(a, nextMonth(4, 9)))
        assertTrue(hasBell(a, nextMonth(7, 9)))
        assertFalse(hasBell(a, nextMonth(5, 9)))

        clickDay(a, nextMonth(7, 9))
        until { a.binding.rcViewReminders.childCount == 1 }
        clickDay(a, nextMonth(8, 9))
        until { a.binding.rcViewReminders.childCount == 0 }
    }

    // A monthly reminder from the 31st keeps to the 31st, or the month's last day
    @Test
    fun monthlyReminderFromThe31stRingsOnTheLastDayOfShortMonthsOnly() {
        // Start on 31 January of the year before next month's year, at 9:00, repeating every 1
        // Months.
        val start = nextMonth(1, 9).apply { add(Calendar.YEAR, -1); set(Calendar.MONTH, Calendar.JANUARY); set(Calendar.DAY_OF_MONTH, 31) }
        reminder(scan(1000L, "Rose"), "Water", start.timeInMillis, 62, repeat = 1, num = 1, cycle = "Months")
        // Next month's last day, for example the 30th in a 30-day month or the 31st in a long one.
        val last = nextMonth(1, 9).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
        val a = openCalendarOnNextMonth()
        until { hasBell(a, last) }
        // Counts bells from day 1 to the last day and expects exactly one.
        assertEquals(1, (1..last.get(Calendar.DAY_OF_MONTH)).count { hasBell(a, nextMonth(it, 9)) })
    }

    /**
     * Finds the laid-out list row whose tvPlantName equals plant.
     */
    private fun row(rc: androidx.recyclerview.widget.RecyclerView, plant: String): View =
        (0 until rc.childCount).map { rc.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvPlantName).text.toString() == plant }

    // A day's rows can be deleted one after another; a reminder whose plant is gone opens nothing
    @Test
    fun calendarRowsDeleteOneAfterAnotherAndAReminderWithoutItsPlantOpensNothing() {
        // Three reminders on the same day. Ivy's scan is never inserted, so its reminder has no
        // plant to open.
        reminder(scan(1000L, "Rose"), "Water", nextMonth(3, 9).timeInMillis, 71)
        reminder(scan(2000L, "Fern"), "Mist", nextMonth(3, 10).timeInMillis, 72)
        reminder(IScanData(3000L, "Ivy", "/none/Ivy.png", "[]"), "Feed", nextMonth(3, 11).timeInMillis, 73)
        val a = openCalendarOnNextMonth()
        until { hasBell(a, nextMonth(3, 9)) }
        clickDay(a, nextMonth(3, 9))
        val rc = a.binding.rcViewReminders
        until { rc.childCount == 3 }
        // Tapping Ivy must neither crash nor start PlantResultsActivity.
        assertEquals(emptyList<Throwable>(), crashes { row(rc, "Ivy").performClick(); settle() })
        assertTrue(startedActivities().none { it.component?.className == PlantResultsActivity::class.java.name })

        // Names are read in display order before anything is deleted.
        val names = (0 until 3).map { rc.getChildAt(it).findViewById<TextView>(R.id.tvPlantName).text.toString() }
        names.take(2).forEachIndexed { i, name ->    // the top row, then the row that was below it
            row(rc, name).performLongClick()
            ShadowDialog.getLatestDialog().findViewById<Button>(R.id.btnExit).performClick()
            // Both the adapter count and the laid-out children must drop, so each delete has
            // refreshed the list before the next long press.
            until { rc.adapter!!.itemCount == 2 - i && rc.childCount == 2 - i }
        }
        // Only the third name remains, both in the list and in the DAO.
        assertEquals(listOf(names[2]), (0 until rc.childCount).map { rc.getChildAt(it).findViewById<TextView>(R.id.tvPlantName).text.toString() })
        assertEquals(listOf(names[2]), reminderDao.reminderDataAll!!.map { it!!.plantName })
    }

}
