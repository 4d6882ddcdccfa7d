package com.ixnonor.plantidentify.util

import android.text.format.DateFormat
import android.util.Log
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.models.ReminderData
import com.ixnonor.plantidentify.ui.activities.MyCalenderActivity2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.apache.commons.lang3.time.DateUtils

fun Long.toCalendar(): Calendar = Calendar.getInstance().apply {
    timeInMillis = this@toCalendar
}

/**
 * Truncates to local midnight in the device's default zone; a timestamp at 15:42 maps to 00:00 of
 * the same local day.
 */
fun Long.removeTimeComponent(): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

fun Date.removeTimeAndGetTimestamp(): Long {
    val cal = Calendar.getInstance().apply {
        time = this@removeTimeAndGetTimestamp
    }

    cal.apply {
        set(Calendar.HOUR_OF_DAY, 0) // Reset to midnight
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    return cal.timeInMillis
}

fun Calendar.getDayTimestamps(): Pair<Long, Long> {
    // Start of the day (midnight)
    val startOfDay = (this.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0)  // Set hour to 0
        set(Calendar.MINUTE, 0)       // Set minutes to 0
        set(Calendar.SECOND, 0)       // Set seconds to 0
        set(Calendar.MILLISECOND, 0)  // Set milliseconds to 0
    }.timeInMillis

    // Start of the next day (midnight)
    val endOfDay = (this.clone() as Calendar).apply {
        // The day is added before the fields are reset, so month and year roll over. The pair is
        // half-open [start, next midnight) and spans 23 or 25 hours on days with a daylight-saving
        // change.
        add(Calendar.DAY_OF_MONTH, 1)  // Move to the next day
        set(Calendar.HOUR_OF_DAY, 0)   // Set hour to 0 for the next day
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    return Pair(startOfDay, endOfDay)
}


fun findRepeatedDates(calendarList: List<Calendar>): Map<String, Int> {
    val dateCounts = mutableMapOf<String, Int>()

    for (calendar in calendarList) {
        // MONTH is zero-based, hence the +1. Parts are not zero-padded, so the fifth of March
        // gives a key ending "-3-5", which differs from the "yyyy-MM-dd" text that convertToDate
        // expects.
        val dateString = "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${calendar.get(Calendar.DAY_OF_MONTH)}"
        if (dateCounts.containsKey(dateString)) {
            dateCounts[dateString] = dateCounts[dateString]!! + 1
        } else {
            dateCounts[dateString] = 1
        }
    }

    return dateCounts
}

fun convertToDate(dateString: String): Calendar {
    // Format the date
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val calendar = Calendar.getInstance()
    // Text not in yyyy-MM-dd throws ParseException, and the time is set to local midnight.
    calendar.time = dateFormat.parse(dateString) // Parse the input dateString as a Date
    return calendar
}


fun calculateRepeatedDates(
    repeatNumber: Int,
    repeatCycle: String,
    scheduledTimestamp: Long,
    limit: Int
): ArrayList<Calendar> {
    val repeatedDates = ArrayList<Calendar>()
    val calendar = Calendar.getInstance()

    // Set initial calendar to the scheduled timestamp
    calendar.timeInMillis = scheduledTimestamp
    // The calendar is mutated in the loop, so each entry must be a clone or every element would
    // share the last value.
    repeatedDates.add(calendar.clone() as Calendar)

    // Loop to generate repeated dates up to the Limit
    for (i in 1 until limit) {
        // Each date is counted from the start, so a start on the 31st is not held at a shorter
        // month's last day ever after. The cycle is matched case-insensitively. Any other value
        // leaves the start unchanged, so every later entry repeats it.
        calendar.timeInMillis = scheduledTimestamp
        when (repeatCycle.lowercase()) {
            "days" -> calendar.add(Calendar.DAY_OF_YEAR, repeatNumber * i)
            "weeks" -> calendar.add(Calendar.WEEK_OF_YEAR, repeatNumber * i)
            "months" -> calendar.add(Calendar.MONTH, repeatNumber * i)
            "years" -> calendar.add(Calendar.YEAR, repeatNumber * i)
        }
        repeatedDates.add(calendar.clone() as Calendar)
    }

    return repeatedDates
}

fun calculateRepeatedTimestamps(
    repeatNumber: Int,
    repeatCycle: String,
    scheduledTimestamp: Long,
    limit: Int
): ArrayList<Long> {
    val repeatedDates = ArrayList<Long>()
    val calendar = Calendar.getInstance()

    // Set initial calendar to the scheduled timestamp
    calendar.timeInMillis = scheduledTimestamp
    // The start is always the first element, even when limit is 0 or less.
    repeatedDates.add(scheduledTimestamp)

    // Loop to generate repeated dates up to the limit
    for (i in 1 until limit) {
        when (repeatCycle.lowercase()) {
            "days" -> calendar.add(Calendar.DAY_OF_YEAR, repeatNumber)
            "weeks" -> calendar.add(Calendar.WEEK_OF_YEAR, repeatNumber)
            "months" -> calendar.add(Calendar.MONTH, repeatNumber)
            "years" -> calendar.add(Calendar.YEAR, repeatNumber)
        }
        repeatedDates.add(calendar.timeInMillis)
    }

    return repeatedDates
}

fun formatReminderDescription(repeatNum: Int, repeatCycle: String, timestamp: Long): String {
    // Convert the timestamp to a Calendar object for day extraction
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timestamp

    // Extract the day of the month
    val dateFormat = SimpleDateFormat("dd", Locale.getDefault())
    val dayOfMonth = dateFormat.format(Date(timestamp)) // Extracts '30' from timestamp

    // Extract time from the timestamp
    val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
    val time = timeFormat.format(Date(timestamp)) // Extracts '02:54 PM' from timestamp

    // Determine the repeat description based on the repeatCycle
    val periodText = when (repeatCycle) {
        "Days" -> "every day"
        "Weeks" -> "every week"
        "Months" -> "every month"
        "Years" -> "every year"
        else -> ""
    }

    // Determine the ordinal suffix (st, nd, rd, th)
    val suffix = when (dayOfMonth.toInt()) {
        1, 21, 31 -> "st"
        2, 22 -> "nd"
        3, 23 -> "rd"
        else -> "th"
    }

    // Construct the final string
    return "On the $dayOfMonth$suffix of $periodText at $time"
}

fun Long.toRelativeTime3(): String {
    // Zero is treated as unset and yields an empty string.
    if (this == 0L) return ""

    val now = System.currentTimeMillis()

    val diff = this - now

    return when {
        // Handle past dates
        diff < 0 -> {
            val date = Date(this)
            val formatter = SimpleDateFormat("MMM dd HH:mm", Locale.getDefault())
            formatter.format(date)
        }
        // Handle dates within next hour
        diff < 60 * 60 * 1000 -> { // 1 hour
            // Integer division truncates: 59 min 59 s gives "in 59 mins", and under one minute
            // gives "in 0 mins".
            val minutes = diff / (60 * 1000)
            "in $minutes mins"
        }
        // Handle dates within next 24 hours
        diff < 24 * 60 * 60 * 1000 -> { // 24 hours
            val hours = diff / (60 * 60 * 1000)
            "in $hours hrs"
        }
        // Handle tomorrow
        diff < 48 * 60 * 60 * 1000 -> { // 48 hours
            "tomorrow"
        }
        // Handle dates within next week
        diff < 7 * 24 * 60 * 60 * 1000 -> { // 7 days
            "next week"
        }
        // Handle dates within next year
        else -> {
            val date = Date(this)
            val calendar = Calendar.getInstance().apply { time = date }
            val currentCal = Calendar.getInstance()

            // Only the next calendar year reads "next year". Later years, and later dates in this
            // year, show month and day without the year.
            if (calendar.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR) + 1) {
                "next year"
            } else {
                val formatter = SimpleDateFormat("MMM dd", Locale.getDefault())
                formatter.format(date)
            }
        }
    }
}

fun ReminderData.generatePairDates(maxTimestamp: Long): ArrayList<MyCalenderActivity2.PairDate> {

    val dates = ArrayList<MyCalenderActivity2.PairDate>() // List to hold generated dates
    val calendar = Calendar.getInstance() // Initialize a Calendar instance
    // A null scheduleDateTime throws here. The first generated date is the start itself, so a
    // start later than maxTimestamp gives an empty list.
    calendar.timeInMillis = this.scheduleDateTime!! // Set initial scheduled timestamp

    // Loop to generate dates until reaching the maximum timestamp
    while (calendar.timeInMillis <= maxTimestamp) {
        // Add the current date to the list
        dates.add(MyCalenderActivity2.PairDate(calendar.getTimeInMillis(), this.scheduleDateTime!! , this.id))

        // Calculate the next date based on the repeat interval and cycle, counted from the start
        // so that a start on the 31st is not held at a shorter month's last day ever after
        calendar.timeInMillis = this.scheduleDateTime!!
        when (this.intervalCycle) {
            "Days" -> calendar.add(
                Calendar.DAY_OF_YEAR,
                this.intervalNum!! * dates.size
            ) // Add days to the calendar
            "Weeks" -> calendar.add(
                Calendar.WEEK_OF_YEAR,
                this.intervalNum!! * dates.size
            ) // Add weeks to the calendar
            "Months" -> calendar.add(
                Calendar.MONTH,
                this.intervalNum!! * dates.size
            ) // Add months to the calendar
            "Years" -> calendar.add(
                Calendar.YEAR,
                this.intervalNum!! * dates.size
            ) // Add years to the calendar
            else -> throw IllegalArgumentException("Invalid repeatCycle: ${this.intervalCycle}") // Handle invalid input
        }
    }

    return dates
}

/**
 * Adds exactly one interval to the receiver. A null intervalNum or intervalCycle throws, as does
 * an unknown cycle. The match is case-insensitive.
 */
fun Long.calculateUpcomingTimestamp(reminderData: ReminderData): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this // Set initial timestamp

    val repeatNum = reminderData.intervalNum!!
    val repeatCycle = reminderData.intervalCycle!!

    // Add based on repeatCycle
    when (repeatCycle.lowercase()) {
        "days" -> calendar.add(Calendar.DAY_OF_YEAR, repeatNum)
        "weeks" -> calendar.add(Calendar.WEEK_OF_YEAR, repeatNum)
        "months" -> calendar.add(Calendar.MONTH, repeatNum)
        "years" -> calendar.add(Calendar.YEAR, repeatNum)
        else -> throw IllegalArgumentException("Invalid intervalCycle")
    }

    return calendar.timeInMillis
}

fun Calendar.isInPast(): Boolean {
    // Compares against the current instant at the moment of the call.
    return this.before(Calendar.getInstance())
}

fun Long.toRelativeTime(): String {
    if (this == 0L) return ""

    val now = System.currentTimeMillis()

    val diff = this - now

    return when {
        // Handle past dates
        diff < 0 -> {
            val date = Date(this)
            val formatter = SimpleDateFormat("MMM dd hh:mm a", Locale.getDefault())
            formatter.format(date)
        }
        // Handle dates within next 24 hours (special cases for today and tomorrow)
        diff < 24 * 60 * 60 * 1000 -> { // 24 hours
            // Within 24 hours the input falls on today's or tomorrow's calendar date in the
            // default zone.
            val inputCalendar = Calendar.getInstance().apply {
                timeInMillis = this@toRelativeTime
            }
            val todayCalendar = Calendar.getInstance()
            val tomorrowCalendar = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
            }

            when {
                isSameDay(inputCalendar, todayCalendar) -> "today"
                isSameDay(inputCalendar, tomorrowCalendar) -> "tomorrow"
                else -> "in ${diff / (24 * 60 * 60 * 1000)} days"
            }
        }
        // Handle dates within next week
        diff < 7 * 24 * 60 * 60 * 1000 -> { // 7 days
            "in 1 week"
        }
        // Handle dates within next two weeks
        diff < 14 * 24 * 60 * 60 * 1000 -> { // 14 days
            "in 2 weeks"
        }
        // Handle dates within next month
        diff < 31 * 24 * 60 * 60 * 1000L -> { // 31 days
            "in 1 month"
        }
        // Handle dates within next two months
        diff < 62 * 24 * 60 * 60 * 1000L -> { // 62 days (2 months)
            val date = Date(this)
            val calendar = Calendar.getInstance().apply { time = date }
            val currentCal = Calendar.getInstance()

            // The year term lets the count cross a year boundary: December to February is 12 + 1 -
            // 11 = 2, which falls to the plain date.
            val monthsDiff = (calendar.get(Calendar.YEAR) - currentCal.get(Calendar.YEAR)) * 12 +
                    calendar.get(Calendar.MONTH) - currentCal.get(Calendar.MONTH)

            when {
                monthsDiff == 1 -> "in $monthsDiff month"
                else -> SimpleDateFormat("MMM dd", Locale.getDefault()).format(date)
            }
        }
        // Handle dates within current or next year
        diff < 365 * 24 * 60 * 60 * 1000L -> { // 365 days
            val date = Date(this)
            val calendar = Calendar.getInstance().apply { time = date }
            val currentCal = Calendar.getInstance()

            val monthsDiff = (calendar.get(Calendar.YEAR) - currentCal.get(Calendar.YEAR)) * 12 +
                    calendar.get(Calendar.MONTH) - currentCal.get(Calendar.MONTH)

            when {
                // Within 365 days, a value of 12 means the same month one year ahead.
                monthsDiff == 12 -> "next year"
                monthsDiff > 12 -> "in ${monthsDiff / 12} years"
                else -> SimpleDateFormat("MMM dd", Locale.getDefault()).format(date)
            }
        }
        // Handle dates beyond current/next year
        else -> {
            val date = Date(this)
            SimpleDateFormat("MMM dd", Locale.getDefault()).format(date)
        }
    }
}

fun Long.toRelativeTime4(): String {
    if (this == 0L) return ""

    val now = System.currentTimeMillis()
    val diff = this - now

    return when {
        // Handle past dates
        diff < 0 -> {
            val date = Date(this)
            val formatter = SimpleDateFormat("MMM dd HH:mm", Locale.getDefault())
            formatter.format(date)
        }

        // Handle dates within next 24 hours (special cases for today and tomorrow)
        diff < 24 * 60 * 60 * 1000 -> {
            val inputCalendar = Calendar.getInstance().apply {
                timeInMillis = this@toRelativeTime4
            }
            val todayCalendar = Calendar.getInstance()
            val tomorrowCalendar = Calendar.getInstance().apply {
                add(Calendar.DAY_OF_YEAR, 1)
            }

            when {
                isSameDay(inputCalendar, todayCalendar) -> "today"
                isSameDay(inputCalendar, tomorrowCalendar) -> "tomorrow"
                else -> "in ${diff / (24 * 60 * 60 * 1000)} days"
            }
        }

        // Handle dates within next week
        diff < 7 * 24 * 60 * 60 * 1000 -> "in 1 week"

        // Handle dates within next two weeks
        diff < 14 * 24 * 60 * 60 * 1000 -> "in 2 weeks"

        // Handle dates within next month
        diff < 31 * 24 * 60 * 60 * 1000L -> "in 1 month"

        // Handle dates within next two months with better month formatting
        diff < 62 * 24 * 60 * 60 * 1000L -> {
            val date = Date(this)
            val calendar = Calendar.getInstance().apply { time = date }
            val currentCal = Calendar.getInstance()

            // Between 31 and 62 days the month count is usually 1 or 2, counted by calendar month,
            // not by elapsed days.
            val monthsDiff = (calendar.get(Calendar.YEAR) - currentCal.get(Calendar.YEAR)) * 12 +
                    calendar.get(Calendar.MONTH) - currentCal.get(Calendar.MONTH)

            when {
                monthsDiff == 1 -> "in $monthsDiff month"  // month(singular)
                monthsDiff == 2 -> "in $monthsDiff months" // months(plural)
                monthsDiff in 3..11 -> "in $monthsDiff months" // months(plural)
                monthsDiff >= 12 -> "this year"
                else -> SimpleDateFormat("MMM dd", Locale.getDefault()).format(date)
            }
        }

        // Handle later dates
        else -> {
            val date = Date(this)
            SimpleDateFormat("MMM dd", Locale.getDefault()).format(date)
        }
    }
}

fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
    // Fields are read in each calendar's own zone, so two calendars with different zones can
    // disagree for the same instant.
    return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
            cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
            cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
}

fun Long.toRelativeTime2(): String {
    if (this == 0L) return ""

    val now = System.currentTimeMillis()

    val diff = this - now

    return when {
        // Handle past dates
        diff < 0 -> {
            "just now"
        }
        // Handle dates within next hour
        diff < 60 * 60 * 1000 -> { // 1 hour
            val minutes = diff / (60 * 1000)
            "in $minutes mins"
        }
        // Handle dates within next 24 hours
        diff < 24 * 60 * 60 * 1000 -> { // 24 hours
            val hours = diff / (60 * 60 * 1000)
            "in $hours hrs"
        }
        // Handle tomorrow
        diff < 48 * 60 * 60 * 1000 -> { // 48 hours
            "tomorrow"
        }
        // Handle dates within next week
        diff < 7 * 24 * 60 * 60 * 1000 -> { // 7 days
            "next week"
        }
        // Handle dates within next year
        else -> {
            val date = Date(this)
            val calendar = Calendar.getInstance().apply { time = date }
            val currentCal = Calendar.getInstance()

            if (calendar.get(Calendar.YEAR) == currentCal.get(Calendar.YEAR) + 1) {
                "next year"
            } else {
                // hh is 12-hour with no am/pm marker, so morning and evening look alike.
                val formatter = SimpleDateFormat("MMM dd hh:mm", Locale.getDefault())
                formatter.format(date)
            }
        }
    }
}


fun Long.toFormattedTimeOnly(): String {
    val formatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
    return formatter.format(Calendar.getInstance().apply { timeInMillis = this@toFormattedTimeOnly }.time)
}

fun Long.toFormattedDateTimeWithoutYear(): String {
    val formatter = SimpleDateFormat("E, dd MMM | hh:mm a", Locale.getDefault())
    return formatter.format(Calendar.getInstance().apply { timeInMillis = this@toFormattedDateTimeWithoutYear }.time)
}


fun Long.toFormattedDateTimeFull(): String {
    val formatter = SimpleDateFormat("E, dd MMM yyyy | hh:mm a", Locale.getDefault())
    return formatter.format(Calendar.getInstance().apply { timeInMillis = this@toFormattedDateTimeFull }.time)
}

fun Long.toFormattedDateTimeFullWithSeconds(): String {
    val formatter = SimpleDateFormat("E, dd MMM yyyy | hh:mm:ss a", Locale.getDefault())
    return formatter.format(Calendar.getInstance().apply { timeInMillis = this@toFormattedDateTimeFullWithSeconds }.time)
}

fun Long.toFormattedDateTimeFull24(): String {
    val formatter = SimpleDateFormat("E, dd MMM yyyy | HH:mm", Locale.getDefault())
    return formatter.format(Calendar.getInstance().apply { timeInMillis = this@toFormattedDateTimeFull24 }.time)
}

fun Long.toFormattedDateString(): String {
    val formatter = SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault())
    return formatter.format(Calendar.getInstance().apply { timeInMillis = this@toFormattedDateString }.time)
}

fun Long.toFormattedTime(): String {
    val formatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
    return formatter.format(Calendar.getInstance().apply { timeInMillis = this@toFormattedTime }.time)
}

fun Date.formatDateWithWeek(): String {
    val dateFormat = SimpleDateFormat("d MMMM yyyy, EEEE", Locale.getDefault())
    return dateFormat.format(this)
}

fun formatTimestamp(timestamp: Long): String {
    val dateFormat = SimpleDateFormat("dd MMM yyyy hh:mm:ss a", Locale.getDefault())
    val formattedDate = dateFormat.format(Calendar.getInstance().apply { timeInMillis = timestamp }.time)
    return formattedDate
}

fun updateTimeWithSameDate(timestampOld: Long, timeStampNew: Long): Long {
    // Initialize the calendar for the old timestamp
    val oldCalendar = Calendar.getInstance().apply { timeInMillis = timestampOld }

    // Initialize another calendar for the new timestamp
    val newTimeCalendar = Calendar.getInstance().apply { timeInMillis = timeStampNew }

    // Update the old timestamp with new time
    oldCalendar.set(Calendar.HOUR_OF_DAY, newTimeCalendar.get(Calendar.HOUR_OF_DAY))
    oldCalendar.set(Calendar.MINUTE, newTimeCalendar.get(Calendar.MINUTE))
    oldCalendar.set(Calendar.SECOND, newTimeCalendar.get(Calendar.SECOND))

    // Milliseconds and the date come from timestampOld. For example, old 09:15:30.250 and new
    // 18:40:05 give 18:40:05.250 on the old date.
    return oldCalendar.timeInMillis
}

fun updateDateWithSameTime(timeStampOld: Long, timeStampNew: Long): Long {

    // Create Date objects from timestamps
    val oldDate = Date(timeStampOld)
    val newDate = Date(timeStampNew)

    // Create Calendar instances for manipulation
    val calendar = Calendar.getInstance()

    // Set oldDate's time to extract hours, minutes, and seconds
    calendar.time = oldDate
    val hours = calendar.get(Calendar.HOUR_OF_DAY)
    val minutes = calendar.get(Calendar.MINUTE)
    val seconds = calendar.get(Calendar.SECOND)

    // Set newDate's date and update its time with oldDate's time
    calendar.time = newDate // This sets the newDate's date
    calendar.set(Calendar.HOUR_OF_DAY, hours)
    calendar.set(Calendar.MINUTE, minutes)
    calendar.set(Calendar.SECOND, seconds)

    // Update the newDate to include the original time
    val updatedNewDate = calendar.time

    return updatedNewDate.time
}

fun combineTimeWithDate(timestamp1: Long, timestamp2: Long): Long {

    // Create Date objects from the two timestamps
    val date1 = Date(timestamp1) // First timestamp

    val date2 = Date(timestamp2) // Second timestamp

    // Extract the time portion of the first date
    val dateFormatTime = SimpleDateFormat("HH:mm") // Use 24-hour format
    val timeString = dateFormatTime.format(date1) // Get time in "HH:mm" format

    // Combine the date of the second timestamp with the time of the first
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    val dateString = dateFormat.format(date2) // Get date in "yyyy-MM-dd" format
    val combinedDateTimeString = "$dateString $timeString" // Combine date and time

    // Convert the combined date and time back to a timestamp
    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm") // Use 24-hour format
    // The strings are built just above in the same patterns, so this parse gets matching input.
    val combinedDate = dateTimeFormat.parse(combinedDateTimeString) // Parse to Date object

    return combinedDate.time
}


@Throws(ParseException::class)
fun ReminderData.addTimeToTimestamp(timeString: String): Long {
    val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    //here timestamp must be of date only,
    // but if any time-stamp other than date then we consider date
    // part only
    val dateDate = if (scheduleDateTime == 0L) {
        val calendar = Calendar.getInstance()
        Date(calendar.timeInMillis)
    } else {
        Date(scheduleDateTime!!)
    }
    val dateString = dateFormatter.format(dateDate)

    // Parse the time string (hh:mm a) into a Calendar instance
    val timeFormatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
    val timeCalendar = Calendar.getInstance().apply {
        // timeString must match "hh:mm a" in the default locale, or this throws ParseException.
        // Only hour and minute are used; the parsed date part is ignored.
        time = timeFormatter.parse(timeString)
    }

    val dateCalendar = dateFormatter.parse(dateString)

    // Convert time from the Calendar to milliseconds and add to date's milliseconds
    if (dateCalendar != null) {
        // For "02:30 PM", HOUR_OF_DAY is 14, so this adds 14 * 3,600,000 + 30 * 60,000 =
        // 52,200,000 ms to local midnight. The 1L makes the sum a Long before it meets Date.time.
        return dateCalendar.time +
                timeCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 * 1L +
                timeCalendar.get(Calendar.MINUTE) * 60 * 1000
    }

    // Used only when the date parse gave null: this returns the offset from midnight alone, with
    // no date part.
    return (
            timeCalendar.get(Calendar.HOUR_OF_DAY) * 60 * 60 * 1000 * 1L +
                    timeCalendar.get(Calendar.MINUTE) * 60 * 1000
            )

}


/**
 * Text not in yyyy-MM-dd throws ParseException, and a null parse result maps to 0L.
 */
@Throws(ParseException::class)
fun convertDateStringToTimestamp(dateString: String): Long {
    // Create a SimpleDateFormat instance to parse the date
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    // Convert the date string to a date object
    val date = dateFormat.parse(dateString)

    // Return the timestamp (time in milliseconds)
    return date?.time ?: 0L
}



/**
 * Locale.ENGLISH does not change the instant; this returns the current time in milliseconds.
 */
fun getTodayTimeStamp(): Long {
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    val currentDate = Date()

    calendar.time = currentDate

    return calendar.time.time
}

/**
 * Returns the present time as hh:mm a, for example "09:05 AM".
 */
fun getCurrentTimeFormatted(): String {
    val calendar: Calendar = Calendar.getInstance()

    val date = calendar.time
    val formatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
    return formatter.format(date)
}

fun Long.removeSecondsFromTimestamp(): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this

    // Remove seconds
    calendar.set(Calendar.SECOND, 0)

    return calendar.timeInMillis
}

fun areTimestampsOnSameDay(timestamp1: Long, timestamp2: Long): Boolean {
    val calendar1 = Calendar.getInstance().apply { timeInMillis = timestamp1 }
    val calendar2 = Calendar.getInstance().apply { timeInMillis = timestamp2 }

    // Both calendars use the default zone, so the answer depends on the device zone.
    return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
            calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
}


fun getToday(): String {
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    val currentDate = Date()

    calendar.time = currentDate
    return DateFormat.format("yyyy-MM-dd", calendar).toString()
}

fun Date.toDateYmd(): String {
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.time = this

    return DateFormat.format("yyyy-MM-dd", calendar).toString()
}


fun Date.toDateDmy(): String {
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.time = this

    return DateFormat.format("dd/MM/yyyy", calendar).toString()
}

//for iso format and Time appended with date
fun Date.toDateTimeString(): String {
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.time = this

    return DateFormat.format("yyyy-MM-ddTHH:mm:ss", calendar).toString()
}

//Time (12-hour clock) appended with date
fun Date.toDateTimeStringAmpm(): String {
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.time = this

    return DateFormat.format("yyyy-MM-dd hh:mm:ss a", calendar).toString()
}

fun Date.toSimplifiedView(): String {
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.time = this

    return DateFormat.format("dd MMM yyyy", calendar).toString()
}

fun Date.toSimplifiedTime(): String {
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.time = this

    return DateFormat.format("HH:mm", calendar).toString()
}

fun timeStampToScanDate(timeStamp: Long): String {
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.timeInMillis = timeStamp

    Log.e("dslhfs", "scan date ${calendar.time}")
    Log.e("dslhfs", "today-> ${Date()}")

    // Both dates are compared in the default zone. The text comes from Vocabulary.resourcesX, so
    // it follows the app's resources.
    if (DateUtils.isSameDay(calendar.time,Date())){
        return Vocabulary.resourcesX.getString(R.string.scanned_today)
    }



    val date= DateFormat.format("dd MMM yyyy", calendar).toString()

    return Vocabulary.resourcesX.getString(R.string.scanned_on) + " " +  date

}

fun timeStampToDate(timeStamp: Long): String {
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.timeInMillis = timeStamp

    return DateFormat.format("dd MMM yyyy hh:mm a", calendar).toString()
}

fun getDate(time: Long): String {
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.timeInMillis = time

    return DateFormat.format("dd MMM yyyy hh:mm a", calendar).toString()
}

fun Date.toSimplifiedDateTime(): String {
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.time = this

    return DateFormat.format("dd MMM yyyy hh:mm a", calendar).toString()
}

fun Date.toSimplifiedDateMonth(): String {
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    calendar.time = this

    return DateFormat.format("MMMM yyyy", calendar).toString()
}

fun timeStampToDateObject(time: Long): Date {
    val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    // The input is in seconds: 90 becomes 90,000 ms.
    calendar.timeInMillis = time * 1000

    return calendar.time
}

fun Date.removeTime(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}

fun Date.toEndDate(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // The result is 23:59:59.000, so the final 999 ms of the day lie after it.
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}


fun String.convertToDisplayDateRemark(): String {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
    return try {
        // SimpleDateFormat.parse reads from the start and ignores trailing text, so fractional
        // seconds or a zone suffix still parse. Text that does not match returns "<No Date>".
        val date = dateFormat.parse(this)
        date.toSimplifiedDateTime()
    } catch (e: ParseException) {
        e.printStackTrace()
        "<No Date>"
    }
}

fun String.convertToDisplayDate(): String {
    // Define the input format
    // The trailing Z marks UTC, so the text is read in UTC rather than the device's zone.
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    return try {
        val date = dateFormat.parse(this)
        date.toSimplifiedDateTime()
    } catch (e: ParseException) {
        e.printStackTrace()
        "<No Date>"
    }
}


fun String.convertToDisplayDateView(): String {
    // Define the input format
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    return try {
        val date = dateFormat.parse(this)
        date.toSimplifiedView()
    } catch (e: ParseException) {
        e.printStackTrace()
        "<No Date>"
    }
}


fun String.convertDateCustom(fromPattern: String, toPattern: String): String {
    val dateFormat = SimpleDateFormat(fromPattern)
    return try {
        val date = dateFormat.parse(this)
        val calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.time = date

        // This return leaves the function directly, and a parse failure yields "".
        return DateFormat.format(toPattern, calendar).toString()
    } catch (e: ParseException) {
        e.printStackTrace()
        ""
    }
}


fun String.convertDateToDayAndMonth(): String {
    // Define the input format
    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
    return try {
        val date = dateFormat.parse(this)
        date.toSimplifiedDateMonth()
    } catch (e: ParseException) {
        e.printStackTrace()
        "<No Date>"
    }
}

fun getFormattedMonthYear(timestamp: Long): String {
    val date1 = Date()
    date1.time = timestamp
    // Locale.ENGLISH keeps month names in English whatever the device language.
    val format = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)

    return format.format(date1)
}
