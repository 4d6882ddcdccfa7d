/*
 * Builds a screen for creating a care reminder tied to one saved scan, then schedules an alarm
 * broadcast to NotificationReceiver and stores the reminder in the local database. Listeners set
 * up in init write the chosen date and time into the shared calendar, and the two pickers write
 * the repeat number and unit into intervalNum and intervalCycle. The repeat switch and the done
 * handler fill in the shared reminderData. The done button checks the input, turns the picker
 * values into an interval with calculateInterval and hands off to scheduleNotification. That
 * method sets the alarm and then calls saveReminderToLocalDb, which closes the screen once the
 * insert finishes. onCreate runs the chip list, then init, then the notification permission
 * request, in that order.
 */
package com.ixnonor.plantidentify.ui.activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import android.widget.NumberPicker
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary.Companion.appDb
import com.ixnonor.plantidentify.app.Vocabulary.Companion.packageX
import com.ixnonor.plantidentify.databinding.ActivityAddReminderBinding
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.models.ReminderChip
import com.ixnonor.plantidentify.models.ReminderData
import com.ixnonor.plantidentify.repo.getPickerDays
import com.ixnonor.plantidentify.repo.getPickerDuration
import com.ixnonor.plantidentify.repo.getReminderTypes
import com.ixnonor.plantidentify.service.NotificationReceiver
import com.ixnonor.plantidentify.ui.adapters.IScanSearchAdapter2
import com.ixnonor.plantidentify.ui.adapters.ReminderChipAdapter
import com.ixnonor.plantidentify.ui.helpers.MyTextWatcher
import com.ixnonor.plantidentify.util.AlarmPermissionHandler
import com.ixnonor.plantidentify.util.TAlert
import com.ixnonor.plantidentify.util.addBottomMargin
import com.ixnonor.plantidentify.util.addTextChangeListenerX
import com.ixnonor.plantidentify.util.adjustLayoutAndScrollOnKeyboardVisibility
import com.ixnonor.plantidentify.util.getCurrentTimeFormatted
import com.ixnonor.plantidentify.util.getIdentifierSmallIcon
import com.ixnonor.plantidentify.util.getNoGardenItemFoundAddMoreMsg
import com.ixnonor.plantidentify.util.getSelectIdentifierObject
import com.ixnonor.plantidentify.util.hide
import com.ixnonor.plantidentify.util.isInPast
import com.ixnonor.plantidentify.util.loadFromFile
import com.ixnonor.plantidentify.util.onFocusChangedListenerX
import com.ixnonor.plantidentify.util.setupCursorAndHint
import com.ixnonor.plantidentify.util.show
import com.ixnonor.plantidentify.util.showAlertPopup
import com.ixnonor.plantidentify.util.showSoftKeyboard
import com.ixnonor.plantidentify.util.toDisplayData
import com.ixnonor.plantidentify.util.toFormattedDateString
import com.ixnonor.plantidentify.util.toFormattedDateTimeFullWithSeconds
import com.ixnonor.plantidentify.util.toFormattedTime
import com.ixnonor.plantidentify.util.toast
import java.util.Calendar
import java.util.Random
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Visibility of layoutSelectedItem is what marks that a scan has been chosen, and
 * currentSelectedScan is only assigned in updateSelectedScan, which also shows that layout, so
 * code reads the scan only after checking that visibility.
 */
class AddReminderActivity : AppCompatActivity() {
    lateinit var binding: ActivityAddReminderBinding
    lateinit var currentSelectedScan: IScanData
    /**
     * Single calendar shared by the date and time pickers, so picking the date and the time in
     * either order combines into one instant; if neither picker is used it keeps the moment the
     * activity was created.
     */
    var calendar: Calendar = Calendar.getInstance()
    /**
     * Tags passed to initPickerValue to choose between the number picker and the unit picker.
     */
    val SPINNER_DAYS = 0
    val SPINNER_CYCLE = 1
    /**
     * Upper bounds of the two NumberPickers: 1..30 for the count and 1..4 for the unit.
     */
    var maxDays = 30
    val maxDuration = 4
    val maxWeight = 500
    var intervalNum = 1
    var intervalCycle = "Days"
    /**
     * One instance is filled in step by step (repeat flag from the switch, the rest in the done
     * handler) and is then the object saved to the database.
     */
    var reminderData = ReminderData(0L, 0)
    var hasNotificationPermissionGranted = false
    /**
     * Plant names collected across loads; names already present are skipped, and the list is never
     * cleared between reloads.
     */
    val suggestions = arrayListOf<String>()
    var listAllScans = arrayListOf<IScanData>()
    var listReminderTypes = getReminderTypes()
    lateinit var autoCompleteAdapter: IScanSearchAdapter2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddReminderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showReminderTypes(listReminderTypes)
        init()
        getPermissions()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        AlarmPermissionHandler.handlePermissionResult(requestCode, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AlarmPermissionHandler.handlePermissionResult(requestCode, intArrayOf(resultCode), this)
    }

    /**
     * On API 33 and above POST_NOTIFICATIONS is a runtime permission, so it is requested through
     * the launcher; below that no request is needed and the flag is set straight away.
     */
    fun getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            hasNotificationPermissionGranted = true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionStatus: Int = checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Rebuilds the layout manager and the chip adapter on every call, which is how a change in
     * matchString gets reflected; any exception is swallowed, leaving the previous chips in place.
     */
    private fun showReminderTypes(list: ArrayList<ReminderChip>, matchString: String = "") {
        try {
            val manager = FlexboxLayoutManager(this.applicationContext)
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.FLEX_START
            binding.apply {
                rcViewReminderType.layoutManager = manager
                rcViewReminderType.isNestedScrollingEnabled = true
                val adapter =
                    ReminderChipAdapter(applicationContext, list, matchString) { item: ReminderChip,
                                                                                 position: Int,
                                                                                 isChecked: Int ->
                        if (item.type.lowercase() == "other") {
                            etReminderType.setText("")
                        } else {
                            etReminderType.setText(item.type)
                        }
                        etReminderType.requestFocus()
                    }
                rcViewReminderType.adapter = adapter
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Switches the object label and icon on the package value; any other package keeps the layout
     * defaults.
     */
    fun updateUI() {
        when (packageX) {
            "plant.identifier.app.gardening" -> {
                binding.apply {
                    tvTypeIdenifyObj.text = resources.getString(R.string.plant)
                    imgIdentifyType.setImageResource(R.drawable.ic_menu_garden)
                }
            }

            "mushroom.identifier.identification.wild" -> {
                binding.apply {
                    tvTypeIdenifyObj.text = resources.getString(R.string.mushroom)
                    imgIdentifyType.setImageResource(R.drawable.icon_mushroom_03)
                }
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires. On denial, the rationale dialog is shown if the
     * system still allows asking again, otherwise the settings dialog.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            hasNotificationPermissionGranted = isGranted

            if (!isGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                        showNotificationPermissionRationale()
                    } else {
                        showSettingDialog()
                    }

                }
            }
        }

    /**
     * Wires every listener on the screen; the scan list loads asynchronously, so the dropdown
     * adapter may be attached after this returns.
     */
    fun init() {
        updateUI()
        getGardenPlantsList()
        binding.layoutRepeat.hide()
        binding.layoutSelectedItem.hide()

        binding.clickBack.setOnClickListener {
            finish()
        }

                binding.etTimeSelect.hint = getCurrentTimeFormatted()
                binding.etDateSelect.hint = (Calendar.getInstance().timeInMillis).toFormattedDateString()

        // The dialog opens on the date already held in calendar, not on today, so reopening it
        // shows the earlier choice; minDate blocks days before today.
        binding.etDateSelect.setOnClickListener {
                    val currentDate = Calendar.getInstance()
                    val currentYear = calendar.get(Calendar.YEAR)
                    val currentMonth = calendar.get(Calendar.MONTH)
                    val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
                    val datePickerDialog = DatePickerDialog(
                        this,R.style.DialogPickerTheme,
                        { datePicker: DatePicker, year: Int, month: Int, day: Int ->
                            // When date is selected, save it to the calendar
                            calendar.set(Calendar.YEAR, year)
                            calendar.set(Calendar.MONTH, month)
                            calendar.set(Calendar.DAY_OF_MONTH, day)
                            binding.etDateSelect.setText(calendar.timeInMillis.toFormattedDateString())
                        },
                        currentYear,
                        currentMonth,
                        currentDay
                    )
                    datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
                    datePickerDialog.show()

        }

        // Unlike the date dialog, this one always opens at the current wall-clock time. The last
        // argument false asks for a 12-hour picker, and seconds are zeroed so the alarm lands on
        // the minute.
        binding.etTimeSelect.setOnClickListener {
            val currentTime = Calendar.getInstance()
            val hour = currentTime.get(Calendar.HOUR_OF_DAY)
            val minute = currentTime.get(Calendar.MINUTE)
            val timePickerDialog = TimePickerDialog(
                this,R.style.DialogPickerTheme,
                { view, hourOfDay, minuteOfHour ->
                    calendar.set(Calendar.MINUTE,minuteOfHour)
                    calendar.set(Calendar.HOUR_OF_DAY,hourOfDay)
                    calendar.set(Calendar.SECOND, 0)
                    binding.etTimeSelect.setText(calendar.timeInMillis.toFormattedTime())
                },
                hour,
                minute,
                false
            )
            timePickerDialog.setTitle("Select Time")
            timePickerDialog.show()
        }
        // Checks run in a fixed order: a scan must be selected, the combined date and time must
        // not be in the past, and the type must be non-empty. Only then is a notification id made
        // and reminderData filled in.
        binding.doneReminder.setOnClickListener {
            Log.e("asldadd", calendar.timeInMillis.toFormattedDateTimeFullWithSeconds())
            val name = binding.etPlantName.text.toString().trim()
            val remindertype = binding.etReminderType.text.toString().trim()
            val visibility = binding.layoutSelectedItem.visibility


            if (visibility == View.VISIBLE) {
                val selectedPlantName = currentSelectedScan.plantName
                if (calendar.isInPast()) {
                    val tAlertModal = TAlert(getString(R.string.invalid_date), getString(R.string.please_select_a_future_date_and_time),R.drawable.icon_calender_01)
                    showAlertPopup(tAlertModal, binding.root)
                    return@setOnClickListener
                }
                if (remindertype.isEmpty()) {
                    val tAlertModal = TAlert(getString(R.string.reminder_is_empty), getString(R.string.select_or_enter_reminder_type))
                    showAlertPopup(tAlertModal, binding.root)
                    binding.etReminderType.requestFocus()
                    return@setOnClickListener
                }
                // The same id is stored in reminderData and used as the PendingIntent request
                // code, so the saved row and the alarm can be matched.
                val notificationId = generateNotificationId()
                reminderData.apply {
                    this.intervalNum = this@AddReminderActivity.intervalNum
                    this.intervalCycle = this@AddReminderActivity.intervalCycle
                    this.scheduleDateTime = calendar.timeInMillis
                    this.plantName = selectedPlantName
                    this.reminderType = remindertype
                    this.notificationId = notificationId
                    this.visible = 1
                }
                if(binding.layoutSelectedItem.visibility == View.VISIBLE){
                    reminderData.apply {
                        // The scan's timestamp is what links the reminder back to its scan row.
                        this.scanTableId = currentSelectedScan.scanTimeStamp
                    }
                }
                Log.d("logght",Gson().toJson(reminderData))

                // Computed even when repeat is off; scheduleNotification uses it only when the
                // switch is checked.
                val calculatedInterval = calculateInterval(intervalNum, intervalCycle)
                Log.e("notificRe","calling scheduleNotification")
                scheduleNotification(notificationId, calculatedInterval,
                    reminderData.scheduleDateTime!!
                )

            } else {
                // Reached when no scan has been chosen; the first two strings from
                // getSelectIdentifierObject become the alert's title and message.
                val tAlertModal = TAlert(getSelectIdentifierObject()[0], getSelectIdentifierObject()[1])
                showAlertPopup(tAlertModal, binding.root)
            }

        }

        // Defaults are 3 for the count and 2 for the unit; initPickerValue also copies them into
        // intervalNum and intervalCycle, so the fields hold valid values before the user touches
        // either picker.
        initPickerValue(binding.scrollerNumber, 3, SPINNER_DAYS)
        initPickerValue(binding.scrollerDuration, 2, SPINNER_CYCLE)
        binding.etPlantName.setOnClickListener {
            binding.etPlantName.showDropDown()
        }
        binding.etPlantName.onFocusChangedListenerX {
            if (it) {
                binding.etPlantName.showDropDown()
            }
        }

        MainScope().launch {
            withContext(Dispatchers.Main) {
                // Position i indexes listAllScans directly, so the adapter's item order has to
                // match that list.
                binding.etPlantName.setOnItemClickListener { _, _, i, _ ->
                    try {
                        hideSoftKeyboard(this@AddReminderActivity)
                    } catch (_: Exception) {
                    }
                    updateSelectedScan(listAllScans[i])
                }
            }
        }

        // The repeat flag goes straight into reminderData; the bottom margin of the switch row is
        // 0 while the repeat layout is shown and 30 while it is hidden.
        binding.switchToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.layoutRepeat.show()
                reminderData.repeat = 1
                binding.layoutRepeatSwitch.addBottomMargin(0)
            } else {
                reminderData.repeat = 0
                binding.layoutRepeat.hide()
                binding.layoutRepeatSwitch.addBottomMargin(30)
            }
        }

        // Undoes a selection: the search field comes back, the selected card is hidden (so the
        // done button again asks for a scan), and the list is reloaded before the dropdown and
        // keyboard reopen.
        binding.clickRemove.setOnClickListener {
            binding.etPlantName.show()
            binding.layoutSelectedItem.hide()
            getGardenPlantsList()
            binding.etPlantName.showDropDown()
            binding.etPlantName.showSoftKeyboard()
        }

        // Text changes in the search field route to the remove handler, which reloads the scans
        // and reopens the dropdown.
        binding.etPlantName.addTextChangedListener(MyTextWatcher {
            binding.clickRemove.callOnClick()
        })
        binding.etPlantName.setupCursorAndHint {
            binding.etPlantName.showDropDown()
        }


        binding.etDateSelect.setupCursorAndHint()
        binding.etReminderType.setupCursorAndHint()
        binding.etTimeSelect.setupCursorAndHint()

        // Finds the chip whose type equals the typed text, ignoring case, and redraws the chips
        // with that match; text that matches nothing highlights "other". The redraw happens on the
        // last index, so with an empty type list nothing is redrawn. For example, if a chip's type
        // is "Water", typing "water" passes "water" as the match.
        binding.etReminderType.addTextChangeListenerX {
            Log.e("asidjhasl","[it]")
            var matchedString = "other"
            if(it.isNotEmpty()){
                listReminderTypes.forEachIndexed { index, reminderChip ->
                    if(reminderChip.type.lowercase() ==  it.lowercase()){
                        matchedString = listReminderTypes[index].type.lowercase()
                    }
                    if(index == listReminderTypes.size-1){
                        showReminderTypes(listReminderTypes,matchedString)
                    }
                }
            }else{
                Log.e("asidjhasl","empty here")
                showReminderTypes(listReminderTypes, "other")
            }
        }

        binding.mainScrollParent.adjustLayoutAndScrollOnKeyboardVisibility()

    }

    /**
     * Holds on to the scan for the done handler, fills the summary card and swaps the search field
     * for the card. A failure to build display data shows "Error" as the subtitle, and a failed
     * image load leaves the thumbnail unchanged.
     */
    fun updateSelectedScan(iScanData: IScanData) {
        currentSelectedScan = iScanData
        binding.tvTitle.text = iScanData.plantName
        try {
            binding.tvSubTitle.text = iScanData.toDisplayData().species
        } catch (e: Exception) {
            binding.tvSubTitle.text = "Error"
        }
        try {
            binding.imageThumb.loadFromFile(iScanData.imagePath)
        } catch (e: Exception) {
        }
        binding.etPlantName.setText("")
        binding.etPlantName.hide()
        binding.layoutSelectedItem.show()
    }

    /**
     * Blocking descendant focus keeps the picker's text field from taking input, so values change
     * only by scrolling; wrapSelectorWheel lets the count roll from 30 back to 1.
     */
    private fun initPickerValue(np: NumberPicker, defaultValue: Int, type: Int) {
        np.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        np.wrapSelectorWheel = true
        if (type == SPINNER_DAYS) {
            np.displayedValues = getPickerDays()
            np.minValue = 1
            np.maxValue = maxDays
            np.value = defaultValue
            intervalNum = defaultValue
        } else if (type == SPINNER_CYCLE) {
            np.displayedValues = getPickerDuration()
            np.minValue = 1
            np.maxValue = maxDuration
            np.value = defaultValue
            // The list is 0-based and the picker starts at 1, so the default of 2 takes index 1.
            intervalCycle = getPickerDuration()[defaultValue - 1]!!
        }

        MainScope().launch {
            withContext(Dispatchers.IO) {
                np.setOnValueChangedListener { _, _, newVal ->
                    MainScope().launch {
                        withContext(Dispatchers.Main) {
                            if (type == SPINNER_DAYS) {
                                intervalNum = newVal
                                Log.e("lkajflkj",newVal.toString())
                            } else if (type == SPINNER_CYCLE) {
                                try {
                                    // Same offset as the default: with minValue 1, newVal 4 reads
                                    // index 3. An out-of-range read leaves intervalCycle
                                    // unchanged.
                                    intervalCycle = getPickerDuration()[newVal - np.minValue]!!
                                } catch (_: Exception) {
                                }
                                Log.e("lkajflkj",newVal.toString())

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Measures the length of the repeat by adding the interval to the current calendar time and
     * subtracting the current epoch time. For 2 "Weeks" that is about 14 × 86,400,000 =
     * 1,209,600,000 ms. "Months" and "Years" follow calendar rules, so one month after 31 January
     * ends on the last day of February. Only these four exact unit strings are handled; any other
     * unit leaves the calendar unmoved and gives about zero.
     */
    private fun calculateInterval(number: Int, unit: String): Long {
        val calendar = Calendar.getInstance()
        when (unit) {
            "Days" -> {
                calendar.add(Calendar.DAY_OF_YEAR, number)
            }
            "Weeks" -> {
                calendar.add(Calendar.WEEK_OF_YEAR, number)
            }
            "Months" -> {
                calendar.add(Calendar.MONTH, number)
            }
            "Years" -> {
                calendar.add(Calendar.YEAR, number)
            }
        }

        return calendar.timeInMillis - System.currentTimeMillis()
    }

    /**
     * Sets the alarm and then saves the reminder; the save finishes the activity, so this is the
     * last step of the done flow.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    private fun scheduleNotification(notificationId: Int, repeateinterval: Long, timestampreal: Long){
        Log.e("notificRe", "Timestamp: " + timestampreal)
        reminderData.notificationId = notificationId

        val intent = Intent(this, NotificationReceiver::class.java)
        intent.putExtra("notificationId", notificationId)
        // The request code is the notification id, so each reminder gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT replaces the extras if that id is already in use.
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            notificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val notificationTimestamp = timestampreal
        val delay: Long = notificationTimestamp - System.currentTimeMillis()
        // A time already past is clamped to a delay of 0, so the alarm fires right away. For a
        // time 5,000 ms ahead, the trigger is the current time plus 5,000.
        val scheduledTime: Long = if (delay < 0) 0 else delay

        // When repeat is on, the first alarm fires at the chosen time and then every
        // repeateinterval milliseconds; otherwise it fires once.
        if (binding.switchToggle.isChecked) {
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + scheduledTime,
                repeateinterval,
                pendingIntent,
            )

        } else {
            alarmManager.set(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + scheduledTime,
                pendingIntent,
            )
        }

        Log.e("notificRe", "-> ${(System.currentTimeMillis() + scheduledTime)}")
        saveReminderToLocalDb(reminderData)
    }

    /**
     * toInt keeps only the low 32 bits of the millisecond clock. A random offset of 0..999 is
     * added, and abs turns the sign positive so the id can serve as a request code.
     */
    private fun generateNotificationId(): Int {
        // Current time plus a small random offset
        val currentTime = System.currentTimeMillis().toInt()
        val randomValue = Random().nextInt(1000)

        return abs(currentTime + randomValue)
    }


    /**
     * Inserts on the IO dispatcher and returns to the main thread for the toast and finish, so the
     * screen closes only after the insert has finished.
     */
    fun saveReminderToLocalDb(reminderData: ReminderData) {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                val dao = appDb.reminderDataDao()
                dao.insertReminderData(reminderData)
                withContext(Dispatchers.Main) {
                    this@AddReminderActivity.toast("Reminder Scheduled Successfully")
                    finish()
                }
            }
        }
    }

    /**
     * Fills the field with the given text, moves both the cursor and the dropdown highlight to the
     * same position, and then accepts the highlighted suggestion.
     */
    fun AutoCompleteTextView.selectItem(text: String, position: Int = 0) {
        this.setText(text)
        this.setSelection(position)
        this.setListSelection(position)
        this.performCompletion() // Complete the text from the selected dropdown item
        this.requestFocus()
    }


    /**
     * Reads every saved scan on the IO dispatcher and then, on the main thread, replaces the
     * dropdown adapter with the new list. An empty result shows an alert whose action opens the
     * camera screen; post waits until the root view is ready to host the popup.
     */
    fun getGardenPlantsList() {
        Log.e("aslkjd", "getGardenPlantsList CALLED")
        MainScope().launch {
            withContext(Dispatchers.IO) {
                listAllScans = appDb.plantScanDao().iScanDataAll as ArrayList<IScanData>
                withContext(Dispatchers.Main) {
                    if (listAllScans.isNotEmpty()) {
                        Log.e("aslkjd", "list isNotEmpty")

                        listAllScans.forEach {
                            if (!suggestions.contains(it.plantName)) {
                                suggestions.add(it.plantName)
                            }
                        }
                        autoCompleteAdapter = IScanSearchAdapter2(applicationContext,R.id.tvTitle,listAllScans)
                        binding.etPlantName.setAdapter(autoCompleteAdapter)
                    } else {
                        Log.e("aslkjd", "came here and called 699")
                        binding.root.post {
                            val tAlertModal = TAlert(
                                getString(R.string.your_garden_is_empty),
                                getNoGardenItemFoundAddMoreMsg(),
                                getIdentifierSmallIcon(),
                                true,
                                getString(R.string.scan_and_add_now)
                            )
                            showAlertPopup(tAlertModal,binding.root){
                                startActivity(Intent(applicationContext,CameraActivity2::class.java))
                            }
                        }

                    }

                }
            }
        }
    }

    /**
     * Hides the keyboard only if the input method is taking text. With no focused view the
     * non-null assertion throws, and the catch turns that into a no-op.
     */
    fun hideSoftKeyboard(activity: Activity) {
        try {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (imm.isAcceptingText) { // verify if the soft keyboard is open
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Opens this app's system settings page. Any way the dialog closes, including after a button
     * press, goes through the dismiss listener and finishes the activity, so the user comes back
     * to a fresh screen.
     */
    private fun showSettingDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Notification Permission")
        builder.setMessage("Notification permission is required. Please allow notification permission from settings.")
        builder.setPositiveButton("Settings") { _, _ ->
            val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.parse("package:$packageName"))
            startActivity(intent)

        }
        builder.setNegativeButton("Cancel") { _, _ ->
            finish()
        }
        val dialog = builder.create()
        dialog.show()
        dialog.setOnDismissListener {
            finish()
        }
    }

    /**
     * Ok asks for the permission again through the same launcher, while Cancel does nothing extra.
     * Dismissal, which follows either button, finishes the activity.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun showNotificationPermissionRationale() {

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Alert")
        builder.setMessage("Notification permission is required to show notifications")
        builder.setPositiveButton("Ok") { _, _ ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        builder.setNegativeButton("Cancel", null)
        val dialog = builder.create()
        dialog.show()
        dialog.setOnDismissListener {
            finish()
        }
    }


}
