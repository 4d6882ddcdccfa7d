/*
 * Shows the user's reminders. On each resume it loads every reminder from the local database DAO
 * on the IO dispatcher. It marks and saves one-time reminders whose time has passed, then on the
 * main thread either fills the RecyclerView with the rest or shows an empty-state layout. The list
 * adapter reports actions through a callback: action 0 opens the scan linked to a reminder, and
 * action -1 reloads the list. The binding must be set in onViewCreated before onResume calls
 * initilize, because every method reads it.
 */
package com.ixnonor.plantidentify.ui.pages

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.FragmentRemindersBinding
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.models.ReminderData
import com.ixnonor.plantidentify.repo.DBUtils
import com.ixnonor.plantidentify.ui.activities.AddReminderActivity
import com.ixnonor.plantidentify.ui.activities.PlantResultsActivity
import com.ixnonor.plantidentify.ui.adapters.RemindersListAdapter
import com.ixnonor.plantidentify.util.getEmptyGardenResImage
import com.ixnonor.plantidentify.util.getIdentifierItemName
import com.ixnonor.plantidentify.util.hide
import com.ixnonor.plantidentify.util.setImageViewSize
import com.ixnonor.plantidentify.util.show
import com.ixnonor.plantidentify.util.toasty
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReminderFragment : Fragment(R.layout.fragment_reminders) {
    /**
     * Assigned in onViewCreated; every method here reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: FragmentRemindersBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentRemindersBinding.bind(view)
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume makes the list show reminders added in AddReminderActivity once
        // the user comes back.
        initilize()
    }

    fun initilize() {
        getRemindersFromLocalDb()
        binding.imageView6.setImageResource(getEmptyGardenResImage())
        // For this one package name the empty-state image is resized to 150 by 150; other packages
        // keep the image's default size.
        if (requireContext().packageName == "mushroom.identifier.identification.wild") {
            binding.imageView6.setImageViewSize(150, 150)
        }
        binding.btnAddReminder.setOnClickListener {
            startActivity(Intent(requireContext(), AddReminderActivity::class.java))
        }

        // While the main add button is visible, the second add entry point starts hidden;
        // getRemindersFromLocalDb shows it again once at least one reminder exists.
        if (binding.btnAddReminder.visibility == View.VISIBLE) {
            binding.clickAddReminder.hide()
        }

        binding.clickAddReminder.setOnClickListener {
            startActivity(Intent(requireContext(), AddReminderActivity::class.java))
        }

    }

    fun showReminderList(list: ArrayList<ReminderData>) {
        try {
            // A new layout manager and adapter are built on each load, so each reload replaces the
            // whole list rather than updating it in place.
            binding.rcViewReminders.layoutManager = LinearLayoutManager(context)
            binding.rcViewReminders.isNestedScrollingEnabled = false
            val remindersListAdapter = RemindersListAdapter(
                requireContext(),
                list,
                RemindersListAdapter.RC_TYPE_X,
                null,
                null,
                { item, position, action ->
                    when (action) {
                        0 -> {
                            // Open the scan result linked to this reminder; leaving the page
                            // cancels the lookup
                            viewLifecycleOwner.lifecycleScope.launch {
                                withContext(Dispatchers.IO) {
                                    // If scanTableId is null the IO block returns early and
                                    // nothing opens. Otherwise only the first matching scan is
                                    // passed on, serialized to JSON under the "data" extra.
                                    var data: java.util.ArrayList<IScanData> =
                                        Vocabulary.appDb.plantScanDao()
                                            .getIScanDataByDate(item.scanTableId ?: return@withContext) as java.util.ArrayList<IScanData>
                                    withContext(Dispatchers.Main) {
                                        if (data.isNotEmpty()) {
                                            val intent =
                                                Intent(
                                                    requireContext(),
                                                    PlantResultsActivity::class.java
                                                )
                                            intent.putExtra("data", Gson().toJson(data[0]))
                                            startActivity(intent)
                                        }
                                    }
                                }
                            }
                        }

                        -1 -> {
                            // Action -1 from the adapter reloads everything from the database,
                            // which refreshes both the count text and the list.
                            getRemindersFromLocalDb()
                        }
                    }
                })
            binding.rcViewReminders.setAdapter(remindersListAdapter)
        } catch (e: Exception) {

        }
    }

    fun getRemindersFromLocalDb() {


        // Tied to the page's view, so a load still running when the user leaves is cancelled
        // before it touches the detached fragment.
        viewLifecycleOwner.lifecycleScope.launch {

            withContext(Dispatchers.IO) {
                val dao = Vocabulary.appDb.reminderDataDao()
                val data: java.util.ArrayList<ReminderData> =
                    dao.reminderDataAll as java.util.ArrayList<ReminderData>

                // An explicit iterator lets items be removed during the loop without a concurrent
                // modification error.
                val iterator: MutableIterator<ReminderData> = data.iterator()

                // One-time reminders whose time has passed are hidden and dropped from the list
                while (iterator.hasNext()) {
                    val item: ReminderData = iterator.next()
                    // Reminders with a repeat value other than 0 are kept whatever their time. For
                    // example, a one-time reminder scheduled at 1000 ms while the clock reads 2000
                    // gets visible 0, is saved through the DAO and is removed, so it is left out
                    // of the count.
                    if (item.repeat == 0) {
                        if (item.scheduleDateTime!! < System.currentTimeMillis()) {
                            item.visible = 0;
                            dao.updateReminderData(item)
                            iterator.remove();
                        }
                    }
                }


                // The count text is set in both branches; in the empty branch it reads 0 followed
                // by the active-reminders label.
                withContext(Dispatchers.Main) {
                    if (data.isNotEmpty()) {
                        binding.idReminderCountText.text =
                            "" + data.size + " " + getString(R.string.reminders_active_text)
                        showNoDataLayout(false)
                        showReminderList(data)
                        binding.clickAddReminder.show()
                    } else {
                        showNoDataLayout(true)
                        binding.idReminderCountText.text =
                            "" + data.size + " " + getString(R.string.reminders_active_text)
                    }
                }
            }
        }
    }


    fun showNoDataLayout(stat: Boolean) {
        if (stat) {
            binding.noDataLayout.show()
            // The item name from getIdentifierItemName is appended to the localized prompt.
            binding.tvNoReminderMessage.text =
                "" + getString(R.string.you_can_add_reminders_here_to_take_care_of_your) + " " + getIdentifierItemName(
                    requireContext()
                )
            binding.rcViewReminders.visibility = View.GONE
        } else {
            binding.noDataLayout.hide()
            binding.rcViewReminders.visibility = View.VISIBLE
        }
    }


    /**
     * Builds a confirmation dialog from dialogue_confirm, relabelling its exit and cancel buttons
     * as Delete and Cancel and hiding its title text.
     */
    fun showDeletePopup(iScanData: IScanData) {
        val dialog: AlertDialog
        val builder =
            androidx.appcompat.app.AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialogue_confirm, null)
        builder.setView(dialogView)
        val yes = dialogView.findViewById<Button>(R.id.btnExit)
        val no = dialogView.findViewById<Button>(R.id.btnCancel)
        dialogView.findViewById<TextView>(R.id.appName).visibility = View.INVISIBLE
        no.text = resources.getString(R.string.cancel)
        yes.text = resources.getString(R.string.delete)
        dialog = builder.create()
        try {
            // A transparent window background lets the custom layout's own shape show. If the
            // window is null, the !! throws and the catch keeps the default background.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (ignored: java.lang.Exception) {
        }


        yes.setOnClickListener {
            // Steps run in this order: the scan record is deleted through DBUtils, a toast is
            // shown, the reminder list reloads, and then the image file at imagePath is removed if
            // it exists. Any exception from the file step is swallowed by the catch, and the
            // dialog closes after it.
            val mDao = DBUtils(requireContext())
            mDao.deletePlantScanData(iScanData)
            requireContext().toasty("Deleted")
            getRemindersFromLocalDb()

            try {
                val path = iScanData.imagePath
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {

            }

            dialog.dismiss()
        }
        // Cancel only closes the dialog, leaving the record and its image untouched.
        no.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }
}
