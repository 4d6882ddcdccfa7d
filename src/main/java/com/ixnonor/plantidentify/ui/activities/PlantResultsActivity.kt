/*
 * Shows the result of one saved scan and the reminders tied to it. onCreate reads the scan from
 * the "data" intent extra as JSON and renders it according to the app's package name: a ranked
 * match list for one package, and a single labelled info box for the other two. It then reads an
 * optional reminder from the "reminderData" extra and loads this scan's reminders from the
 * database off the main thread, marking the matching one. Deleting a reminder goes through a
 * confirm dialog, which removes the database row, refreshes the list and cancels the reminder's
 * scheduled alarm.
 */
package com.ixnonor.plantidentify.ui.activities

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.ActivityPlantResultsBinding
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.models.PlantResults
import com.ixnonor.plantidentify.models.ReminderData
import com.ixnonor.plantidentify.models.mushroom.MushResults
import com.ixnonor.plantidentify.service.NotificationReceiver
import com.ixnonor.plantidentify.ui.adapters.PlantMatchesAdapter
import com.ixnonor.plantidentify.ui.adapters.RemindersListAdapter
import com.ixnonor.plantidentify.util.addLayoutData
import com.ixnonor.plantidentify.util.getCommonNamesFromResult
import com.ixnonor.plantidentify.util.hide
import com.ixnonor.plantidentify.util.loadFromFile
import com.ixnonor.plantidentify.util.setImageFromUrl
import com.ixnonor.plantidentify.util.show
import com.ixnonor.plantidentify.util.toCommaSeparatedString
import com.ixnonor.plantidentify.util.toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlantResultsActivity : AppCompatActivity() {

    val TAG = "PlantResultLog"
    /**
     * Left uninitialized when the screen was not opened from a reminder, or when that extra fails
     * to parse; getScheduledRemindersAndShow checks isInitialized before using it.
     */
    lateinit var clickedReminderData: ReminderData
    /**
     * Assigned only when the scan has at least one reminder, so the delete path checks
     * isInitialized before using it.
     */
    lateinit var remindersAdapter: RemindersListAdapter
    lateinit var binding: ActivityPlantResultsBinding
    /**
     * Set in onCreate before anything else runs; the reminder query keys on its scanTimeStamp.
     */
    lateinit var iScanData: IScanData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlantResultsBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // showResults must run before init, because init starts the reminder load that reads
        // iScanData. Any exception while parsing or rendering shows a toast and closes the screen.
        try {
            iScanData = Gson().fromJson(intent.getStringExtra("data"), IScanData::class.java)
            showResults(iScanData)
            init()
        } catch (e: Exception) {
            toast("Something went wrong!")
            finish()
        }
    }

    fun init() {
        binding.clickBack.setOnClickListener {
            finish()
        }

        // This extra is optional, so a failed parse is swallowed and the current time is used for
        // highlighting instead.
        try {
            clickedReminderData = Gson().fromJson(intent.getStringExtra("reminderData"), ReminderData::class.java)
        } catch (_: Exception) {

        }

        getScheduledRemindersAndShow()
    }

    private fun showResults(iScanData: IScanData) {

        val gson = Gson()

        // The local scan image is shown first; the mushroom and insect branches may replace it
        // with a remote image or a placeholder.
        binding.imgPlant.loadFromFile(iScanData.imagePath, false)

        binding.tvPlantName.text = iScanData.plantName

        // The running app's package name picks the layout. A package that matches no branch shows
        // only the image and name set above.
        when (packageName) {

            "plant.identifier.app.gardening" -> {

                try {

                    // TypeToken keeps the generic list type, which a plain class literal would
                    // lose, so Gson can build PlantResults elements; Gson fills a List type with
                    // an ArrayList.
                    val type = object : TypeToken<List<PlantResults?>?>() {}.type
                    val plantsList: ArrayList<PlantResults> = gson.fromJson(iScanData.scanResults, type)

                    showListBestMatches(plantsList)

                    Log.e(TAG, "showing best matches")
                } catch (e: Exception) {
                    Log.e(TAG, e.message.toString())
                }

            }

            "mushroom.identifier.identification.wild" -> {

                // Every value below comes from the first suggestion only. A missing field anywhere
                // in the chain yields an empty string, and that row is then skipped.
                val results = Gson().fromJson(iScanData.scanResults, MushResults::class.java)

                binding.tvOtherMatches.hide()

                val details = results?.classification?.suggestions?.get(0)?.details?.description?.value ?: ""
                val url = results?.classification?.suggestions?.get(0)?.details?.url ?: ""
                val image = results?.classification?.suggestions?.get(0)?.details?.image?.value ?: ""

                // The info box replaces the manual section. Rows appear in the order Name, Common
                // Names, Details, Website.
                binding.layoutManual.hide()

                binding.layoutBox.addLayoutData(
                    context = applicationContext,
                    titleField = "Name",
                    valueField = iScanData.plantName,
                    imageIcon = R.drawable.icon_mushroom_01
                )

                // A failure building the common-names row is printed and skipped, so the Details
                // and Website rows are still added.
                try {
                    val commonNames = results?.classification?.suggestions?.get(0)?.details?.common_names.toCommaSeparatedString()
                    binding.layoutBox.addLayoutData(
                        context = applicationContext,
                        titleField = "Common Names",
                        valueField = commonNames,
                        imageIcon = R.drawable.icon_mushroom_02,
                        clickable = false
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (details.isNotEmpty())
                    binding.layoutBox.addLayoutData(
                        context = applicationContext,
                        titleField = "Details",
                        valueField = details,
                        imageIcon = R.drawable.icon_mushroom_02
                    )

                // Only this row is clickable and carries the url as its link target.
                if (url.isNotEmpty()) binding.layoutBox.addLayoutData(
                    context = applicationContext,
                    titleField = "Website",
                    valueField = url,
                    imageIcon = R.drawable.icon_web_url,
                    clickable = true,
                    url = url
                )

                // A remote image overrides the local file loaded earlier; with no image URL the
                // placeholder replaces it too.
                if (image.isNotEmpty()) binding.imgPlant.setImageFromUrl(image)
                else binding.imgPlant.setImageResource(R.drawable.ic_place_holder_big_01)

            }

            "bug.identifier.app.insect" -> {

                // Insect results are parsed with the same MushResults model and laid out the same
                // way as the mushroom branch, only with insect icons.
                val results = Gson().fromJson(iScanData.scanResults, MushResults::class.java)

                binding.tvOtherMatches.hide()

                val details = results?.classification?.suggestions?.get(0)?.details?.description?.value ?: ""
                val url = results?.classification?.suggestions?.get(0)?.details?.url ?: ""
                val image = results?.classification?.suggestions?.get(0)?.details?.image?.value ?: ""

                binding.layoutManual.hide()

                binding.layoutBox.addLayoutData(
                    context = applicationContext,
                    titleField = "Name",
                    valueField = iScanData.plantName,
                    imageIcon = R.drawable.ic_menu_insect_01_fill
                )

                try {
                    val commonNames = results?.classification?.suggestions?.get(0)?.details?.common_names.toCommaSeparatedString()
                    binding.layoutBox.addLayoutData(
                        context = applicationContext,
                        titleField = "Common Names",
                        valueField = commonNames,
                        imageIcon = R.drawable.icon_insects_02,
                        clickable = false
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (details.isNotEmpty())
                    binding.layoutBox.addLayoutData(
                        context = applicationContext,
                        titleField = "Details",
                        valueField = details,
                        imageIcon = R.drawable.icon_insects_02
                    )

                if (url.isNotEmpty()) binding.layoutBox.addLayoutData(
                    context = applicationContext,
                    titleField = "Website",
                    valueField = url,
                    imageIcon = R.drawable.icon_web_url,
                    clickable = true,
                    url = url
                )

                if (image.isNotEmpty()) binding.imgPlant.setImageFromUrl(image)
                else binding.imgPlant.setImageResource(R.drawable.ic_place_holder_big_01)

            }
        }
    }

    /**
     * The first element is taken as the best match and fills the headline fields, then the whole
     * list, including that first element, goes to the adapter. An empty list throws here, before
     * the try, and the caller's catch handles it.
     */
    fun showListBestMatches(list: ArrayList<PlantResults>) {

        binding.tvCommonNames.text = list[0].getCommonNamesFromResult()
        binding.tvPlantSpecies.text = list[0].species.scientificName

        try {
            binding.rcViewMatches.layoutManager = LinearLayoutManager(applicationContext)
            // Disabling nested scrolling lets the list scroll with its parent instead of on its
            // own.
            binding.rcViewMatches.isNestedScrollingEnabled = false
            // Item clicks are ignored; the callback is empty.
            val adapter = PlantMatchesAdapter(applicationContext, list) { item, position, viewId -> }
            binding.rcViewMatches.adapter = adapter
        } catch (_: Exception) { }

    }

    /**
     * Rebuilds the reminders section from the database on every call; showDeletePopup calls it
     * again after a deletion.
     */
    fun getScheduledRemindersAndShow() {

        // The adapter highlights the reminder whose time equals this value, so with no clicked
        // reminder it falls back to the current time.
        var clickedRemDateTime: Long = System.currentTimeMillis()
        if (this::clickedReminderData.isInitialized) clickedRemDateTime = clickedReminderData.scheduleDateTime!!

        MainScope().launch {

            // The database query runs on the IO dispatcher, and views are touched only after
            // switching back to Main.
            withContext(Dispatchers.IO) {

                val listRems = Vocabulary.appDb.reminderDataDao().getReminderDataByScanId(iScanData.scanTimeStamp)
                // The DAO result is cast to ArrayList because the adapter is built with that list;
                // the section is shown only when it is non-empty.
                val listReminders = listRems as ArrayList<ReminderData>

                withContext(Dispatchers.Main) {
                    if (listReminders.isNotEmpty()) {
                        try {
                            binding.rcViewReminders.layoutManager = LinearLayoutManager(applicationContext)

                            val itemAnimatorCM = DefaultItemAnimator()
                            binding.rcViewReminders.itemAnimator = itemAnimatorCM
                            binding.rcViewReminders.isNestedScrollingEnabled = false
                            remindersAdapter = RemindersListAdapter(applicationContext, listReminders, RemindersListAdapter.RC_TYPE_DETAILED, highLightRemTime = clickedRemDateTime) { reminderData, pos, viewIds ->
                                if (viewIds == -1) {
                                    showDeletePopup(reminderData, pos)
                                }
                            }
                            binding.rcViewReminders.adapter = remindersAdapter

                            binding.layoutReminders.show()
                        } catch (e: Exception) {
                            Log.e("aldkw", e.message.toString())
                            binding.layoutReminders.hide()
                        }
                    } else {
                        binding.layoutReminders.hide()
                    }
                }
            }
        }

    }

    /**
     * The position comes from the adapter callback and is used to remove the row at once, before
     * the list is reloaded from the database.
     */
    fun showDeletePopup(reminderData: ReminderData, position: Int) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose Delete
        // or Cancel.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialogue_confirm)
        dialog.window?.setBackgroundDrawableResource(R.drawable.chip_shape_01)

        val buttonExit = dialog.findViewById<Button>(R.id.btnExit)
        val buttonCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val appNameText = dialog.findViewById<TextView>(R.id.appName)
        val alertText = dialog.findViewById<TextView>(R.id.alertText)

        // The shared confirm layout is restyled here for reminder deletion: its app-name label is
        // hidden and the buttons are relabelled.
        appNameText.visibility = View.INVISIBLE
        buttonCancel.text = resources.getString(R.string.cancel)
        buttonExit.text = resources.getString(R.string.delete)
        alertText.text = getString(R.string.do_you_want_to_delete_this_reminder)
        buttonExit.setBackgroundResource(R.drawable.button_other_red_01)

        buttonExit.setOnClickListener {
            try {
                MainScope().launch {
                    // The row is deleted on IO. Dismissal, the list refresh and the alarm cancel
                    // then run on Main, after the delete has completed.
                    withContext(Dispatchers.IO) {
                        Vocabulary.appDb.reminderDataDao().deleteReminderData(reminderData)

                        withContext(Dispatchers.Main) {
                            dialog.dismiss()

                            // The adapter may be unset if the list was never shown; errors from
                            // removeItem are swallowed, because the reload just below rebuilds the
                            // list anyway.
                            if (this@PlantResultsActivity::remindersAdapter.isInitialized) {

                                try {
                                    remindersAdapter.removeItem(position)
                                    remindersAdapter.remindersList.size
                                } catch (_: Exception) {
                                }
                            }

                            getScheduledRemindersAndShow()

                            // The notification id is both the request code and the extra used for
                            // cancelling, so it must be non-null here.
                            cancelNotification(reminderData.notificationId!!)
                        }
                    }
                }

            } catch (e: Exception) {
                dialog.dismiss()
            }
        }

        buttonCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun cancelNotification(notifyId: Int) {
        try {
            // To cancel, AlarmManager must match the PendingIntent that was scheduled: same
            // request code and an equal intent, meaning the same receiver class. Extras do not
            // count toward that match.
            val intent = Intent(this, NotificationReceiver::class.java)
            intent.putExtra("notificationId", notifyId)

            val pendingIntent = PendingIntent.getBroadcast(
                this,
                notifyId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

            alarmManager.cancel(pendingIntent)
        } catch (e: Exception) {
            toast(e.message.toString())
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun finish() {
        super.finish()
    }
}
