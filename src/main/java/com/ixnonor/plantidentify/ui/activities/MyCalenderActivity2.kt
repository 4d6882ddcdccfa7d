/*
 * Shows a month calendar marked with reminder occurrences and, below it, the reminders for one
 * chosen day. Each resume and each forward page change cancels any pending refresh, waits a
 * second, and loads every reminder from Vocabulary.appDb. It then expands repeating reminders into
 * dated PairDate entries up to one month past the shown page, and publishes them both to
 * repeatedPairDates and as calendar events. A day click, or the first layout pass for today, sets
 * clickedDayCalendar; getDataByCalenderDate then matches that day against repeatedPairDates,
 * queries those reminders on Dispatchers.IO and hands them to showReminders, which rebuilds the
 * list adapter. The loading overlay is shown before a refresh and cleared when its results are
 * applied on the main thread.
 */
package com.ixnonor.plantidentify.ui.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.google.gson.Gson
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.ActivityMyCalenderBinding
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.models.ReminderData
import com.ixnonor.plantidentify.ui.adapters.RemindersListAdapter
import com.ixnonor.plantidentify.util.areTimestampsOnSameDay
import com.ixnonor.plantidentify.util.getDayTimestamps
import com.ixnonor.plantidentify.util.hide
import com.ixnonor.plantidentify.util.invisible
import com.ixnonor.plantidentify.util.isSameDay
import com.ixnonor.plantidentify.util.resize
import com.ixnonor.plantidentify.util.show
import com.ixnonor.plantidentify.util.toCalendar
import com.ixnonor.plantidentify.util.toFormattedDateString
import java.io.Serializable
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Activity hosting the calendar and the reminder list; binding and calendarView must be set in
 * onCreate before any refresh or list call, since both read them.
 */
class MyCalenderActivity2 : AppCompatActivity() {
    /**
     * The same view as binding.calendarView, looked up again by id in onCreate; the page listeners
     * and the refresh coroutine read it through this field.
     */
    lateinit var calendarView: CalendarView
    lateinit var binding: ActivityMyCalenderBinding
    /**
     * Replaced on the main thread by the refresh coroutine, which fills a list of its own, and read
     * by getDataByCalenderDate to map a day to reminder ids.
     */
    var repeatedPairDates = ArrayList<PairDate>()


    /**
     * Refreshes on every resume, so reminders added or removed in other screens show up on return;
     * the loading overlay stays until the refresh coroutine hides it.
     */
    override fun onResume() {
        super.onResume()

        showCalenderLoading(true)

        getScanDataFromLocalDbAndShow()

    }

    private var longLongMap: HashMap<Long, Long>? = null
    /**
     * The day whose reminders are listed; it is lateinit and first set in the post block in
     * onCreate, so getDataByCalenderDate and showReminders must not run before that.
     */
    lateinit var clickedDayCalendar: Calendar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCalenderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        calendarView = findViewById(R.id.calendarView)
        binding.clickBack.setOnClickListener {
            finish()
        }


        // Moving forward always reloads, because the expansion limit follows the shown page and
        // later pages need occurrences further out.
        calendarView.setOnForwardPageChangeListener(object : OnCalendarPageChangeListener { override fun onChange() {
            val month = calendarView.currentPageDate.get(Calendar.MONTH)
            showCalenderLoading(true)
            getScanDataFromLocalDbAndShow()
        } })
        calendarView.setOnPreviousPageChangeListener(object : OnCalendarPageChangeListener { override fun onChange() {
            // Months before the current one are not reloaded
            if (calendarView.currentPageDate.before(Calendar.getInstance())) {
            } else {
                showCalenderLoading(true)
                getScanDataFromLocalDbAndShow()
            }
        } })

        // Bounds the calendar at one day before now, so earlier days are off limits.
        val oneDayBefore = Calendar.getInstance()
        oneDayBefore.add(Calendar.DAY_OF_MONTH, -1)

        binding.calendarView.setMinimumDate(oneDayBefore)


        // Posted so it runs after the view is laid out and lists today's reminders; at that point
        // repeatedPairDates is normally still empty, because the refresh waits a second first,
        // which is why getDataByCalenderDate falls back to a date-range query for today.
        binding.calendarView.post {
            Log.e("asldhkasd", "init load reminders")

            clickedDayCalendar = Calendar.getInstance()

            getDataByCalenderDate()
        }
        // A click replaces the selected day and reloads only the list; the calendar events are not
        // rebuilt.
        calendarView.setOnDayClickListener(object : OnDayClickListener { override fun onDayClick(it: EventDay) {

            clickedDayCalendar = it.calendar

            getDataByCalenderDate()
        } })

    }

    /**
     * Posting through binding.root after runOnUiThread queues the change behind view work already
     * posted, even when called on the main thread. True dims the calendar to half opacity and
     * shows the progress bar; false uses invisible, which keeps the bar's layout space, and
     * restores full opacity.
     */
    fun showCalenderLoading(stat: Boolean) {
        runOnUiThread {
            binding.root.post {
                if (stat) {
                    Log.e("askjd", "show")
                    binding.pbLoading.show()
                    binding.calendarView.alpha = 0.5f
                } else {
                    binding.pbLoading.invisible()
                    binding.calendarView.alpha = 1f
                    Log.e("askjd", "hide")
                }
            }
        }
    }

    /**
     * Collects the ids of the entries in repeatedPairDates that fall on the selected day according
     * to areTimestampsOnSameDay. Example: a weekly reminder expanded to the 3rd, 10th and 17th
     * matches a click on the 10th at any hour and adds its id.
     */
    fun getDataByCalenderDate() {
        Log.e("asldhkasd", "getDataByCalenderDate called")

        val millis = clickedDayCalendar.timeInMillis

        Log.e("asldhkasd", "clicked on date -> ${millis.toFormattedDateString()}")

        val list = arrayListOf<Long>()
        repeatedPairDates.forEach {
            if (areTimestampsOnSameDay(millis, it.repeatDate)) {
                list.add(it.reminderId)
                Log.e("asldhkasd", "match found -> ${it.reminderId}")

            }
        }



        // When ids were found, those reminders are loaded. When none were found, only today falls
        // back to a query over the day's start and end timestamps; any other day shows an empty
        // list. The result is applied on the main thread.
        MainScope().launch {
            withContext(Dispatchers.IO) {
                val reminders = Vocabulary.appDb.reminderDataDao()
                var remindersList = arrayListOf<ReminderData>()

                if (list.isEmpty()) {
                    if (isSameDay(clickedDayCalendar, Calendar.getInstance())) {

                        val (startOfDayMillis, endOfDayMillis) = clickedDayCalendar.getDayTimestamps()

                        remindersList =
                            reminders.getReminderDataByDates(startOfDayMillis, endOfDayMillis)
                                    as ArrayList<ReminderData>
                    }

                } else {
                    remindersList = reminders.getRemindersFromIds(list) as ArrayList<ReminderData>
                }

                withContext(Dispatchers.Main) {
                    showReminders(remindersList)

                }
            }
        }

    }


    /**
     * Variant that queries by ids first and uses the range query for today only when those ids
     * return nothing. An empty result leaves the current list untouched, while no matching ids
     * clears the list at once without a database call.
     */
    fun getDataByCalenderDateOld() {
        Log.e("asldhkasd", "getDataByCalenderDate called")

        val millis = clickedDayCalendar.timeInMillis

        Log.e("asldhkasd", "clicked on date -> ${millis.toFormattedDateString()}")

        val list = arrayListOf<Long>()
        repeatedPairDates.forEach {
            if (areTimestampsOnSameDay(millis, it.repeatDate)) {
                list.add(it.reminderId)
                Log.e("asldhkasd", "match found -> ${it.reminderId}")

            }
        }

        if (list.isNotEmpty()) {
            MainScope().launch {
                withContext(Dispatchers.IO) {
                    val reminders = Vocabulary.appDb.reminderDataDao()
                    var remindersList =
                        reminders.getRemindersFromIds(list) as ArrayList<ReminderData>

                    if (remindersList.isEmpty()) {
                        if (isSameDay(clickedDayCalendar, Calendar.getInstance())) {

                            val (startOfDayMillis, endOfDayMillis) = clickedDayCalendar.getDayTimestamps()

                            remindersList =
                                reminders.getReminderDataByDates(startOfDayMillis, endOfDayMillis)
                                        as ArrayList<ReminderData>
                        }

                    }

                    withContext(Dispatchers.Main) {
                        if (remindersList.isNotEmpty()) {
                            showReminders(remindersList)
                            Log.e("asldhkasd", "${Gson().toJson(remindersList)}")
                        }

                    }
                }
            }
        } else {
            showReminders(arrayListOf())
            Log.e("asldhkasd", "empty match list")
        }
    }

    /**
     * Rebuilds the RecyclerView for the current clickedDayCalendar with a new layout manager and a
     * new adapter on every call, and shows the date header only when there is something to list.
     * It also clears the loading overlay, so every path that reaches the end of this method ends
     * the spinner.
     */
    fun showReminders(list: ArrayList<ReminderData>) {
        try {

            binding.rcViewReminders.layoutManager =
                LinearLayoutManager(applicationContext)
            binding.rcViewReminders.isNestedScrollingEnabled = false

            val millis = clickedDayCalendar.timeInMillis
            binding.textViewDate.text = millis.toFormattedDateString()


            if (list.isNotEmpty()) {
                binding.textViewDate.show()
            } else {
                binding.textViewDate.hide()
            }

            // Adapter callback: mode -1 blanks the header and reruns the calendar refresh, and
            // mode 0 opens the scan tied to the reminder; other modes do nothing.
            val adapter = RemindersListAdapter(
                this,
                list,
                RemindersListAdapter.RC_TYPE_NORMAL,
                millis
            ) { item, pos, mode ->
                if (mode == -1) {
                    binding.textViewDate.text = ""
                    getScanDataFromLocalDbAndShow()
                } else if (mode == 0) {

                    // Looks up the scan by scanTableId on Dispatchers.IO; a null id returns out of
                    // withContext, so nothing opens. The first match is passed to
                    // PlantResultsActivity as JSON under the key data.
                    MainScope().launch {
                        withContext(Dispatchers.IO) {
                            var scans = Vocabulary.appDb.plantScanDao().getIScanDataByDate(
                                item.scanTableId ?: return@withContext
                            ) as ArrayList<IScanData>

                            withContext(Dispatchers.Main) {
                                // A reminder whose scan is gone opens nothing.
                                if (scans.isEmpty()) return@withContext
                                val intent =
                                    Intent(applicationContext, PlantResultsActivity::class.java).apply {
                                        putExtra("data", Gson().toJson(scans[0]))
                                    }
                                startActivity(intent)
                            }
                        }
                    }

                }
            }
            (binding.rcViewReminders.adapter as? RemindersListAdapter)?.clear()
            binding.rcViewReminders.adapter = adapter
            showCalenderLoading(false)

        } catch (e: Exception) {

        }
    }

    /**
     * Handle to the latest refresh coroutine, kept so the next call can cancel it; each launch
     * uses a fresh MainScope, so this handle is the only way to stop an earlier run.
     */
    private var dataRefreshJob: Job? = null
    /**
     * Cancels any pending run, waits, loads all reminders and expands them into PairDate entries
     * with one EventDay each, then on the main thread publishes repeatedPairDates, sets the events
     * and icons and hides the overlay. The one-second delay and the yield calls are cancellation
     * points, so after rapid page flips only the last call finishes.
     */
    fun getScanDataFromLocalDbAndShow() {
        dataRefreshJob?.cancel()


        // The expansion limit is one month after the shown page date: a page dated 1 March expands
        // repeats up to 1 April, inclusive.
        val calendar = calendarView.currentPageDate
        calendar.add(Calendar.MONTH, 1)
        val millis = calendar.timeInMillis


        dataRefreshJob = MainScope().launch {
            withContext(Dispatchers.IO) {
                val pairDates = ArrayList<PairDate>()

                delay(1000)

                val reminders = Vocabulary.appDb.reminderDataDao()
                val list = reminders.reminderDataAll as ArrayList<ReminderData>

                list.forEach {
                    yield()
                    // Any value other than repeat == 1, null included, is treated as a one-off: a
                    // single entry at scheduleDateTime, whatever month it falls in. Repeating
                    // reminders need intervalNum, intervalCycle and scheduleDateTime to be
                    // non-null.
                    if (!(it.repeat == 1)) {
                        pairDates.add(
                            PairDate(
                                it.scheduleDateTime!!,
                                it.scheduleDateTime!!,
                                it.id
                            )
                        )
                    } else {
                        val list = generatePairDates(
                            it.intervalNum!!,
                            it.intervalCycle!!,
                            it.scheduleDateTime!!,
                            millis,
                            it.id
                        )
                        pairDates.addAll(list)
                    }
                }

                val events = arrayListOf<EventDay>()

                // One bell event is added per occurrence, all with the same icon and color.
                pairDates.forEach {
                    yield()
                    val day = it.repeatDate.toCalendar()
                    val color = Color.parseColor("#8b000b")
                    events.add(EventDay(day, R.drawable.ic_bell_fill_02_16px, color))
                    Log.e(
                        "aslkdjsad",
                        "${it.repeatDate.toFormattedDateString()} | ${it.orginalTime.toFormattedDateString()} || ${it.reminderId}"
                    )
                }

                withContext(Dispatchers.Main) {
                    // Replaced as a whole rather than merged, so the day lookup only ever sees the
                    // output of one complete run.
                    repeatedPairDates = pairDates

                    // The check uses all reminders in the database, not only those in the shown
                    // month.
                    if (list.isEmpty()) {
                        binding.layoutReminders.hide()

                    } else {
                        binding.layoutReminders.show()

                    }

                    calendarView.setEvents(events)


                    // The arrow icons are reapplied at 20 by 20 on each refresh.
                    val forward = ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_cal_next_01
                    )!!
                    val prev = ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_cal_prev_01
                    )!!

                    calendarView.setForwardButtonImage(
                        forward.resize(applicationContext, 20, 20)
                    )
                    calendarView.setPreviousButtonImage(
                        prev.resize(applicationContext, 20, 20)
                    )


                    showCalenderLoading(false)

                }
            }
        }
    }
    /**
     * Same loading and expansion as getScanDataFromLocalDbAndShow, but it does not cancel earlier
     * runs, has no delay, uses a different bell icon, and leaves layoutReminders and the loading
     * overlay as they are.
     */
    fun getScanDataFromLocalDbAndShow2() {


        val calendar = calendarView.currentPageDate
        calendar.add(Calendar.MONTH, 1)
        val millis = calendar.timeInMillis


        MainScope().launch {
            withContext(Dispatchers.IO) {
                val pairDates = ArrayList<PairDate>()

                val reminders = Vocabulary.appDb.reminderDataDao()
                val list = reminders.reminderDataAll as ArrayList<ReminderData>

                list.forEach {

                    if (!(it.repeat == 1)) {
                        pairDates.add(
                            PairDate(
                                it.scheduleDateTime!!,
                                it.scheduleDateTime!!,
                                it.id
                            )
                        )
                    } else {
                        val list = generatePairDates(
                            it.intervalNum!!,
                            it.intervalCycle!!,
                            it.scheduleDateTime!!,
                            millis,
                            it.id,
                        )
                        pairDates.addAll(list)
                    }
                }

                val events = arrayListOf<EventDay>()

                pairDates.forEach {

                    val day = it.repeatDate.toCalendar()
                    val color = Color.parseColor("#8b000b")
                    events.add(EventDay(day, R.drawable.icon_bell_01, color))
                    Log.e(
                        "aslkdjsad",
                        "${it.repeatDate.toFormattedDateString()} | ${it.orginalTime.toFormattedDateString()} || ${it.reminderId}"
                    )
                }

                withContext(Dispatchers.Main) {
                    repeatedPairDates = pairDates
                    calendarView.setEvents(events)


                    val forward = ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_cal_next_01
                    )!!
                    val prev = ContextCompat.getDrawable(
                        applicationContext,
                        R.drawable.ic_cal_prev_01
                    )!!

                    calendarView.setForwardButtonImage(
                        forward.resize(applicationContext, 20, 20)
                    )
                    calendarView.setPreviousButtonImage(
                        prev.resize(applicationContext, 20, 20)
                    )


                }
            }
        }
    }


    /**
     * Expands one repeating reminder into every occurrence from startTimestamp up to maxTimestamp,
     * inclusive. Each PairDate keeps startTimestamp as its orginalTime.
     */
    fun generatePairDates(
        repeatNumber: Int,
        repeatCycle: String,
        startTimestamp: Long,
        maxTimestamp: Long,
        reminderId: Long,
    ): ArrayList<PairDate> {
        // Worked example: a start on day D, repeating every 2 Weeks, with a limit of D plus 30
        // days gives entries at D, D+14 and D+28. The next would be D+42, past the limit, so three
        // entries are returned. A start after the limit gives an empty list.
        val pairDates = ArrayList<PairDate>()

        // Convert the timestamp to a Calendar instance
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = startTimestamp

        // Add dates until the calendar time exceeds the maxTimestamp. Each date is counted from the
        // start, so a start on the 31st is not held at a shorter month's last day ever after.
        while (calendar.timeInMillis <= maxTimestamp) {
            pairDates.add(PairDate(calendar.timeInMillis, startTimestamp, reminderId))
            calendar.timeInMillis = startTimestamp
            // The offset is repeatNumber times the number of entries so far, always added to the
            // original start. An unknown repeatCycle throws once the first entry has been added,
            // so no list is returned.
            when (repeatCycle) {
                "Months" -> calendar.add(Calendar.MONTH, repeatNumber * pairDates.size)
                "Days" -> calendar.add(Calendar.DAY_OF_YEAR, repeatNumber * pairDates.size)
                "Weeks" -> calendar.add(Calendar.WEEK_OF_YEAR, repeatNumber * pairDates.size)
                "Years" -> calendar.add(Calendar.YEAR, repeatNumber * pairDates.size)
                else -> throw IllegalArgumentException("Invalid repeatCycle: $repeatCycle")
            }
        }

        return pairDates
    }


    /**
     * One occurrence: repeatDate is when it falls, orginalTime is the reminder's first scheduled
     * time (equal to repeatDate for one-offs), and reminderId is the reminder it came from.
     */
    data class PairDate(
        val repeatDate: Long,
        val orginalTime: Long,
        val reminderId: Long
    ) : Serializable
}
