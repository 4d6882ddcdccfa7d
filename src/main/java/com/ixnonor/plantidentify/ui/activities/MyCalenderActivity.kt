/*
 * Shows every reminder in the local database as a marked day on a month calendar, and lists the
 * reminders for a day when it is tapped. Each time the activity resumes, getScanDataFromLocalDb
 * reads all ReminderData on the IO dispatcher and expands each one into its occurrence dates. It
 * records each occurrence in longLongList as a day key with its reminder id, then calls
 * initCalender to place the markers and attach the day-click listener. A tap strips the time from
 * the clicked day and looks up that key in longLongList. It then loads the matching reminders by
 * id and binds them through showReminders, whose item action 0 opens the linked plant scan.
 */
package com.ixnonor.plantidentify.ui.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.applandeo.materialcalendarview.CalendarDay
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnCalendarDayClickListener
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import com.google.gson.Gson
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.ActivityMyCalenderBinding
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.models.ReminderData
import com.ixnonor.plantidentify.ui.adapters.RemindersListAdapter
import com.ixnonor.plantidentify.util.calculateRepeatedDates
import com.ixnonor.plantidentify.util.convertToDate
import com.ixnonor.plantidentify.util.findRepeatedDates
import com.ixnonor.plantidentify.util.hide
import com.ixnonor.plantidentify.util.removeTimeComponent
import com.ixnonor.plantidentify.util.resize
import com.ixnonor.plantidentify.util.show
import com.ixnonor.plantidentify.util.toFormattedDateString
import java.io.Serializable
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyCalenderActivity : AppCompatActivity() {
    lateinit var binding: ActivityMyCalenderBinding

    /**
     * One PairDate per occurrence, rebuilt on each load and searched by the day-click listener;
     * several entries share a key when more than one reminder falls on the same day.
     */
    var longLongList = ArrayList<PairDate>()

    /**
     * Millisecond time of the last clicked day as the calendar view reports it; stays 0 until a
     * day is tapped, and is passed to the reminders adapter and shown in textViewDate.
     */
    var currentSelectedDate: Long = 0
    /**
     * Keys are unique, so when two reminders occur on the same day the one processed later
     * overwrites the earlier schedule day.
     */
    lateinit var longLongMap: HashMap<Long, Long>  // occurrence day, schedule day
    /**
     * All occurrence Calendars of all reminders, repeats of the same day included; initCalender
     * groups them per day through findRepeatedDates.
     */
    lateinit var remindersDatesList: ArrayList<Calendar>


    /**
     * key is the occurrence day with its time removed, value is the reminder's full
     * scheduleDateTime including time, and reminderId identifies the reminder row.
     */
    data class PairDate(val key: Long, val value: Long, val reminderId: Long) : Serializable


    /**
     * Only inflates the layout and wires the back button; reminder data is loaded in onResume
     * instead, so changes made while another screen was on top show up on return.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCalenderBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        binding.clickBack.setOnClickListener {
            finish()
        }


    }

    /**
     * Builds six entries over three days: today once, tomorrow twice and the day after three
     * times, with the same Calendar object added repeatedly.
     */
    fun test() {
        val calenderList = ArrayList<Calendar>()
        val currentTimeCal = Calendar.getInstance()

        val tomorrowCal = Calendar.getInstance()
        tomorrowCal.add(Calendar.DAY_OF_YEAR, 1)

        val futureCal2 = Calendar.getInstance()
        futureCal2.add(Calendar.DAY_OF_YEAR, 2)

        calenderList.add(currentTimeCal)
        calenderList.add(tomorrowCal)
        calenderList.add(tomorrowCal)
        calenderList.add(futureCal2)
        calenderList.add(futureCal2)
        calenderList.add(futureCal2)

        initCalender(calenderList)
    }

    /**
     * Keeps the current time of day; Calendar.add rolls across month and year boundaries, so on
     * January 1 this gives December 31 of the previous year.
     */
    fun getTimestampOfYesterday(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        return calendar.timeInMillis
    }

    override fun onResume() {
        Log.e("askldsad", "onResume")
        super.onResume()
        getScanDataFromLocalDb()


    }

    /**
     * Adds one EventDay per distinct date returned by findRepeatedDates; the count is only
     * printed, so a day with three reminders gets the same bell marker as a day with one.
     */
    fun initCalender(calenderList: ArrayList<Calendar>) {
        val events = ArrayList<EventDay>()
        val counts = findRepeatedDates(calenderList)
        for ((date, count) in counts) {
            val calendarD = convertToDate(date)
            Log.e("akjhdad", calendarD.time.toString())
            events.add(
                EventDay(
                    calendarD,
                    R.drawable.icon_bell_01,
                    Color.parseColor("#8b000b")
                )
            )
            println("Date: $date, Count: $count")
        }

        val calendarView = findViewById<CalendarView>(R.id.calendarView)
        calendarView.setEvents(events)


        // One day before now, so the calendar's minimum date is yesterday.
        val minCal = Calendar.getInstance()
        minCal.add(Calendar.DAY_OF_YEAR, -1)
        calendarView.setMinimumDate(minCal)

        calendarView.setOnCalendarDayClickListener(object : OnCalendarDayClickListener {
            override fun onClick(calendarDay: CalendarDay) {
                val clickedDayCalendar: Calendar = calendarDay.calendar
                currentSelectedDate = clickedDayCalendar.timeInMillis

                // longLongList keys were built with the same removeTimeComponent call, so a tap at
                // any time of day equals the stored key for that day.
                val selectedDateWithoutTime = clickedDayCalendar.timeInMillis.removeTimeComponent()

                try {
                    // searchInLongLongList throws when no entry has this key; the catch below
                    // hides the reminder layout for that case.
                    val match = longLongList.searchInLongLongList(selectedDateWithoutTime)
                    Log.e("lajddw1", match.toString())
                    binding.textViewDate.text =
                        currentSelectedDate.toFormattedDateString()

                    // Every pair stored for this day gives its reminder id, so reminders with
                    // different schedule days that fall on the clicked day are all listed.
                    getRemindersFromRoom(longLongList.filter { it.key == match.key }.mapTo(ArrayList()) { it.reminderId })
                    binding.layoutReminders.show()
                } catch (e: Exception) {
                    binding.layoutReminders.hide()
                    Log.e("lajddw1", "NOTHING FOUND")
                }


            }

        })

        calendarView.setOnForwardPageChangeListener(object : OnCalendarPageChangeListener {
            override fun onChange() {
                // Calendar.MONTH is zero-based, so adding one logs January as 1.
                Log.e(
                    "lkjsd", (calendarView.currentPageDate[Calendar.MONTH] + 1).toString()
                )
            }
        })

        // The drawable from ic_cal_next_01 becomes the forward button and ic_cal_prev_01 the
        // previous one, each resized to 20 by 20; the !! throws if a resource cannot be loaded.
        val prevMonthButtonDrawable: Drawable =
            ContextCompat.getDrawable(
                applicationContext,
                R.drawable.ic_cal_next_01
            )!!
        val nextMonthButtonDrawable: Drawable =
            ContextCompat.getDrawable(
                applicationContext,
                R.drawable.ic_cal_prev_01
            )!!

        calendarView.setForwardButtonImage(prevMonthButtonDrawable.resize(applicationContext, 20, 20))
        calendarView.setPreviousButtonImage(nextMonthButtonDrawable.resize(applicationContext, 20, 20))
    }


    fun getScanDataFromLocalDb() {
        // Fresh collections replace the old ones before the query starts, so each resume starts
        // empty instead of appending to the last load; a tap during the load finds nothing.
        longLongMap = HashMap()
        longLongList = ArrayList()
        remindersDatesList = ArrayList()


        // Tied to the activity, so a load still running when it is destroyed is cancelled.
        lifecycleScope.launch {
            // The Room query runs off the main thread.
            withContext(Dispatchers.IO) {
                val list: ArrayList<ReminderData> = Vocabulary
                    .appDb.reminderDataDao().reminderDataAll as ArrayList<ReminderData>


                // The fields read by the click listener are filled on the main thread, the same
                // thread that runs the listener.
                withContext(Dispatchers.Main) {
                    if (list.isNotEmpty()) {
                        Log.e("askldsad", "${list.size}")


                        for (reminderData in list) {
                            var listCalc = ArrayList<Calendar>()

                            // repeat 0 means a single occurrence at scheduleDateTime; otherwise
                            // intervalNum and intervalCycle must be non-null or the !! throws.
                            if (reminderData.repeat == 0) {
                                val calDate = Calendar.getInstance()
                                calDate.timeInMillis = reminderData.scheduleDateTime!!
                                listCalc.add(calDate)
                            } else {
                                listCalc = calculateRepeatedDates(
                                    reminderData.intervalNum!!,
                                    reminderData.intervalCycle!!,
                                    reminderData.scheduleDateTime!!,
                                    getLimit(reminderData.intervalCycle!!)
                                )

                            }

                            Log.e("askldsad", "listCalc size-> ${listCalc.size}")


                            // For example, if calculateRepeatedDates returns three Calendars for
                            // reminder 7, three PairDates with reminderId 7 are added, each keyed
                            // by its own day and carrying the same full scheduleDateTime.
                            for (ld in listCalc) {
                                longLongMap.put(
                                    ld.timeInMillis.removeTimeComponent(),
                                    reminderData.scheduleDateTime!!.removeTimeComponent()
                                )
                                longLongList.add(
                                    PairDate(
                                        key = ld.timeInMillis.removeTimeComponent(),
                                        value = reminderData.scheduleDateTime!!,
                                        reminderId = reminderData.id
                                    )
                                )
                            }
                            remindersDatesList.addAll(listCalc)
                        }

                        // Called after every non-empty load, so markers and listeners are set
                        // again each time.
                        initCalender(remindersDatesList)
                    } else {
                        Log.e("askldsad", "empty list")
                        // initCalender is not called on this path, so a first load with no
                        // reminders leaves the calendar without markers or a day-click listener.
                        binding.rcViewReminders.hide()
                    }
                }
            }
        }

    }


    /**
     * Lowercases the cycle name, but every branch and any unknown name give 50, which becomes the
     * last argument to calculateRepeatedDates.
     */
    fun getLimit(type: String): Int {
        var limit: Int
        when (type.lowercase()) {
            "days" -> {
                limit = 50
            }

            "weeks" -> {
                limit = 50
            }

            "months" -> {
                limit = 50
            }

            "years" -> {
                limit = 50
            }

            else -> {
                limit = 50
            }
        }
        return limit
    }


    /**
     * Collects every entry whose key equals searchKey, logging the growing match list as JSON each
     * time, and returns the first match; with no match, matches[0] throws
     * IndexOutOfBoundsException.
     */
    fun ArrayList<PairDate>.searchInLongLongList(searchKey: Long): PairDate {


        val matches = ArrayList<PairDate>()

        this.forEach {
            if (it.key == searchKey) {
                matches.add(it)
                Log.e("lajddw1", " MATCH -> ${Gson().toJson(matches)}")
            }
        }
        return matches[0]
    }

    /**
     * HashMap keys are unique, so the result holds at most one pair: the matching key and its
     * value. That value is the schedule day stored by getScanDataFromLocalDb, despite the loop
     * name dateCreated.
     */
    fun findMatchingDates(
        searchKey: Long,
        longLongMap: HashMap<Long, Long>,
    ): List<Pair<Long, Long>> {
        val matchingDates = mutableListOf<Pair<Long, Long>>()

        for ((schedule, dateCreated) in longLongMap) {
            if (schedule == searchKey) {
                matchingDates.add(schedule to dateCreated)
            }
        }

        return matchingDates
    }


    /**
     * Fetches the rows for the given ids on the IO dispatcher. An empty result hides the list;
     * otherwise the rows go to showReminders on the main thread.
     */
    fun getRemindersFromRoom(reminderIds: ArrayList<Long>) {
        Log.e("lajddw1", "Searching reminders $reminderIds")

        MainScope().launch {
            withContext(Dispatchers.IO) {
                val reminders: ArrayList<ReminderData> = Vocabulary
                    .appDb.reminderDataDao()
                    .getRemindersFromIds(reminderIds) as ArrayList<ReminderData>

                Log.e("lksjdad", Gson().toJson(reminders))

                withContext(Dispatchers.Main) {
                    if (reminders.isEmpty()) {
                        binding.rcViewReminders.hide()
                    } else {
                        binding.rcViewReminders.show()
                        Log.e("asdlkjasd", "size -> ${reminders.size}")
                        showReminders(reminders)
                    }
                }
            }

        }


    }


    /**
     * Each call sets a new layout manager and a new adapter bound to currentSelectedDate. Only
     * actionId 0 does anything here: it reads the scan rows for the item's scanTableId on IO and
     * starts PlantResultsActivity on the main thread.
     */
    fun showReminders(list: ArrayList<ReminderData>) {
        try {
            binding.rcViewReminders.layoutManager = LinearLayoutManager(applicationContext)

            binding.rcViewReminders.isNestedScrollingEnabled = false
            val adapter = RemindersListAdapter(applicationContext, list, RemindersListAdapter.RC_TYPE_NORMAL, currentSelectedDate,
                onClick = { item, _, actionId ->
                    if (actionId == 0) {
                        //  open scanData
                        MainScope().launch {
                            withContext(Dispatchers.IO) {
                                // The first scan row for scanTableId is sent as JSON in the "data"
                                // extra; with no scan id or no such row nothing opens.
                                val list: ArrayList<IScanData> = Vocabulary
                                    .appDb.plantScanDao()
                                    .getIScanDataByDate(item.scanTableId ?: return@withContext) as ArrayList<IScanData>

                                withContext(Dispatchers.Main) {

                                    if (list.isNotEmpty()) startActivity(
                                        Intent(
                                            applicationContext,
                                            PlantResultsActivity::class.java
                                        )
                                            .putExtra("data", Gson().toJson(list[0]))
                                    )
                                }
                            }
                        }

                    }

                })
            (binding.rcViewReminders.adapter as? RemindersListAdapter)?.clear()
            // The as? cast above yields null before any adapter is set, so the first call skips
            // clear.
            binding.rcViewReminders.adapter = adapter
        } catch (e: Exception) {
        }
    }


    /**
     * Maps the cycle name case-insensitively to days 31, weeks 5, months 2 and years 1, with 1 for
     * any other name.
     */
    fun getLimit2(type: String): Int {
        return when (type.lowercase()) {
            "days" -> 31
            "weeks" -> 5
            "months" -> 2
            "years" -> 1
            else -> 1
        }
    }

    fun test2() {

    }
}
