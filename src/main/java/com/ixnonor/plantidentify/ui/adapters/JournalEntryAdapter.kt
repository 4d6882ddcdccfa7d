/*
 * Shows journal entries in a RecyclerView, one row per entry of the list passed in, and lets the
 * user open or delete them. onCreateViewHolder inflates the row binding, and onBindViewHolder
 * hands the entry and its position to JournalViewHolder.bind, which fills texts, icon, card colour
 * and type-specific extras and sets the click handlers. A delete first asks for confirmation
 * through showDeleteActionDialog, then removes the entry from the database on the IO dispatcher
 * and from the list on the main thread, so this adapter changes the caller's list. A row click
 * calls onClick first and then, for photo entries, opens a full image screen.
 */
package com.ixnonor.plantidentify.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.AdapterItemJournalEntryBinding
import com.ixnonor.plantidentify.models.JournalEntry
import com.ixnonor.plantidentify.ui.activities.JournalActivity
import com.ixnonor.plantidentify.ui.activities.SingleImageViewActivity
import com.ixnonor.plantidentify.util.addBottomMargin
import com.ixnonor.plantidentify.util.capitalizeFirstLetter
import com.ixnonor.plantidentify.util.getMatchingAction
import com.ixnonor.plantidentify.util.hide
import com.ixnonor.plantidentify.util.loadFromFileX
import com.ixnonor.plantidentify.util.setCardBackgroundColorRes
import com.ixnonor.plantidentify.util.show
import com.ixnonor.plantidentify.util.timeStampToDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JournalEntryAdapter(
     val context: Context,
    val list: ArrayList<JournalEntry>,
    private val onClick: (JournalEntry, Int) -> Unit
) : RecyclerView.Adapter<JournalEntryAdapter.JournalViewHolder>() {

    inner class JournalViewHolder(val binding: AdapterItemJournalEntryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: JournalEntry, position: Int) {
            binding.tvJournalLine1.text = item.title.capitalizeFirstLetter()
            Log.e("dateeasd", item.dateTime.toString())
            binding.tvJournalLine2.text = timeStampToDate(item.dateTime)

            // Only the last row gets the extra bottom margin, and only when there are more than
            // four entries; a recycled row has it taken off again.
            binding.root.addBottomMargin(if (position == list.size - 1 && list.size > 4) 100 else 0)

            val matchingAction = item.getMatchingAction()
            Log.e("askjdsad", "$position-> ${matchingAction?.name}")
            // The icon and card colour are set only when getMatchingAction returns an action; with
            // null, this code leaves both as they are.
            matchingAction?.let { binding.iconActivity.setImageResource(it.iconRes) }
            if (matchingAction != null) {
                binding.cardIcon.setCardBackgroundColorRes(matchingAction.color)
            }

            binding.iconDelete.setOnClickListener {
                showDeleteActionDialog(context) {
                    // Delete from the database off the main thread, then update the list on the main thread
                    MainScope().launch {
                        withContext(Dispatchers.IO) {
                            Vocabulary.appDb.journalDao().delete(item)
                            withContext(Dispatchers.Main) {
                                // The row is looked up again by id rather than by the bound
                                // position, because earlier deletes may have shifted rows since
                                // this holder was bound; -1 means the entry is already gone and
                                // the list is left untouched.
                                val position = list.indexOfFirst { it.id == item.id }
                                if (position != -1) {
                                    list.removeAt(position)
                                    notifyItemRemoved(position)
                                    // Rebinds the rows from the removed index on, so their stored
                                    // positions and the last-row margin are worked out again;
                                    // deleting index 2 of 6 rebinds indexes 2 to 4, and index 4,
                                    // now last with 5 entries, gets the 100 margin.
                                    notifyItemRangeChanged(position, list.size)
                                }

                                // showFilters is called only when the adapter was created with a
                                // JournalActivity as its context.
                                if(context is JournalActivity){
                                    context.showFilters()
                                }
                            }
                        }
                    }

                }
            }
            binding.root.setOnClickListener {
                // The position given to onClick is the one captured when this row was last bound.
                onClick(item, position)
                if (item.type == "JOURNAL_ACTION_ADD_PHOTO") {
                    item.data?.let { imagePath ->
                        val i = Intent(context, SingleImageViewActivity::class.java)
                        i.putExtra("filePath", imagePath)
                        context.startActivity(i)
                    }
                }
            }

            // Resets the row to its default look before the type switch, so a recycled row that
            // showed a photo or a note does not keep it; unmatched types keep this default.
            binding.cardPhoto.hide()
            binding.cardIcon.show()
            binding.tvJournalLineExtra.hide()
            when (item.type) {
                "JOURNAL_ACTION_ADD_NOTE" -> {
                    binding.tvJournalLineExtra.text = item.data
                    binding.tvJournalLineExtra.show()
                }

                "JOURNAL_ACTION_TEMPERATURE" -> {
                    binding.tvJournalLine1.text = context.getString(R.string.temperature_checked)

                    // Removes every space from the stored value, so "24 °C" is shown as "24°C".
                    binding.tvJournalLineExtra.text = item.data?.replace(" ", "")
                    binding.tvJournalLineExtra.show()
                }


                "JOURNAL_ACTION_ADD_PHOTO" -> {
                    binding.cardIcon.hide()
                    binding.cardPhoto.show()
                    binding.tvJournalLine1.text = context.getString(R.string.photo_added)
                    item.data?.let { binding.imgImage.loadFromFileX(it) }
                }


            }
        }


    }

    /**
     * onDelete runs only on the positive button, before the dialog is dismissed; the negative
     * button just dismisses it.
     */
    fun showDeleteActionDialog(context: Context, onDelete: () -> Unit) {
        AlertDialog.Builder(context).apply {
            setTitle("Delete Action")
            setMessage("Do you want to delete this action?")
            setPositiveButton("Delete") { dialog, _ ->
                onDelete.invoke()
                dialog.dismiss()
            }
            setNegativeButton("Dismiss") { dialog, _ ->
                dialog.dismiss()
            }
        }.show()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JournalViewHolder {

        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = AdapterItemJournalEntryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return JournalViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: JournalViewHolder, position: Int) {
        val j = list[position]
        holder.bind(j, position)
    }


}
