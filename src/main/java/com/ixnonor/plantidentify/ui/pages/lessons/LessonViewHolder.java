/*
 * Holds the views of one lesson row, looked up by id once when the row is inflated from any of the
 * three lesson layouts; LessonMainAdapter sets the text, header image and nested chapter list
 * through these fields.
 */
package com.ixnonor.plantidentify.ui.pages.lessons;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnonor.plantidentify.R;

public class LessonViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    RecyclerView goalsRV;
    View view;
    public LinearLayout mainsetRootView;
    CardView startPlanCard;
    ImageView dietTopImage;
    TextView mainSetTextViewHead, descriptionTextView,quotesText;

    ImageView purchaseImageView, workOutImageView;
    RecyclerView recyclerView;
    CardView moreCardView,workoutCardView;
    Button workOutNowButton;
    TextView workoutCardTextView, workOutImageNameText, workOutDayCount,calorieTextView,carbTextView;
    View backGroundView;

    /**
     * findViewById gives null for an id the inflated layout lacks. Binding dereferences textView,
     * descriptionTextView, quotesText, dietTopImage, startPlanCard and mainSetTextViewHead, so
     * those ids must exist in all three layouts.
     */
    public LessonViewHolder(View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.mainSetTextView);
        this.goalsRV = itemView.findViewById(R.id.goalsRV);
        this.view = itemView.findViewById(R.id.mainSetView);
        this.mainsetRootView = itemView.findViewById(R.id.mainsetRootView);
        this.startPlanCard = itemView.findViewById(R.id.startPlanCard);
        this.dietTopImage = itemView.findViewById(R.id.dietTopImage);
        this.mainSetTextViewHead = itemView.findViewById(R.id.mainSetTextViewHead);
        this.descriptionTextView = itemView.findViewById(R.id.descriptionTextView);
        this.quotesText = itemView.findViewById(R.id.quotesText);

    }
}
