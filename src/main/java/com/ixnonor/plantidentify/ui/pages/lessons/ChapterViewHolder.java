/*
 * Caches the views of one chapter_set row, found once by id when the row is inflated, so that
 * ChapterAdapter's binding only sets text on them.
 */
package com.ixnonor.plantidentify.ui.pages.lessons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnonor.plantidentify.R;

public class ChapterViewHolder extends RecyclerView.ViewHolder {


    ImageView expandCollapseIcon ;
    TextView durationOneTextView, durationTextView;

    TextView titleTextView, descriptionTextView;
    View topBarLayout;

    /**
     * If the inflated layout lacks an id, that field is left null and any binding that touches it
     * throws.
     */
    public ChapterViewHolder(View itemView) {
        super(itemView);
        this.expandCollapseIcon = itemView.findViewById(R.id.expandCollapseIconImageView);
        this.titleTextView = itemView.findViewById(R.id.titleTextView);
        this.durationTextView = itemView.findViewById(R.id.durationTextView);
        this.durationOneTextView = itemView.findViewById(R.id.durationOneTextView);
        this.topBarLayout = itemView.findViewById(R.id.topBarLayout);
        this.descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
    }
}
