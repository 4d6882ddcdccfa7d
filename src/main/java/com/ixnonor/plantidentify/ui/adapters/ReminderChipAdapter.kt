/*
 * Lists reminder types as chips and keeps one chip highlighted. Binding collects each row's root
 * view into arrayListItemView and tags it with its position. refreshSelections walks that
 * collection to give the chosen position the selected style and all others the plain style. A chip
 * whose lowercased type equals matchString is highlighted as soon as it is bound. A tap plays a
 * short pulse, moves the highlight when the animation starts, and calls onClick with the chip, its
 * position and 0 when it ends.
 */
package com.ixnonor.plantidentify.ui.adapters

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.ixnonor.plantidentify.R
import com.ixnonor.plantidentify.databinding.AdapterItemChipBinding
import com.ixnonor.plantidentify.models.ReminderChip
import com.ixnonor.plantidentify.util.changeBg
import com.ixnonor.plantidentify.util.setTextColorResource

class ReminderChipAdapter(
    val mContext: Context,
    private val chips: ArrayList<ReminderChip>,
    val matchString: String,
    val onClick: (ReminderChip, Int, Int) -> Unit
) : RecyclerView.Adapter<ReminderChipAdapter.ChipViewHolder>() {


    lateinit var currentBitmap: Bitmap
    var currentMonth: String = "00"
    /**
     * Every row root bound so far. refreshSelections restyles only these views, matching them by
     * their tag.
     */
    var arrayListItemView : ArrayList<View> = ArrayList()

    inner class ChipViewHolder(val itemBinding: AdapterItemChipBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(chip: ReminderChip, position: Int, onClick: (ReminderChip, Int, Int) -> Unit) {
            // bind sets no colors itself, so a row shows whatever style refreshSelections last
            // gave its view.
            itemBinding.tvReminderName.text = chip.type
            // Each root is kept once, tagged with the position it is bound to now, which is what
            // refreshSelections matches; a recycled holder is retagged, not appended again.
            itemBinding.root.tag = position
            if (!arrayListItemView.contains(itemBinding.root)) arrayListItemView.add(itemBinding.root)

            // chip.type is lowercased but matchString is not, so only a lowercase matchString can
            // match. For example, type "Water" with matchString "water" highlights that chip while
            // it is bound.
            if (chip.type.lowercase() == matchString) {
                Log.e("asidjhasl", "in adapter ${chip.type} == $matchString  [MATCH]")
                refreshSelections(position)
            }

            itemBinding.root.setOnClickListener {
                // The pulse lasts 300 ms on this row. The highlight changes at its start, while
                // the caller is notified only at its end.
                YoYo.with(Techniques.Pulse)
                    .duration(300)
                    .withListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(p0: Animator) {
                            refreshSelections(position)
                        }
                        override fun onAnimationEnd(p0: Animator) {
                            onClick.invoke(chip, position, 0)
                        }
                        override fun onAnimationCancel(p0: Animator) {}
                        override fun onAnimationRepeat(p0: Animator) {}

                    })
                    .playOn(itemView)
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChipViewHolder {
        val binding = AdapterItemChipBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChipViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChipViewHolder, position: Int) {
        val data = chips[position]
        holder.bind(data, position, onClick)
    }

    override fun getItemCount(): Int {
        return chips.size
    }



    /**
     * Gives the view bound to position white text and chip_shape_02. Every other collected view
     * gets accent text and chip_shape_01.
     */
    fun refreshSelections(position: Int) {
        // Runs over the collected views only. With none collected yet, nothing changes.
        for (i in 0 until arrayListItemView.size) {
            if (arrayListItemView[i].tag == position) {
                arrayListItemView[i].findViewById<TextView>(R.id.tvReminderName).setTextColorResource(R.color.font_color_white)
                arrayListItemView[i].changeBg(R.drawable.chip_shape_02, mContext)
            } else {
                arrayListItemView[i].findViewById<TextView>(R.id.tvReminderName).setTextColorResource(R.color.font_color_accent)
                arrayListItemView[i].changeBg(R.drawable.chip_shape_01, mContext)
            }
        }
    }
}
