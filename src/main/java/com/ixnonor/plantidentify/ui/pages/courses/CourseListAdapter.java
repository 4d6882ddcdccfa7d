/*
 * Binds a list of course entries to a RecyclerView of cards, gives each position its own layout,
 * and opens the lesson screen when a card is tapped. Because getItemViewType returns the position
 * itself, onCreateViewHolder receives the position as its view type and picks a layout from it.
 * onBindViewHolder then fills the views that layout contains, with each step in its own catch
 * block. Taps go through loadWebview, which checks connectivity with isOnline and then either
 * starts the lesson activity or shows a retry dialog built by makeAndShowDialogBox. State is
 * shared through the "prefs.xml" preferences: binding reads the current course name and plan, a
 * tap writes the tapped image URL, and setDietRecyclerView reads a stored day plan to fill a
 * holder's day title and nested horizontal list.
 */
package com.ixnonor.plantidentify.ui.pages.courses;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnonor.plantidentify.R;
import com.ixnonor.plantidentify.ui.onboarding.BaseValues;
import com.ixnonor.plantidentify.util.UtilCKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.json.JSONArray;
import org.json.JSONException;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.dietListVh> {
    private Context context;

    /**
     * Backing list; its size is the item count and decides which position gets the last-row
     * layout.
     */
    ArrayList<CourseList> dietList;
    View v;
    Activity activity;
    BaseValues mBaseValues;
    ArrayList<String> appList;
    ArrayList<String> appIdList;

    /**
     * Keeps the given list references, so changes the caller makes to them are seen by later count
     * and bind calls.
     */
    public CourseListAdapter(Context context, Activity activity, ArrayList<CourseList> dietList, BaseValues mBaseValues, ArrayList<String> appList, ArrayList<String> appIdList) {
        this.context = context;
        this.dietList = dietList;
        this.activity = activity;
        this.mBaseValues = mBaseValues;
        this.appList = appList;
        this.appIdList = appIdList;
    }

    /**
     * The int parameter is really the view type, which equals the adapter position because
     * getItemViewType returns the position unchanged.
     */
    @NonNull
    @Override
    public dietListVh onCreateViewHolder(@NonNull ViewGroup viewGroup, final int position) {
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diet_list_content, viewGroup, false);

        // Order matters: the first row always takes the top layout and the last row the closing
        // layout, before the four-way cycle applies. For a list of 6, position 0 gets the top
        // layout, 5 the closing one, 1 the one layout, 2 the three layout, 3 the two layout and 4
        // (4 % 4 = 0) the ones layout. A one-item list gets the top layout, because that test
        // comes first.
        if (position == 0) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.course_list_content_top, viewGroup, false);
        } else if (position == dietList.size() - 1) {
            v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diet_list_content_twos, viewGroup, false);
            CardView cardViewTest = v.findViewById(R.id.dietCard);
            // Only the last row gets this 300 bottom margin, which leaves space below the final
            // card.
            UtilCKt.setBottomMarginOf(cardViewTest, 300);
        } else {
            switch (position % 4) {
                case 0:
                    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diet_list_content_ones, viewGroup, false);
                    break;
                case 1:
                    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diet_list_content_one, viewGroup, false);
                    break;
                case 2:
                    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diet_list_content_three, viewGroup, false);
                    break;
                case 3:
                default:
                    v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diet_list_content_two, viewGroup, false);
            }
        }

        dietListVh dietListVh = new dietListVh(v);

        // A failure in this block is logged, and the holder built above is still returned.
        try {
            if (null != appList) {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context,
                        android.R.layout.simple_list_item_1, appList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                int courseIdPos = context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getInt("currentCourseIdPos", -1);

                dietListVh.editPlanButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dietListVh;
    }


    /**
     * Each step sits in its own try block, so a view missing from this row's layout skips only
     * that step and not the rest of the binding.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final dietListVh holder, final int position) {
        try {
            // The blurred backdrop loads only for positions in the 4k slot of the cycle, and never
            // for the last row. Position 0 qualifies too, so the top layout gets a blur when it
            // has that view. A null or empty image URL skips loading; the blur uses radius 25 with
            // the image downsampled by 6.
            if (position % 4 == 0 && position != dietList.size() - 1) {
                if (dietList.get(position).getDietImage() != null && !dietList.get(position).getDietImage().equals(""))
                    Glide.with(context)
                            .load(dietList.get(position).getDietImage())
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 6)))
                            .into(holder.dietBlurImg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Hidden on every bind; its click listener below is still attached.
            holder.dietLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // The name is required: a null name throws here and skips the rest of this block,
            // including both click listeners. Description, keyword and image are optional and keep
            // the layout's defaults when null or empty.
            holder.dietName.setText(dietList.get(position).getDietName().trim());

            if (dietList.get(position).getDietDesc() != null && !dietList.get(position).getDietDesc().equals("")) {
                holder.dietDesc.setText(dietList.get(position).getDietDesc().trim());
            }
            if (dietList.get(position).getKeyWord() != null && !dietList.get(position).getKeyWord().equals("")) {
                holder.keyWordText.setText(dietList.get(position).getKeyWord().trim());
            }
            if (dietList.get(position).getDietImage() != null && !dietList.get(position).getDietImage().equals("")) {
                // Glide is bound to the image view's lifecycle and shows the default tile until
                // the image arrives.
                Glide.with(holder.dietImage)
                        .load(dietList.get(position).getDietImage())
                        .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.drawable.tile_default_diet, null))
                        .into(holder.dietImage);
            }

            // Opens the lesson screen for the user's own plan ("you"), taking the plan id and its
            // display name from preferences, with fallback values when they are unset.
            holder.dietLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent myIntent = new Intent(context, LessonExploreActivity.class);
                        myIntent.putExtra("appName", context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString("currentDietPlan", "keto.weightloss.diet.plan"));
                        myIntent.putExtra("dietName", context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString("dietNameSelected", "Explore"));
                        myIntent.putExtra("youOrAll", "you");
                        context.startActivity(myIntent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

            // Stores the tapped card's image URL under imageTop before navigating; the entry's app
            // id is passed on as the appName argument of loadWebview.
            holder.dietCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String imageTop = dietList.get(position).getDietImage();
                        context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).edit().putString("imageTop", imageTop).apply();
                        loadWebview(dietList.get(position).getDietName(), context, dietList.get(position).getAppId(), dietList.get(position).getDietData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // The header shows today's weekday, day and month name in the device locale,
            // upper-cased. A non-empty stored currentCourseName replaces it.
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE dd MMMM", Locale.getDefault());
            String dateName = sdf.format(Calendar.getInstance().getTime()).toUpperCase();
            holder.dateText.setText(dateName);
            if (!context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString("currentCourseName", "").equals("")) {
                holder.dateText.setText(context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString("currentCourseName", ""));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dietList.size();
    }

    /**
     * Fills a holder's plan section from the stored JSON day list: dayIndex picks one day object,
     * its exercises become DietPlanData entries, and its title fills the day label. An empty or
     * unparsable stored string, or a dayIndex past the end of the array, throws into the catch
     * blocks and leaves the labels unset, while the nested list setup below still runs.
     */
    public void setDietRecyclerView(dietListVh holder) {
        ArrayList<DietPlanData> trackingList = new ArrayList<>();
        try {
            JSONArray jsonTracker = new JSONArray(context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString("dietPlanData", ""));
            int dayIndex = context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getInt("dietNumberOfDays", 0);
            try {
                // Days from the third on are locked unless the user has bought or subscribed
                boolean locked = false;
                // With dayIndex 2 and none of purchased, monthlySubscribed or sixMonthSubscribed
                // set, locked becomes true; with dayIndex 1 it stays false whatever the flags are.
                if (dayIndex >= 2 && !context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getBoolean("purchased", false) && !context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getBoolean("monthlySubscribed", false) && !context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getBoolean("sixMonthSubscribed", false)) {
                    locked = true;
                }

                if (jsonTracker.getJSONObject(dayIndex).has("exercises")) {
                    JSONArray jsonDay = jsonTracker.getJSONObject(dayIndex).getJSONArray("exercises");
                    // Missing fields keep their empty or zero defaults. A JSONException on one
                    // entry drops only that entry, and the loop goes on to the next.
                    for (int i = 0; i < jsonDay.length(); i++) {
                        try {
                            String title = "";
                            String mealId = "";
                            int duration = 0;
                            String name = "";
                            String img = "";
                            String shareCode = "";
                            String serves = "";
                            String cal = "";
                            String carb = "";
                            String fat = "";
                            String prot = "";

                            if (jsonDay.getJSONObject(i).has("title")) {
                                title = jsonDay.getJSONObject(i).getString("title");
                            }
                            if (jsonDay.getJSONObject(i).has("_id")) {
                                mealId = jsonDay.getJSONObject(i).getString("_id");
                            }
                            if (jsonDay.getJSONObject(i).has("duration")) {
                                duration = jsonDay.getJSONObject(i).getInt("duration");
                            }
                            if (jsonDay.getJSONObject(i).has("name")) {
                                name = jsonDay.getJSONObject(i).getString("name");
                            }
                            if (jsonDay.getJSONObject(i).has("img")) {
                                img = jsonDay.getJSONObject(i).getString("img");
                            }
                            if (jsonDay.getJSONObject(i).has("code")) {
                                shareCode = jsonDay.getJSONObject(i).getString("code");
                            }
                            if (jsonDay.getJSONObject(i).has("serves")) {
                                serves = jsonDay.getJSONObject(i).getString("serves");
                            }
                            // Nutrition values are read with getString, so numeric JSON values
                            // come back as their text form.
                            if (jsonDay.getJSONObject(i).has("nutrition")) {
                                if (jsonDay.getJSONObject(i).getJSONObject("nutrition").has("cal")) {
                                    cal = jsonDay.getJSONObject(i).getJSONObject("nutrition").getString("cal");
                                }
                                if (jsonDay.getJSONObject(i).getJSONObject("nutrition").has("fat")) {
                                    fat = jsonDay.getJSONObject(i).getJSONObject("nutrition").getString("fat");
                                }
                                if (jsonDay.getJSONObject(i).getJSONObject("nutrition").has("carb")) {
                                    carb = jsonDay.getJSONObject(i).getJSONObject("nutrition").getString("carb");
                                }
                                if (jsonDay.getJSONObject(i).getJSONObject("nutrition").has("prot")) {
                                    prot = jsonDay.getJSONObject(i).getJSONObject("nutrition").getString("prot");
                                }
                            }
                            // Every item of one day gets the same locked flag.
                            DietPlanData tList = new DietPlanData(title, mealId, duration, name, img, shareCode, serves, cal, carb, fat, prot, locked);
                            trackingList.add(tList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d("dietPlanData", "tracking size: " + trackingList.size());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (jsonTracker.getJSONObject(dayIndex).has("title")) {
                holder.dietPlanDay.setText(jsonTracker.getJSONObject(dayIndex).getString("title"));
            }

            // The label is the localized your_plan string, a dash and the selected diet name,
            // which is empty when unset.
            holder.todayDietName.setText(context.getResources().getString(R.string.your_plan) + " - " + context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).getString("dietNameSelected", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Keeps up to 20 off-screen item views cached and lays the nested list out
            // horizontally.
            holder.dietPlanRv.setItemViewCacheSize(20);
            holder.dietPlanRv.setDrawingCacheEnabled(true);
            holder.dietPlanRv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.dietPlanRv.setLayoutManager(linearLayoutManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When online, starts the lesson activity in its all-courses mode ("all") with the course's
     * name, app id and data. When offline, it shows the no-connection dialog, whose retry button
     * repeats the same start. The given context is used both to start the activity and to build
     * the dialog.
     */
    public void loadWebview(String dietName, Context mContext, String appName, String dietData) {
        try {
            if (isOnline(mContext)) {
                Intent myIntent = new Intent(mContext, LessonExploreActivity.class);
                myIntent.putExtra("appName", appName);
                myIntent.putExtra("dietName", dietName);
                myIntent.putExtra("youOrAll", "all");
                myIntent.putExtra("dietData", dietData);
                mContext.startActivity(myIntent);
            } else {
                makeAndShowDialogBox(mContext, dietName, appName, dietData).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports online only when there is an active network and it is connected; a null active
     * network counts as offline. If the lookup itself throws, the method answers true, so the
     * caller goes ahead and opens the screen.
     */
    public boolean isOnline(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Builds a non-cancelable dialog, so it can be closed only through its buttons. Retry checks
     * connectivity again and either starts the lesson activity with the same extras as loadWebview
     * or builds and shows a fresh copy of this dialog. Cancel only dismisses. If building fails
     * the method returns null, so the caller's show() throws into the caller's own catch.
     */
    private AlertDialog makeAndShowDialogBox(final Context mContext, String dietName, String appName, String dietData) {
        AlertDialog alertDialog = null;
        try {
            alertDialog = new AlertDialog.Builder(mContext).setCancelable(false).setTitle(mContext.getString(R.string.no_connection)).setMessage(mContext.getString(R.string.no_internet)).setPositiveButton(mContext.getString(R.string.retry), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    try {
                        if (isOnline(mContext)) {
                            Intent myIntent = new Intent(mContext, LessonExploreActivity.class);
                            myIntent.putExtra("appName", appName);
                            myIntent.putExtra("dietName", dietName);
                            myIntent.putExtra("youOrAll", "all");
                            myIntent.putExtra("dietData", dietData);
                            mContext.startActivity(myIntent);
                        } else {
                            makeAndShowDialogBox(mContext, dietName, appName, dietData).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).setNegativeButton(mContext.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).create();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return alertDialog;
    }

    /**
     * Returning the position gives every row its own view type, so a holder is never reused for a
     * different position, and onCreateViewHolder can choose a layout per position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Holds lookups for the views that the different row layouts may contain.
     */
    public static class dietListVh extends RecyclerView.ViewHolder {
        final TextView dietName;
        final TextView dietDesc;
        final TextView dateText;
        final TextView dietPlan;
        final TextView dietPlanDay;
        final TextView todayDietName;
        final TextView keyWordText;
        final ImageView dietImage;
        final ImageView dietBlurImg;
        final RelativeLayout dietNameLayout;
        final RelativeLayout dietContentLayout;
        final RelativeLayout dietLayout;
        RecyclerView dietPlanRv;
        CardView dietCard;
        CardView communityCard;
        CardView settingsCard;
        TextView editPlanButton;

        /**
         * findViewById returns null for ids the inflated layout lacks, so which of these fields
         * are non-null depends on the layout chosen for the row.
         */
        public dietListVh(View v) {
            super(v);
            dietName = v.findViewById(R.id.dietAppName);
            dietCard = v.findViewById(R.id.dietCard);
            dietDesc = v.findViewById(R.id.dietDesc);
            dateText = v.findViewById(R.id.dateText);
            dietPlan = v.findViewById(R.id.dietPlan);
            dietPlanDay = v.findViewById(R.id.dietPlanDay);
            todayDietName = v.findViewById(R.id.todayDietName);
            keyWordText = v.findViewById(R.id.keyWorkText);
            dietImage = v.findViewById(R.id.dietAppImg);
            dietBlurImg = v.findViewById(R.id.dietBlurImg);
            dietNameLayout = v.findViewById(R.id.dietNameLayout);
            dietContentLayout = v.findViewById(R.id.dietContentLayout);
            dietLayout = v.findViewById(R.id.dietLayout);
            dietPlanRv = v.findViewById(R.id.dietPlanRv);
        }
    }
}
