/*
 * Shows lesson categories as a vertical list whose first row uses a top layout and last row a
 * bottom layout. Each row carries its category title, a diet name, description and quote shared by
 * all rows, a header image loaded with Glide, and a nested chapter list with its own
 * ChapterAdapter. The package-named SharedPreferences also back the plan helpers: setDietPlan
 * picks a stored plan JSON and passes it to parseDietPlan, which saves plan days and reopens
 * MainActivity, while getRecipeCodes turns exercise codes into one comma-separated preference.
 */
package com.ixnonor.plantidentify.ui.pages.lessons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixnonor.plantidentify.R;
import com.ixnonor.plantidentify.ui.onboarding.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LessonMainAdapter extends RecyclerView.Adapter<LessonViewHolder> {
    ArrayList<String> goals;
    Context mContext;
    Activity activity;
    /**
     * Both fields are overwritten on every bind, so they refer only to the nested list of the row
     * bound last.
     */
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private RecyclerView goalRv;
    int flag = 0;
    SharedPreferences sharedPreferences;
    /**
     * Holds the most recently inflated row. setGoals searches inside it.
     */
    View view;
    String dietName;
    String imageUrl;
    String description;
    String appName;
    ArrayList<LessonCategory> listDatas;
    String quote = "";

    public LessonMainAdapter(Context mContext, Activity activity, ArrayList<LessonCategory> listDatas, String description,String dietName,String imageUrl) {
        this.mContext = mContext;
        this.listDatas = listDatas;
        this.activity = activity;
        this.description = description;
        this.dietName = dietName;
        this.imageUrl = imageUrl;


        sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_PRIVATE);
    }

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // the first row gets the top layout, the last row the bottom layout (see getItemViewType)
        flag = viewType;
        // Types 1 and 2 come from getItemViewType for the first and last positions; any other
        // value gets the middle layout.
        if(flag == 1){
            view = LayoutInflater.from(mContext).inflate(R.layout.lesson_top_new, parent, false);

        }else if(flag == 2){
            view = LayoutInflater.from(mContext).inflate(R.layout.lesson_bottom_new, parent, false);
        }else{
            view = LayoutInflater.from(mContext).inflate(R.layout.lesson_new, parent, false);
        }
        final LessonViewHolder viewHolder = new LessonViewHolder(view);
        sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_PRIVATE);
        boolean startPlan = sharedPreferences.getBoolean("startPlan",false);
        String categoryName = sharedPreferences.getString("categoryName","");


        //change layout params to full width and wrap content height
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each of the three layouts must contain mainsetRootView, because it is dereferenced here
        // for every view type; a layout without that id throws NullPointerException while the
        // holder is created.
        viewHolder.mainsetRootView.setLayoutParams(layoutParams);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final LessonViewHolder holder, final int position) {
        // The title comes from the category at this position; the description, quote and dietName
        // are the same for every row.
        holder.textView.setText(listDatas.get(position).getLessonTitle());

        holder.descriptionTextView.setText(description);
        holder.quotesText.setText(quote);
        // The nested list is rebuilt here, so a recycled row shows the chapters of its new
        // position and not those of the category it showed before.
        setRecycleView(holder.itemView, position);
        try {
            // The URL comes from the "imageTop" preference and falls back to the constructor's
            // imageUrl only when that key is absent; tile_default_diet shows while the image loads
            // and when loading fails.
            Glide.with(mContext).load(sharedPreferences.getString("imageTop", imageUrl)).placeholder(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tile_default_diet, null))
                    .error(ResourcesCompat.getDrawable(mContext.getResources(), R.drawable.tile_default_diet, null)).
                    into(holder.dietTopImage);
        }catch (Exception e){
            e.printStackTrace();
        }

        holder.startPlanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.mainSetTextViewHead.setText(dietName);
    }

    public void setGoals(){
        try {
            // This searches the row that onCreateViewHolder inflated most recently. Before any row
            // exists, view is null; the NullPointerException is caught and printed, and goalRv is
            // left unset.
            goalRv = view.findViewById(R.id.goalsRV);
            goalRv.setItemViewCacheSize(20);
            goalRv.setDrawingCacheEnabled(true);
            goalRv.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            goalRv.setLayoutManager(linearLayoutManager);
            goalRv.setLayoutManager(linearLayoutManager);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Not guarded by try. If rowView has no chapterRecyclerView, the exception escapes
     * onBindViewHolder. A new ChapterAdapter is built on every bind.
     */
    public void setRecycleView(View rowView, int mainSetPosition){

        recyclerView = rowView.findViewById(R.id.chapterRecyclerView);
        // Up to 20 off-screen chapter rows are kept without rebinding, which uses more memory but
        // scrolls more smoothly.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The nested adapter receives the category title, its position in this list and that
        // category's chapters.
        ChapterAdapter chapterAdapter = new ChapterAdapter(mContext,listDatas.get(mainSetPosition).getLessonTitle(), mainSetPosition, listDatas.get(mainSetPosition).getChapters());
        recyclerView.setAdapter(chapterAdapter);
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first test wins, so with one category its only row is type 1 (top), and with two
        // categories the rows are 1 and 2; for example, with five categories the types are 1, 0,
        // 0, 0, 2.
        return position == 0 ? 1 : position == listDatas.size() - 1 ? 2 : 0;
    }


    public void setDietPlan(){
        String currentDietPlan = sharedPreferences.getString("currentDietPlan","");
        // Branches are tested in order with contains, so the first listed substring found in the
        // plan name decides which stored JSON is read; for example, a name containing
        // "paleo.diet.app" reads "paleojsonval". Each branch skips parsing when its JSON is empty
        // or absent, and a name that matches nothing does nothing.
        if(currentDietPlan.contains("keto.weightloss.diet.plan")){
            String jsonVal = sharedPreferences.getString("ketojsonval","");
            if(!jsonVal.equals("")){
                parseDietPlan(jsonVal);
            }
        }else if(currentDietPlan.contains("keto.vegetarian.diet.plan")){
            String jsonVal = sharedPreferences.getString("ketovegjsonval","");
            if(!jsonVal.equals("")){
                parseDietPlan(jsonVal);
            }
        }else if(currentDietPlan.contains("paleo.diet.app")){
            String jsonVal = sharedPreferences.getString("paleojsonval","");
            if(!jsonVal.equals("")){
                parseDietPlan(jsonVal);
            }
        }else if(currentDietPlan.contains("mediterranean.diet.weightloss")){
            String jsonVal = sharedPreferences.getString("mediterraneanjsonval","");
            if(!jsonVal.equals("")){
                parseDietPlan(jsonVal);
            }
        } else if(currentDietPlan.contains("low.carb.recipes.diet")){
            String jsonVal = sharedPreferences.getString("lowcarbjsonval","");
            if(!jsonVal.equals("")){
                parseDietPlan(jsonVal);
            }
        } else if(currentDietPlan.contains("diabetes.apps.sugar.tracker.log")){
            String jsonVal = sharedPreferences.getString("diabeticjsonval","");
            if(!jsonVal.equals("")){
                parseDietPlan(jsonVal);
            }
        } else if(currentDietPlan.contains("dash.diet.meal.plan")){
            String jsonVal = sharedPreferences.getString("dashjsonval","");
            if(!jsonVal.equals("")){
                parseDietPlan(jsonVal);
            }
        }else if(currentDietPlan.contains("vegan.recipes.diet.plan")){
            String jsonVal = sharedPreferences.getString("veganjsonval","");
            if(!jsonVal.equals("")){
                parseDietPlan(jsonVal);
            }
        }else if(currentDietPlan.contains("weightloss.women.diet.lose_weight")){
            String jsonVal = sharedPreferences.getString("weightlossjsonval","");
            if(!jsonVal.equals("")){
                parseDietPlan(jsonVal);
            }
        }else if(currentDietPlan.contains("recipes.low.fat.diet")){
            String jsonVal = sharedPreferences.getString("lowfatjsonval","");
            if(!jsonVal.equals("")){
                parseDietPlan(jsonVal);
            }
        }

    }

    public void parseDietPlan(String jsonStr){
        try {
            // The expected shape is an object "plans" holding an array "you" whose entries each
            // have a string "name" and an array "days". Any missing key or wrong type throws and
            // is caught by the outer catch, so nothing is saved and no activity starts.
            JSONObject mainObject = new JSONObject(jsonStr);
            JSONObject planObject = mainObject.getJSONObject("plans");
            JSONArray youArray = planObject.getJSONArray("you");
            ArrayList<String> daysArr = null;
            for (int i = 0; i < youArray.length(); i++) {
                JSONObject mainObject2 = youArray.getJSONObject(i);
                String name = mainObject2.getString("name");
                JSONArray jsonArray = mainObject2.getJSONArray("days");
                // daysArr is made anew for each entry, so after the loop it holds only the last
                // entry's days; with an empty "you" array it stays null and "dietPlanData" is not
                // written.
                daysArr= new ArrayList<>();
                for(int j=0;j<jsonArray.length();j++){
                    daysArr.add(jsonArray.getString(j));
                }


            }
            boolean purChased = sharedPreferences.getBoolean("purchased", false);
            boolean monthlySubscribed = sharedPreferences.getBoolean("monthlySubscribed", false);
            boolean sixMonthsSubscribed = sharedPreferences.getBoolean("sixMonthSubscribed", false);
            // Any one of the three purchase flags selects this branch; both branches save the same
            // data and open MainActivity only when "prefsPlan" is non-empty, and only the other
            // branch adds the "fromCardView" extra.
            if(purChased || monthlySubscribed || sixMonthsSubscribed){
                if(daysArr != null){
                    // Saved in ArrayList.toString form, so days "d1" and "d2" become "[d1, d2]".
                    sharedPreferences.edit().putString("dietPlanData",daysArr.toString()).apply();
                }
                String prefsPlan = sharedPreferences.getString("prefsPlan","");
                if(!prefsPlan.equals("")) {
                    try {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // setFlags replaces any existing flags; CLEAR_TOP removes activities above
                        // an existing MainActivity in the task, and finishing the host activity
                        // afterwards takes it off the back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                        activity.finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }else {


                if(daysArr != null){
                    sharedPreferences.edit().putString("dietPlanData",daysArr.toString()).apply();
                }
                String prefsPlan = sharedPreferences.getString("prefsPlan","");
                if(!prefsPlan.equals("")) {
                    try {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("fromCardView", "fromCardView");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                        activity.finish();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getImage(ArrayList<String> arr) {

    }

    public void getRecipeCodes(){
        // A local variable that reopens the same package-named preferences and shadows the field.
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(mContext.getPackageName(),
                Context.MODE_PRIVATE);
        String jsonVal = sharedPreferences.getString("jsonval","");
        if(jsonVal != null){
            if(!jsonVal.equals("")) {

                final ArrayList<String> codeArray = new ArrayList<>();
                StringBuilder stringBuilder = new StringBuilder();
                try {
                    JSONObject mainObject = new JSONObject(jsonVal);
                    JSONObject planObject = mainObject.getJSONObject("plans");
                    JSONArray youArray = planObject.getJSONArray("you");
                    // Only the first entry of "you" is read; an empty array throws here and is
                    // caught, so an empty code string is stored.
                    JSONObject eachObj = youArray.getJSONObject(0);
                    JSONArray innerArray = eachObj.getJSONArray("days");
                    // at most the first 28 days are used
                    int days = innerArray.length();
                    if (days > 28) {
                        days = 28;
                    }

                    for (int i = 0; i < days; i++) {
                        // Each day and each exercise is parsed again from its string form, so they
                        // may be stored either as JSON objects or as strings holding JSON objects.
                        JSONObject eachDayObj = new JSONObject(innerArray.get(i).toString());
                        JSONArray exerciseArray = eachDayObj.getJSONArray("exercises");
                        for (int j = 0; j < exerciseArray.length(); j++) {
                            JSONObject exerciseObject = new JSONObject(exerciseArray.get(j).toString());
                            String code = exerciseObject.getString("code");
                            codeArray.add(code);
                            // Commas separate codes across all days; for example, days with codes
                            // [a, b] and [c] give "a,b,c".
                            if (i == days - 1 && j == exerciseArray.length() - 1) {
                                stringBuilder.append(exerciseObject.getString("code"));
                            } else {
                                stringBuilder.append(exerciseObject.getString("code"));
                                stringBuilder.append(",");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the catch, so a parse failure still stores the codes appended up
                // to that point.
                sharedPreferences.edit().putString("recipeCodeset", stringBuilder.toString()).apply();
            }
        }
    }

}
