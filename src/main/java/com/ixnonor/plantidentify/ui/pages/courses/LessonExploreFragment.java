/*
 * Shows one course plan, passed as a JSON string in the hosting activity's "dietData" intent
 * extra, as a list of lessons and a start button that opens a video player. onViewCreated binds
 * the views and then calls parseJson. parseJson turns the JSON's lessons and their chapters into
 * LessonCategory and Chapters objects for LessonMainAdapter, and also flattens every chapter into
 * one JSONArray. Progress through plans is kept in the activity's private SharedPreferences file,
 * named after the package: the current plan name, the current video and its position, lesson and
 * chapter counts, and the first video URL of each of the first two lessons. The start card's click
 * handler reads and rewrites those keys to start, resume or switch plans before it launches
 * VideoPlayerActivity.
 */
package com.ixnonor.plantidentify.ui.pages.courses;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixnonor.plantidentify.R;
import com.ixnonor.plantidentify.ui.activities.VideoPlayerActivity;
import com.ixnonor.plantidentify.ui.onboarding.BaseValues;
import com.ixnonor.plantidentify.ui.onboarding.MainActivity;
import com.ixnonor.plantidentify.ui.pages.lessons.Chapters;
import com.ixnonor.plantidentify.ui.pages.lessons.LessonCategory;
import com.ixnonor.plantidentify.ui.pages.lessons.LessonMainAdapter;
import com.ixnonor.plantidentify.util.AppPref;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LessonExploreFragment extends Fragment {
    /**
     * Kept from onCreateView so that onViewCreated looks up child views inside the inflated
     * layout.
     */
    View rootView;
    BaseValues mBaseValues;
    SharedPreferences sharedPreferences;
    /**
     * Rebuilt from scratch by each parseJson call when the JSON has a lessons array, and stays
     * null when no such array was parsed.
     */
    ArrayList<LessonCategory> lessonCategories;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    /**
     * Raw plan JSON from the intent extra. It stays "" when the extra is absent, and then nothing
     * is parsed.
     */
    String lessonData = "";
    /**
     * Set only while no plan name is stored, from the first chapter of the first lesson, with ""
     * when that chapter has no video. parseJson stores it as currentVideoId for a newly registered
     * plan.
     */
    String firstVideo = "";
    String firstVideoTitle = "";
    ProgressBar lessonProgress;
    TextView startPlanTextView;
    CardView startPlanCard;
    /**
     * Replaced with a new list for each lesson, so every LessonCategory owns its own list. After
     * parsing, it holds the last lesson's chapters.
     */
    ArrayList<Chapters> chapters;
    /**
     * Length of the lessons array, which counts lessons whose parsing threw. For two lessons it is
     * 2 even if one of them failed.
     */
    int lessonCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The inflated view is also stored in rootView, because onViewCreated finds its widgets
     * through that field rather than the view parameter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.fragment_lesson_explore, container, false);
    }

    /**
     * Binds the views, resolves BaseValues and parses the plan. If the host is not a MainActivity,
     * the cast throws and the catch builds a fresh BaseValues, the same result as when the
     * activity's field is null.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All plan-progress keys used below live in this private preferences file, named after the
        // package, so any code opening the same name sees the same values.
        sharedPreferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        lessonProgress = rootView.findViewById(R.id.lessonProgress);
        recyclerView = rootView.findViewById(R.id.lesson_recycler_view);
        startPlanCard = rootView.findViewById(R.id.startPlanCard);
        startPlanTextView = rootView.findViewById(R.id.startPlanText);
        try {
            mBaseValues = ((MainActivity) getActivity()).mBaseValues;
            if (mBaseValues == null) {
                mBaseValues = new BaseValues(getActivity());
            }
        } catch (Exception e) {
            mBaseValues = new BaseValues(getActivity());
        }
        // Without the dietData extra, parseJson never runs. The progress bar then stays visible,
        // the list stays empty and the start card gets no click listener.
        try {
            if (getActivity().getIntent().getStringExtra("dietData") != null) {
                lessonData = getActivity().getIntent().getStringExtra("dietData");
                parseJson(lessonData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the optional coverImage, description and name fields, each "" when absent. It then
     * builds the lesson list and the flat chapter array, stores first-run counts and plan state,
     * fills the recycler view and installs the start card listener. Chapter fields are read behind
     * has checks, so a missing id, title, description, thumbnail or time leaves "" in that
     * Chapters entry. A response that is not a JSON object throws at the first parse, and the
     * outer catch leaves the view with neither list nor listener.
     */
    public void parseJson(String response) {
        try {
            // The progress bar is hidden before parsing starts, so it also disappears when the
            // JSON turns out to be invalid.
            if (lessonProgress != null) {
                lessonProgress.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject object = new JSONObject(response);
            Gson gson = new Gson();
            String json = gson.toJson(response);
            Log.e("slakjdas", "" + json);
            JSONArray chapterListArray;
            String coverImage = "", description = "", planName = "";
            if (object.has("coverImage")) {
                coverImage = object.getString("coverImage");
            }
            if (object.has("description")) {
                description = object.getString("description");
            }
            if (object.has("name")) {
                planName = object.getString("name");
            }
            // Without a lessons array, chapterListArray stays null, no recycler content is set and
            // the start card does nothing.
            if (object.has("lessons")) {
                chapterListArray = null;
                JSONArray lessons = object.getJSONArray("lessons");
                chapterListArray = new JSONArray();
                // Running index into the flat array across all lessons. With lessons of 3 and 2
                // chapters, the chapters land at positions 0 to 4, and a position in this array is
                // the videoPos later passed to the player.
                int chapterListArrayPos = 0;
                lessonCategories = new ArrayList<>();
                lessonCount = lessons.length();
                for (int i = 0; i < lessons.length(); i++) {
                    try {
                        chapters = new ArrayList<>();
                        String id = "", name = "", lessonDescription = "";
                        if (lessons.getJSONObject(i).has("id")) {
                            id = lessons.getJSONObject(i).getString("id");
                        }
                        if (lessons.getJSONObject(i).has("title")) {
                            name = lessons.getJSONObject(i).getString("title");
                        }
                        if (lessons.getJSONObject(i).has("description")) {
                            lessonDescription = lessons.getJSONObject(i).getString("description");
                        }
                        if (lessons.getJSONObject(i).has("chapters")) {
                            for (int k = 0; k < lessons.getJSONObject(i).getJSONArray("chapters").length(); k++) {
                                try {
                                    String chapterId = "", title = "", chapterDescription = "", video, thumbnailUrl = "", start_time = "", end_time = "";
                                    if (lessons.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).has("id")) {
                                        chapterId = lessons.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).getString("id");
                                    }
                                    if (lessons.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).has("title")) {
                                        title = lessons.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).getString("title");
                                    }
                                    if (lessons.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).has("description")) {
                                        chapterDescription = lessons.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).getString("description");
                                    }
                                    // Only the first chapter of lesson 0 and of lesson 1 is
                                    // recorded. With a single lesson, secondVideoUrl keeps
                                    // whatever an earlier parse stored, or stays unset. The click
                                    // handler compares these two keys to pick the player mode.
                                    if (lessons.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).has("video")) {
                                        video = lessons.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).getString("video");
                                        if (i == 0 && k == 0) {
                                            sharedPreferences.edit().putString("firstVideoUrl", video).apply();
                                        }
                                        if (i == 1 && k == 0) {
                                            sharedPreferences.edit().putString("secondVideoUrl", video).apply();
                                        }
                                    } else {
                                        video = "";
                                    }
                                    if (lessons.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).has("thumbnailUrl")) {
                                        thumbnailUrl = lessons.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).getString("thumbnailUrl");
                                    }
                                    if (lessons.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).has("start_time")) {
                                        start_time = lessons.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).getString("start_time");
                                    }
                                    if (lessons.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).has("end_time")) {
                                        end_time = lessons.getJSONObject(i).getJSONArray("chapters").getJSONObject(k).getString("end_time");
                                    }
                                    // firstVideo is captured only while no plan is stored. Once a
                                    // plan name exists, the field keeps its earlier value, which
                                    // is "" on a fresh fragment.
                                    String storedPlanName = sharedPreferences.getString("currentPlanName", "");
                                    if (storedPlanName.equals("")) {
                                        if (i == 0 && k == 0) {
                                            firstVideo = video;
                                            firstVideoTitle = title;
                                        }
                                    }
                                    chapters.add(new Chapters(chapterId, title, chapterDescription, video, thumbnailUrl, start_time, end_time));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The raw chapter object is appended outside the inner try, so it
                                // joins the flat array even if building its Chapters entry threw.
                                // A failure on this line itself escapes to the lesson's catch and
                                // drops that whole lesson from lessonCategories.
                                chapterListArray.put(chapterListArrayPos++, lessons.getJSONObject(i).getJSONArray("chapters").getJSONObject(k));
                            }
                        }
                        // Lessons are appended, so list order follows the JSON order; a skipped
                        // lesson leaves no gap.
                        lessonCategories.add(new LessonCategory(id, name, chapters, lessonDescription));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Each count is written only while its stored value is 0, so the first parsed
                    // plan sets them. The click handler later overwrites them for whichever plan
                    // is started.
                    int lessonsCount = sharedPreferences.getInt("lessonsCount", 0);
                    if (lessonsCount == 0) {
                        sharedPreferences.edit().putInt("lessonsCount", lessonCount).apply();
                    }
                    int chaptersCount = sharedPreferences.getInt("chaptersCount", 0);
                    if (chaptersCount == 0) {
                        sharedPreferences.edit().putInt("chaptersCount", chapterListArray.length()).apply();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    try {
                        // The label is chosen before the plan name below is stored. Example: with
                        // stored "" and planName "A", the card reads start_plan and then "A" is
                        // saved. On the next visit "A" equals "A", so the card shows the
                        // uppercased resume_course text.
                        String storedPlanName = sharedPreferences.getString("currentPlanName", "");
                        if (storedPlanName.equals(planName)) {
                            startPlanTextView.setText(getResources().getString(R.string.resume_course).toUpperCase());
                        } else {
                            startPlanTextView.setText(getResources().getString(R.string.start_plan));
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                    String name = sharedPreferences.getString("currentPlanName", "");
                    // A plan is registered here only when none is stored, and it is paired with
                    // the first chapter's video as the current video. An existing plan is left
                    // untouched.
                    if (name.equals("")) {
                        sharedPreferences.edit().putString("currentPlanName", planName).apply();
                        sharedPreferences.edit().putString("currentVideoId", firstVideo).apply();
                    }
                    setRecycleView(lessonCategories, description, planName, coverImage);
                } catch (Exception e) {
                    e.printStackTrace();
                    // If setting the label or building the list fails, the method returns before
                    // the start card listener is installed, so the card then does nothing on
                    // click.
                    return;
                }
            } else {
                chapterListArray = null;
            }
            // chapterListArray is assigned more than once, so it is not effectively final. These
            // copies let the anonymous listener capture it and the plan name.
            JSONArray finalChapterListArray = chapterListArray;
            String finalPlanName = planName;
            startPlanCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("grhtre", "one");
                    if (finalChapterListArray == null) {
                        return;
                    }
                    // Unlike in parseJson, these writes are unconditional, so each click with a
                    // chapter array records the counts of the plan shown in this fragment.
                    sharedPreferences.edit().putInt("lessonsCount", lessonCount).apply();
                    sharedPreferences.edit().putInt("chaptersCount", finalChapterListArray.length()).apply();
                    // The gate passes for premium users (AppPref's flags in prefs.xml), or on a
                    // stored removePremiumCard. If neither holds, a click only rewrites the two
                    // counts above.
                    if (new AppPref(requireContext()).isUserHasPremium() ||
                            sharedPreferences.getBoolean("removePremiumCard", false)) {
                        // Three cases follow. No stored plan name starts this plan from its first
                        // chapter; the same stored name resumes at the stored currentVideoId; a
                        // different name switches to this plan from its first chapter. Since
                        // parseJson already stores a name when none exists, the first case is
                        // reached when the stored name is still "", for example when the JSON had
                        // no name field.
                        String name = sharedPreferences.getString("currentPlanName", "");
                        if (name.equals("")) {
                            // The flat chapter array is saved as a JSON string along with the plan
                            // name. The video title is cleared before the chosen chapter's title,
                            // if any, is written.
                            sharedPreferences.edit().putString("chapterListArray", finalChapterListArray.toString()).apply();
                            sharedPreferences.edit().putString("currentPlanName", finalPlanName).apply();
                            sharedPreferences.edit().putString("currentVideoTitle", "").apply();
                            String imageTop = sharedPreferences.getString("imageTop", "http://media.example/wellness/Packs/w-keto-diet-p.png");
                            sharedPreferences.edit().putString("homeWorkoutTop", imageTop).apply();
                            String firstVideo = sharedPreferences.getString("firstVideoUrl", "");
                            String secondVideo = sharedPreferences.getString("secondVideoUrl", "");
                            // When the two stored URLs match, the player gets the
                            // playerYogafragment flag and just the plan name. This includes both
                            // being "" when neither key was ever written. Otherwise it gets the
                            // playerLearningfragment flag and the chapter's video, title and
                            // position.
                            if (firstVideo.equals(secondVideo)) {
                                try {
                                    Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                    intent.putExtra("playerYogafragment", true);
                                    intent.putExtra("data", finalPlanName);
                                    getActivity().startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                    intent.putExtra("playerLearningfragment", true);
                                    // On an empty flat array, getJSONObject(0) throws and the
                                    // catch skips the launch. The preference writes made above
                                    // remain in place.
                                    if (finalChapterListArray.getJSONObject(0).has("video")) {
                                        intent.putExtra("code", finalChapterListArray.getJSONObject(0).getString("video"));
                                        sharedPreferences.edit().putString("currentVideoId", finalChapterListArray.getJSONObject(0).getString("video")).apply();
                                    }
                                    if (finalChapterListArray.getJSONObject(0).has("title")) {
                                        intent.putExtra("title", finalChapterListArray.getJSONObject(0).getString("title"));
                                        sharedPreferences.edit().putString("currentVideoTitle", finalChapterListArray.getJSONObject(0).getString("title")).apply();
                                    }
                                    if (finalChapterListArray.getJSONObject(0).has("thumbnailUrl")) {
                                        sharedPreferences.edit().putString("currentVideoImage", finalChapterListArray.getJSONObject(0).getString("thumbnailUrl")).apply();
                                    }
                                    if (finalChapterListArray.getJSONObject(0).has("description")) {
                                        sharedPreferences.edit().putString("currentVideoDesc", finalChapterListArray.getJSONObject(0).getString("description")).apply();
                                    }
                                    // Position 0 is an index into the flat chapter array, the same
                                    // indexing the resume branch uses when it matches the stored
                                    // video.
                                    sharedPreferences.edit().putInt("currentVideoPos", 0).apply();
                                    intent.putExtra("videoPos", 0);
                                    getActivity().startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            // Resuming: the stored plan is this one, so the stored video id is
                            // looked up among all chapters of the flat array.
                            if (sharedPreferences.getString("currentPlanName", "").equals(finalPlanName)) {
                                sharedPreferences.edit().putString("chapterListArray", finalChapterListArray.toString()).apply();
                                sharedPreferences.edit().putString("currentPlanName", finalPlanName).apply();
                                sharedPreferences.edit().putString("currentVideoTitle", "").apply();
                                String imageTop = sharedPreferences.getString("imageTop", "http://media.example/wellness/Packs/w-keto-diet-p.png");
                                sharedPreferences.edit().putString("homeWorkoutTop", imageTop).apply();
                                String firstVideo = sharedPreferences.getString("firstVideoUrl", "");
                                String secondVideo = sharedPreferences.getString("secondVideoUrl", "");
                                if (firstVideo.equals(secondVideo)) {
                                    try {
                                        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                        intent.putExtra("playerYogafragment", true);
                                        intent.putExtra("data", finalPlanName);
                                        getActivity().startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                        intent.putExtra("playerLearningfragment", true);
                                        // The stored id is compared with each chapter's video
                                        // through optString, so a chapter without a video compares
                                        // as "" and cannot match the non-empty id. The first match
                                        // wins, so with duplicate videos the earliest index is
                                        // used. If nothing matches, the intent carries no code,
                                        // title or videoPos, yet the player is still started.
                                        if (!sharedPreferences.getString("currentVideoId", "").equals("")) {
                                            for (int i = 0; i < finalChapterListArray.length(); i++) {
                                                String currentVideoId = sharedPreferences.getString("currentVideoId", "");
                                                if (currentVideoId.equals(finalChapterListArray.getJSONObject(i).optString("video"))) {
                                                    intent.putExtra("code", finalChapterListArray.getJSONObject(i).getString("video"));
                                                    intent.putExtra("title", finalChapterListArray.getJSONObject(i).optString("title"));
                                                    intent.putExtra("videoPos", i);
                                                    sharedPreferences.edit().putString("currentVideoId", finalChapterListArray.getJSONObject(i).getString("video")).apply();
                                                    sharedPreferences.edit().putString("currentVideoTitle", finalChapterListArray.getJSONObject(i).optString("title")).apply();
                                                    sharedPreferences.edit().putString("currentVideoImage", finalChapterListArray.getJSONObject(i).optString("thumbnailUrl")).apply();
                                                    sharedPreferences.edit().putString("currentVideoDesc", finalChapterListArray.getJSONObject(i).optString("description")).apply();
                                                    sharedPreferences.edit().putInt("currentVideoPos", i).apply();
                                                    break;
                                                }
                                            }
                                        } else {
                                            if (finalChapterListArray.getJSONObject(0).has("video")) {
                                                intent.putExtra("code", finalChapterListArray.getJSONObject(0).getString("video"));
                                                sharedPreferences.edit().putString("currentVideoId", finalChapterListArray.getJSONObject(0).getString("video")).apply();
                                            }
                                            if (finalChapterListArray.getJSONObject(0).has("title")) {
                                                intent.putExtra("title", finalChapterListArray.getJSONObject(0).getString("title"));
                                                sharedPreferences.edit().putString("currentVideoTitle", finalChapterListArray.getJSONObject(0).getString("title")).apply();
                                            }
                                            if (finalChapterListArray.getJSONObject(0).has("thumbnailUrl")) {
                                                sharedPreferences.edit().putString("currentVideoImage", finalChapterListArray.getJSONObject(0).getString("thumbnailUrl")).apply();
                                            }
                                            if (finalChapterListArray.getJSONObject(0).has("description")) {
                                                sharedPreferences.edit().putString("currentVideoDesc", finalChapterListArray.getJSONObject(0).getString("description")).apply();
                                            }
                                            sharedPreferences.edit().putInt("currentVideoPos", 0).apply();
                                            intent.putExtra("videoPos", 0);
                                        }
                                        Log.d("afewfawaw", "hreere");
                                        getActivity().startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // A different plan was stored, so this one replaces it and the
                                // saved chapter array. Playback restarts at index 0, overwriting
                                // the stored video id, title, image, description and position.
                                sharedPreferences.edit().putString("chapterListArray", finalChapterListArray.toString()).apply();
                                sharedPreferences.edit().putString("currentPlanName", finalPlanName).apply();
                                sharedPreferences.edit().putString("currentVideoTitle", "").apply();
                                String imageTop = sharedPreferences.getString("imageTop", "http://media.example/wellness/Packs/w-keto-diet-p.png");
                                sharedPreferences.edit().putString("homeWorkoutTop", imageTop).apply();
                                String firstVideo = sharedPreferences.getString("firstVideoUrl", "");
                                String secondVideo = sharedPreferences.getString("secondVideoUrl", "");
                                if (firstVideo.equals(secondVideo)) {
                                    try {
                                        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                        intent.putExtra("playerYogafragment", true);
                                        intent.putExtra("data", finalPlanName);
                                        getActivity().startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                                        intent.putExtra("playerLearningfragment", true);
                                        if (finalChapterListArray.getJSONObject(0).has("video")) {
                                            intent.putExtra("code", finalChapterListArray.getJSONObject(0).getString("video"));
                                            sharedPreferences.edit().putString("currentVideoId", finalChapterListArray.getJSONObject(0).getString("video")).apply();
                                        }
                                        if (finalChapterListArray.getJSONObject(0).has("title")) {
                                            intent.putExtra("title", finalChapterListArray.getJSONObject(0).getString("title"));
                                            sharedPreferences.edit().putString("currentVideoTitle", finalChapterListArray.getJSONObject(0).getString("title")).apply();
                                        }
                                        if (finalChapterListArray.getJSONObject(0).has("thumbnailUrl")) {
                                            sharedPreferences.edit().putString("currentVideoImage", finalChapterListArray.getJSONObject(0).getString("thumbnailUrl")).apply();
                                        }
                                        if (finalChapterListArray.getJSONObject(0).has("description")) {
                                            sharedPreferences.edit().putString("currentVideoDesc", finalChapterListArray.getJSONObject(0).getString("description")).apply();
                                        }
                                        sharedPreferences.edit().putInt("currentVideoPos", 0).apply();
                                        intent.putExtra("videoPos", 0);
                                        getActivity().startActivity(intent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the recycler view a vertical LinearLayoutManager and a new LessonMainAdapter over the
     * parsed lessons, plus the plan's description, name and cover image. It creates a new layout
     * manager and adapter on every call, so a second parse replaces the list rather than adding to
     * it.
     */
    public void setRecycleView(ArrayList<LessonCategory> lessonCategories, String description, String planName, String coverImage) {
        // Up to 20 offscreen item views are kept before they are handed back for recycling.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        LessonMainAdapter recyclerAdapter = new LessonMainAdapter(getActivity(), getActivity(), lessonCategories, description, planName, coverImage);
        recyclerView.setAdapter(recyclerAdapter);
    }
}
