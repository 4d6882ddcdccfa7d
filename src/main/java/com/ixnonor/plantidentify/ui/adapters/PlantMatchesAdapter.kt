/*
 * Shows plant identification matches in a RecyclerView, one row per PlantResults with its first
 * common name, scientific name and family name. A row tap hands the match, its position and 0 to
 * the onClick callback given at construction. The matches list is read by index in
 * onBindViewHolder and by size in getItemCount. The holder also reads it, to decide which row gets
 * the extra bottom margin.
 */
package com.ixnonor.plantidentify.ui.adapters

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixnonor.plantidentify.databinding.AdapterItemVcategoryBinding
import com.ixnonor.plantidentify.models.PlantResults
import com.ixnonor.plantidentify.util.addBottomMargin
import com.ixnonor.plantidentify.util.hide
import com.ixnonor.plantidentify.util.show

class PlantMatchesAdapter(
    val mContext: Context,
    private val matches: ArrayList<PlantResults>,
    val onClick: (PlantResults, Int, Int) -> Unit
) : RecyclerView.Adapter<PlantMatchesAdapter.MatchViewHolder>() {


    lateinit var currentBitmap: Bitmap
    var currentMonth: String = "00"

    /**
     * Wraps one row binding. As an inner class it can read matches to find the last index.
     */
    inner class MatchViewHolder(val itemBinding: AdapterItemVcategoryBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(plant: PlantResults, position: Int, onClick: (PlantResults, Int, Int) -> Unit) {

            try {
                // Rows whose species has no common names hide the name view instead of showing a
                // blank line.
                if (plant.species.commonNames.isNotEmpty()) {
                    itemBinding.tvPlantName.text = plant.species.commonNames[0]
                    itemBinding.tvPlantName.show()
                } else {
                    itemBinding.tvPlantName.hide()
                }

                itemBinding.tvPlantSpecies.text = plant.species.scientificName
                itemBinding.tvFamily.text = plant.species.family.scientificName

                // Only the last item gets the extra 100 bottom margin; a recycled row loses it.
                if (position == matches.lastIndex) {
                    itemBinding.root.addBottomMargin(100)
                } else {
                    itemBinding.root.addBottomMargin(0)
                }

            } catch (e : Exception) {}

            // Set outside the try, so the row stays clickable even if filling its texts throws.
            // The third argument is always 0 here.
            itemBinding.root.setOnClickListener {
                onClick.invoke(plant, position, 0)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        val binding = AdapterItemVcategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MatchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        // This position is captured by the click listener in bind, so a tap reports the index the
        // row had when it was last bound.
        val data = matches[position]
        holder.bind(data, position, onClick)
    }

    override fun getItemCount(): Int {
        return matches.size
    }
}
