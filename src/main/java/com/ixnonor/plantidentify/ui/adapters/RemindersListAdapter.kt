package com.ixnonor.plantidentify.ui.adapters

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.app.Vocabulary
import com.ixnonor.plantidentify.databinding.AdapterItemReminder2Binding
import com.ixnonor.plantidentify.databinding.AdapterItemReminderBinding
import com.ixnonor.plantidentify.databinding.AdapterItemReminderXBinding
import com.ixnonor.plantidentify.models.ReminderData
import com.ixnonor.plantidentify.service.NotificationReceiver
import com.ixnonor.plantidentify.util.combineTimeWithDate
import com.ixnonor.plantidentify.util.renderReminderData
import com.ixnonor.plantidentify.util.renderReminderDataFiveMinAdjust

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemindersListAdapter(
    val mContext: Context,
    var remindersList: ArrayList<ReminderData>,
    val viewType : Int,
    val selectedDate : Long? = 0L,
    val highLightRemTime : Long? = 0L ,
    val onClick: (ReminderData,Int,Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    var filteredPosts = ArrayList<ReminderData>()

    var currentMonth = "00"

    fun clear(){
        // The list is the caller's own instance, so clearing it also empties the caller's copy.
        remindersList.clear()
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the list.
     */
    fun removeItemOld(position: Int) {
        remindersList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Indexes outside 0 until size are ignored, so a repeated delete of the last row does nothing.
     */
    fun removeItem(position: Int) {
        val itemCount = remindersList.size
        if (position >= 0 && position < itemCount) {
            // Remove the item
            remindersList.removeAt(position)

            // Notify the adapter that the item has been removed
            notifyItemRemoved(position)
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateList(filterList: ArrayList<ReminderData>){
        // The new list is kept by reference, so later changes the caller makes to it show up here
        // after the next notify.
        remindersList = filterList
        notifyDataSetChanged()
    }

    // Create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This viewType parameter shadows the constructor property; it is the value returned by
        // getItemViewType.
        when(viewType) {


            RC_TYPE_NORMAL -> {
                val itemBinding = AdapterItemReminderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ReminderViewHolder(itemBinding)
            }

            RC_TYPE_DETAILED -> {
                val itemBinding = AdapterItemReminder2Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ReminderViewHolder2(itemBinding)
            }

            RC_TYPE_X -> {
                val itemBinding = AdapterItemReminderXBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ReminderViewHolderX(itemBinding)
            }

            else -> {
                val itemBinding = AdapterItemReminderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ReminderViewHolder(itemBinding)
            }
        }


    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int ) {

        val reminderData = remindersList[position]

        if(holder is ReminderViewHolder)
            holder.bind(reminderData,position)

        if(holder is ReminderViewHolder2)
            holder.bind(reminderData,position)

        if(holder is ReminderViewHolderX)
            holder.bind(reminderData,position)


    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int {
        return remindersList.size
    }

    /**
     * Every row reports the single type given to the constructor, so one adapter never mixes
     * holder layouts.
     */
    override fun getItemViewType(position: Int): Int {

        return viewType
    }



    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    inner class ReminderViewHolder(private val itemBinding: AdapterItemReminderBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        @RequiresApi(Build.VERSION_CODES.O)
        fun bind(reminderData : ReminderData, position: Int) {

            // The combined time is written into the list element itself and is what onClick
            // receives. Both scheduleDateTime and selectedDate must be non-null here.
            reminderData.scheduleDateTime = combineTimeWithDate(reminderData.scheduleDateTime!!,selectedDate!!)
            reminderData.renderReminderData(itemBinding.root,true,false)

            // The position is the index captured at bind time; the third argument is 0 for a row
            // tap.
            itemBinding.root.setOnClickListener(){
                onClick(reminderData,position,0)
            }

            itemBinding.root.setOnLongClickListener{
                showDeletePopup(reminderData, position)
                true
            }

        }
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    inner class ReminderViewHolder2(private val itemBinding: AdapterItemReminder2Binding) : RecyclerView.ViewHolder(itemBinding.root) {

        @RequiresApi(Build.VERSION_CODES.O)
        fun bind(reminderData : ReminderData, position: Int) {
            reminderData.renderReminderData(itemBinding.root,false,true)
            // highLightRemTime must be non-null here, although the constructor parameter allows
            // null.
            reminderData.renderReminderDataFiveMinAdjust(itemBinding.root,false,true, clickedDateTime = highLightRemTime!!)

            // Only the clickGo view is tappable in this layout, and it reports -1 as the third
            // argument.
            itemBinding.clickGo.setOnClickListener(){
                onClick(reminderData,position,-1)
            }


        }
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    inner class ReminderViewHolderX(private val itemBinding: AdapterItemReminderXBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        @RequiresApi(Build.VERSION_CODES.O)
        fun bind(reminderData : ReminderData, position: Int) {
            reminderData.renderReminderData(itemBinding.root,true,true)

            itemBinding.root.setOnClickListener(){
                onClick(reminderData,position, 0)
            }

            // A long press opens the delete confirmation for this row.
            itemBinding.root.setOnLongClickListener{
                showDeletePopup(reminderData, position)
                true
            }

        }
    }



    /**
     * These values are the viewType accepted by the constructor; any other value falls back to the
     * normal layout.
     */
    companion object {
        const val RC_TYPE_NORMAL = 0
        const val RC_TYPE_DETAILED = 1
        const val RC_TYPE_X = 2
    }


    fun showDeletePopup(_reminderData: ReminderData, position: Int) {
        val dialog = Dialog(mContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be dismissed by back or outside touch; only the two buttons close it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialogue_confirm)
        val window = dialog.window
        window?.setBackgroundDrawableResource(R.drawable.chip_shape_01)
        val exitButton = dialog.findViewById<Button>(R.id.btnExit)
        val cancelButton = dialog.findViewById<Button>(R.id.btnCancel)
        val appNameText = dialog.findViewById<TextView>(R.id.appName)
        val alertText = dialog.findViewById<TextView>(R.id.alertText)

        // INVISIBLE keeps the title's space in the layout while hiding it.
        appNameText.visibility = View.INVISIBLE
        cancelButton.text = mContext.resources.getString(R.string.cancel)
        exitButton.text = mContext.resources.getString(R.string.delete)
        alertText.text = mContext.getString(R.string.do_you_want_to_delete_this_reminder)

        exitButton.setBackgroundResource(R.drawable.button_other_red_01)

        exitButton.setOnClickListener {

            try {

                MainScope().launch {

                    // The database delete runs off the main thread; UI work is switched back to
                    // Main below.
                    withContext(Dispatchers.IO){
                        Vocabulary.appDb.reminderDataDao().deleteReminderData(_reminderData)

                        // Dismiss first, then drop the row, then tell the caller with -1, so the
                        // caller sees the list without the deleted item.
                        withContext(Dispatchers.Main){
                            dialog.dismiss()
                            // The alarm goes with the row, cancelled as PlantResultsActivity does.
                            (mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(PendingIntent.getBroadcast(mContext, _reminderData.notificationId!!,
                                Intent(mContext, NotificationReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                            // The row is found again, as the bind-time position is stale after
                            // earlier deletions; a row already gone is not removed.
                            removeItem(remindersList.indexOf(_reminderData))
                            onClick(_reminderData,position,-1)
                        }
                    }

                }


            }catch (e : Exception){
                dialog.dismiss()
            }
        }

        cancelButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

}
