/*
 * Shows the journal for one scan and lets the user add entries from a bottom popup list of journal
 * actions. onCreate reads the scan id and quick-add flag from the intent, builds the helper around
 * the image-picker launcher, wires the add button and starts loading the entries. Picked images
 * are copied and recorded on the IO dispatcher, and the coroutines resume on the main thread for
 * UI work. Popups dim the root view to half opacity and restore it when they are dismissed. Filter
 * chips are built from the distinct titles of this scan's stored entries.
 */
package com.ixnonor.plantidentify.ui.activities

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.ActivityJournalBinding
import com.ixnonor.plantidentify.models.JournalAction
import com.ixnonor.plantidentify.models.JournalEntry
import com.ixnonor.plantidentify.repo.getJournalActions
import com.ixnonor.plantidentify.ui.adapters.HorizontalMultiSelectAdapter
import com.ixnonor.plantidentify.ui.adapters.JournalActionAdapter
import com.ixnonor.plantidentify.ui.adapters.JournalEntryAdapter
import com.ixnonor.plantidentify.ui.helpers.JournalEntryHelper
import com.ixnonor.plantidentify.util.showKeyboard
import com.ixnonor.plantidentify.util.toast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JournalActivity : AppCompatActivity() {
    lateinit var binding : ActivityJournalBinding

    lateinit var currentEntry: JournalEntry
    /**
     * Keeps the default of 0 when the intent has no "scanId" extra, and that value is still used
     * for queries and new entries.
     */
    var scanId: Long = 0
    var currentImagePath =""

    /**
     * Registered while the activity is being constructed, before it starts, as the activity result
     * API requires. A null uri means the picker was cancelled, and that result is ignored.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { handlePickedImage(it) }
        }
    /**
     * currentEntry is assigned when Add photo is chosen; an instance recreated while the picker was
     * open makes its photo entry here instead.
     */
    private fun handlePickedImage(imageUri: Uri) {
        MainScope().launch {
            // The copy runs off the main thread. The coroutine then resumes on the main dispatcher
            // to check the result and touch the UI.
            val file = withContext(Dispatchers.IO) {
                copyPickedImage(imageUri)
            }

            // A null result and a file that does not exist on disk both lead to the failure toast.
            if (file?.exists() == true) {
                // first throws NoSuchElementException if no action has this type. The fallback
                // entry takes the action's name as its title, the current scanId, and the current
                // time in epoch milliseconds.
                if (!::currentEntry.isInitialized) currentEntry = getJournalActions().first { it.type == "JOURNAL_ACTION_ADD_PHOTO" }
                    .let { JournalEntry(title = it.name, type = it.type, scanId = scanId, dateTime = System.currentTimeMillis()) }
                currentEntry.data = file.absolutePath

                // Recording happens on IO after data has been set to the copied file's absolute
                // path.
                withContext(Dispatchers.IO) {
                    recordPickedEntry()
                }
            } else {
                Toast.makeText(applicationContext,"Failed to save image", Toast.LENGTH_SHORT).show()
            }
        }
    }

    lateinit var journalEntryHelper: JournalEntryHelper

    var isQuickAdd: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJournalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        scanId = intent.getLongExtra("scanId", 0)
        isQuickAdd = intent.getBooleanExtra("quickAdd", false)
        // The helper gets the launcher so it can open the picker, and it must exist before init
        // wires any click that could use it.
        journalEntryHelper = JournalEntryHelper(this, binding.root, pickImageLauncher)
        init()
        updateJournal()
    }

    fun setupJournalRecyclerView(journalList: ArrayList<JournalEntry>) {
        val journalEntryAdapter = JournalEntryAdapter(this, journalList, JournalItemLogger)
        // Sets the cache size to the list length, so every bound row stays cached. With 5 entries,
        // 5 views are kept, and an empty list gives a cache of 0.
        binding.rcViewJournal.setItemViewCacheSize(journalList.size)
        binding.rcViewJournal.layoutManager = LinearLayoutManager(this)
        binding.rcViewJournal.adapter = journalEntryAdapter
    }

    fun updateJournal() {
        // This coroutine only moves the refresh onto IO; nothing returns to the caller.
        MainScope().launch {
            withContext(Dispatchers.IO) { updateJournalEntries() }
        }
    }

    fun init() {
        // Picks the subtitle string by the application id, so one codebase can show either
        // subtitle.
        if(packageName == "mushroom.identifier.identification.wild") {
            binding.tvJournalSubText.text = getString(R.string.journal_page_subtitle_mushroom)

        }else {
            binding.tvJournalSubText.text = getString(R.string.journal_page_subtitle_plant)
        }
        binding.clickAddAction.setOnClickListener {
            showJournalActionPopup(JournalActionListener(this))
        }

        // Posting defers the check until after onCreate returns and the root view is in the
        // window, so quick add can open the action popup against it.
        binding.root.post {
            if (isQuickAdd) {
                binding.clickAddAction.callOnClick()
            }
        }
    }

    /**
     * Each action row reports through a listener that holds both the callback and the window. Any
     * exception is printed and swallowed.
     */
    private fun showJournalActionPopup(callback: (JournalAction) -> Unit) {
        try {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.popup_add_journal_entry, null)

            val popupWindow = PopupWindow(
                popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            ).apply {
                animationStyle = R.style.popup_window_animation
                // A focusable window that also accepts outside touches is dismissed by a tap
                // outside it, and that runs the alpha reset.
                isFocusable = true
                isOutsideTouchable = true
                softInputMode = android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            }

            val recyclerView = popupView.findViewById<RecyclerView>(R.id.rcViewActions)
            val data = getJournalActions()
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = JournalActionAdapter(data, JournalActionPopupListener(callback, popupWindow))

            popupWindow.setOnDismissListener {
                binding.root.alpha = 1f
            }

            val parent = binding.root
            binding.root.alpha = 0.5f
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * A blank or whitespace-only note keeps the popup open and shows a toast. Only a non-empty
     * trimmed note reaches onNoteAdded, and then the popup closes.
     */
    private fun showAddNotePopup(onNoteAdded: (String) -> Unit) {
        try {
            val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val popupView = inflater.inflate(R.layout.popup_add_note, null)

            val popupWindow = PopupWindow(
                popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                true // focusable
            ).apply {
                animationStyle = R.style.popup_window_animation
                softInputMode = android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            }

            popupView.isFocusableInTouchMode = true
            popupView.requestFocus()

            // Dim the background while the popup is open
            binding.root.alpha = 0.5f
            val etNoteText = popupView.findViewById<EditText>(R.id.etNoteText)

            val iconDone = popupView.findViewById<ImageView>(R.id.iconDone)
            iconDone.setOnClickListener {
                // For example, "  water  " becomes "water", while "   " becomes empty and is
                // rejected.
                val note = etNoteText.text.toString().trim()
                if (note.isNotEmpty()) {
                    onNoteAdded(note)
                    popupWindow.dismiss()
                } else {
                    toast("Please enter a note.")
                }
            }
            popupWindow.setOnDismissListener {
                binding.root.alpha = 1f
            }

            val parent = binding.root
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)

            // Show keyboard
            showKeyboard(etNoteText, delayMs = 300)

        } catch (e: Exception) {
            e.printStackTrace()
            toast("Error opening note popup")
        }
    }

    fun showFilters() {
        // The adapter is replaced only when the title list arrives on the main thread.
        getTypes { types ->
            binding.rcViewFilters.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            val adapter = HorizontalMultiSelectAdapter(this, types, FilterSelectionListener(this))
            binding.rcViewFilters.adapter = adapter
        }
    }

    fun getTypes(callback: (ArrayList<String>) -> Unit) {
        MainScope().launch {
            withContext(Dispatchers.IO) {
                // Titles are deduplicated in first-seen order. For example, [Water, Photo, Water]
                // becomes [Water, Photo], and a scan with no entries yields an empty list.
                val list = Vocabulary.appDb.journalDao().getAllJournals(scanId)
                    .map { it.title }.distinct().toCollection(ArrayList())

                // Switches back to Main so the callback can touch views directly.
                withContext(Dispatchers.Main) {
                    callback(list)
                }
            }
        }
    }
}
