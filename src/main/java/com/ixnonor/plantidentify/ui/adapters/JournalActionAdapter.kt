/*
 * Lists journal actions as icon-and-label cards and hands a tapped action to onClick. The action
 * list is fixed at construction. Each bind sets the icon, name and card background from the
 * action's resource fields and attaches the click handler.
 */
package com.ixnonor.plantidentify.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnonor.plantidentify.databinding.AdapterItemJournalActionBinding
import com.ixnonor.plantidentify.models.JournalAction
import com.ixnonor.plantidentify.util.setCardBackgroundColorRes

class JournalActionAdapter(
	private val actions: List<JournalAction>,
	private val onClick: (JournalAction) -> Unit
) : RecyclerView.Adapter<JournalActionAdapter.ActionViewHolder>() {

	inner class ActionViewHolder(val binding: AdapterItemJournalActionBinding) : RecyclerView.ViewHolder(binding.root) {
		fun bind(action: JournalAction) {
			binding.iconActivity.setImageResource(action.iconRes)
			binding.tvActionName.text = action.name
			binding.cardIcon.setCardBackgroundColorRes(action.color)
			
			// The handler is set again on every bind, so a recycled view reports the action now
			// bound to it, not an earlier one.
			binding.root.setOnClickListener { onClick(action) }
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
		val binding = AdapterItemJournalActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return ActionViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
		holder.bind(actions[position])
	}

	override fun getItemCount(): Int = actions.size
}
