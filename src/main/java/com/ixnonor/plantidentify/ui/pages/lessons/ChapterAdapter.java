/*
 * Adapter for a nested list that shows one row per chapter of a lesson category, with its title,
 * description and a duration in minutes worked out from the chapter's start and end times.
 * LessonMainAdapter builds a new instance for each category row it binds and passes in that
 * category's chapter list; the number of rows follows that list's size.
 */
package com.ixnonor.plantidentify.ui.pages.lessons;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnonor.plantidentify.R;

import java.util.ArrayList;

public class ChapterAdapter extends RecyclerView.Adapter<ChapterViewHolder> {
    ArrayList<String> subSetData;
    Context mContext;
    int flag = 0;
    SharedPreferences sharedPreferences;
    String youOrAll ;
    String categoryName;
    int categoryPositon;
    ArrayList<Chapters> chapters;

    public ChapterAdapter(Context mContext, String categoryName, int categoryPositon, ArrayList<Chapters>chapters) {
        this.mContext = mContext;

        this.categoryName = categoryName;
        this.categoryPositon = categoryPositon;
        this.chapters = chapters;

        // Preferences are opened under the package name in private mode, the same file that
        // LessonMainAdapter reads and writes.
        sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_PRIVATE);
    }

    @Override
    public ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("viewtype", viewType+"");
            // Every row uses the chapter_set layout; getItemViewType is not overridden, so
            // viewType is always 0 and is only logged.
            View  view = LayoutInflater.from(mContext).inflate(R.layout.chapter_set, parent, false);

        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChapterViewHolder holder, final int position) {
        try {
            if (position != chapters.size()){

                holder.titleTextView.setText(chapters.get(position).getTitle());
                holder.descriptionTextView.setText(chapters.get(position).getDescription());
                // duration in whole minutes, shown as at least one minute
                if ((Integer.parseInt(chapters.get(position).getEnd_time()) - Integer.parseInt(chapters.get(position).getStart_time()))/60 >= 1){
                    // Integer division truncates: start "30" and end "150" give 120 / 60 = 2,
                    // shown as "2 min" in both duration views, while 45 seconds gives 0 and falls
                    // to the else branch.
                    holder.durationTextView.setText((Integer.parseInt(chapters.get(position).getEnd_time()) - Integer.parseInt(chapters.get(position).getStart_time()))/60 + " min");
                    holder.durationOneTextView.setText((Integer.parseInt(chapters.get(position).getEnd_time()) - Integer.parseInt(chapters.get(position).getStart_time()))/60 + " min");
                }else {
                    holder.durationTextView.setText("1 min");
                    holder.durationOneTextView.setText("1 min");
                }



            }
        }   catch (Exception e){
            // a time that is not a whole number of seconds shows no duration, not the recycled row's
            holder.durationTextView.setText("");
            holder.durationOneTextView.setText("");
            e.printStackTrace();
        }
    }



    @Override
    public int getItemCount() {
        // The row count equals the chapter list size, so an empty list shows no rows.
        return chapters.size();
    }

}
