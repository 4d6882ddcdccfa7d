/*
 * Lists saved scans with the plant name, scan date and image from each IScanData. A tap calls
 * onClick with action 0 and a long press with action 1, both carrying the position captured at
 * bind time. deleteItemAtPosition removes an entry and rebinds the rows after it so those captured
 * positions stay current.
 */
package com.ixnonor.plantidentify.ui.adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.plantidentify.databinding.AdapterItemGardenBinding
import com.ixnonor.plantidentify.models.IScanData
import com.ixnonor.plantidentify.util.loadFromFile
import com.ixnonor.plantidentify.util.timeStampToScanDate

class GardenListAdapter(
    val mContext: Context,
    private val listIScanData: ArrayList<IScanData>,
    val onClick: (IScanData, Int, Int) -> Unit
) : RecyclerView.Adapter<GardenListAdapter.GardenViewHolder>() {
    lateinit var currentBitmap: Bitmap
    var currentMonth = "00"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GardenViewHolder {
        val binding = AdapterItemGardenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GardenViewHolder(binding)
    }


    inner class GardenViewHolder(private val itemBinding: AdapterItemGardenBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(plant: IScanData, position: Int, onClick: (IScanData, Int, Int) -> Unit) {

            itemBinding.tvPlantName.text = plant.plantName
            // The tvFamily view is filled with the formatted scan timestamp, not a family name.
            itemBinding.tvFamily.text = timeStampToScanDate(plant.scanTimeStamp)
            itemBinding.imageThumb.loadFromFile(plant.imagePath)
            itemBinding.root.setOnClickListener {
                onClick(plant, position, 0)
            }
            itemBinding.root.setOnLongClickListener {
                onClick(plant, position, 1)
                // Returning true consumes the long press so a normal click does not also fire.
                true
            }
        }
    }

    fun deleteItemAtPosition(position: Int) {
        listIScanData.removeAt(position)
        notifyItemRemoved(position)
        // Rows from the removed index onward are rebound so each holder recaptures its new
        // position; removing index 2 of 5 moves old rows 3 and 4 to 2 and 3.
        notifyItemRangeChanged(position, listIScanData.size)
    }

    override fun onBindViewHolder(holder: GardenViewHolder, position: Int) {
        holder.bind(listIScanData[position], position, onClick)
    }

    override fun getItemCount(): Int = listIScanData.size
}
