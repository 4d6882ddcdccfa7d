/*
 * Shows a row of text chips that toggle on tap and reports the whole selection as one comma-joined
 * string. The selection lives in a set of positions that bind and the click listeners share. Each
 * tap flips one position in the set, redraws that chip through notifyItemChanged, and rebuilds the
 * string from the set.
 */
package com.ixnonor.plantidentify.ui.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.databinding.AdapterItemSelectBinding
import java.util.Locale

class HorizontalMultiSelectAdapter(private val mContext:Context , private val items: ArrayList<String>, private val onSelectionChanged: (String) -> Unit) : RecyclerView.Adapter<HorizontalMultiSelectAdapter.ViewHolder>() {
	/**
	 * Holds indexes into items, not strings. mutableSetOf keeps insertion order, so chips appear
	 * in the joined string in the order they were tapped.
	 */
	private val selectedPositions = mutableSetOf<Int>()

	inner class ViewHolder(val binding: AdapterItemSelectBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(item: String, isSelected: Boolean) {
			binding.tvItem.text = item
			
			// Only the shown label is shortened. The raw item text is what goes back in the
			// selection string.
			if (item.lowercase(Locale.ROOT) == "add note")
				binding.tvItem.text = "Note"
			if (item.lowercase(Locale.ROOT) == "add photo")
				binding.tvItem.text = "Photo"
			if (isSelected) {
				Log.d("HorizontalMultiSelect", "Binding item [$item] as SELECTED")
				binding.cardView.setCardBackgroundColor(ContextCompat.getColor(mContext , R.color.selected_color))
				binding.tvItem.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_white))
			} else {
				Log.d("HorizontalMultiSelect", "Binding item [$item] as UNSELECTED")
				binding.cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.unselected_color))
				binding.tvItem.setTextColor(ContextCompat.getColor(mContext,R.color.font_color_accent))
			}
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = AdapterItemSelectBinding.inflate(LayoutInflater.from(mContext), parent, false)
		return ViewHolder(binding)
	}
	
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(items[position], selectedPositions.contains(position))
		holder.binding.cardView.setOnClickListener {
			Log.d("HorizontalMultiSelect", "CardView clicked at position: $position")
			if (selectedPositions.contains(position)) {
				selectedPositions.remove(position)
			} else {
				selectedPositions.add(position)
			}
			notifyItemChanged(position)
			// Build unique list of selected items using the current selection set
			val selectedItems = selectedPositions.map { items[it] }.distinct().joinToString(separator = ",")
			Log.d("HorizontalMultiSelect", "Selected items: $selectedItems")
			onSelectionChanged(selectedItems)
		}
	}
	override fun getItemCount(): Int = items.size
}
