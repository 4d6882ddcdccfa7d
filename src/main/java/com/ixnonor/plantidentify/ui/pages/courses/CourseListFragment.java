/*
 * Fetches the course list for this app from a URL ending in the package name, turns each course
 * into a CourseList and shows them through a new CourseListAdapter. onViewCreated sets up the list
 * and shows the progress bar, then starts the request. Every outcome reaches showCourses: the
 * parsed list on success, or an empty list on failure or bad data. The binding field is shared by
 * the lifecycle callbacks and the posted runnable, and clearing it in onDestroyView makes late
 * results drop out.
 */
package com.ixnonor.plantidentify.ui.pages.courses;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnonor.plantidentify.databinding.FragmentCourseListBinding;
import com.ixnonor.plantidentify.network.APIExecutor;
import com.ixnonor.plantidentify.ui.onboarding.BaseValues;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Course tab. Loads {"courses":[...]} from https://courses.example/courses/<package> and lists
 * one CourseList per course. Each course object is itself the plan JSON that LessonExploreFragment
 * parses (name, coverImage, description, lessons), so it is passed on whole as dietData.
 */
public class CourseListFragment extends Fragment {
    /**
     * Set in onCreateView and nulled in onDestroyView, so a null value means the view is gone and
     * nothing may touch it.
     */
    FragmentCourseListBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCourseListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is set now, but the adapter only arrives in showCourses; the progress
        // bar stays visible until then.
        binding.dietListRv.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.dietListProgress.setVisibility(View.VISIBLE);
        loadCourses();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void loadCourses() {
        String url = "https://courses.example/courses/" + requireContext().getPackageName();
        // requireContext is used only while the request is being started; the callbacks never call
        // it before showCourses has checked that the view still exists.
        APIExecutor.INSTANCE.getApiService(requireContext().getCacheDir(), 0).getDataFromUrl(url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                // Starting from an empty list means a null body or a parse error still hides the
                // progress bar and sets an empty adapter.
                ArrayList<CourseList> courses = new ArrayList<>();
                try {
                    if (response.body() != null) {
                        // courses is replaced only when parseCourses returns, so an exception
                        // partway through drops every course, not just the bad one.
                        courses = parseCourses(response.body());
                    }
                } catch (Exception e) {
                    Log.e("CourseListFragment", "bad course data", e);
                }
                showCourses(courses);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Log.e("CourseListFragment", "courses not loaded: " + t.getMessage());
                showCourses(new ArrayList<>());
            }
        });
    }

    /**
     * Retrofit may call back off the main thread, so the list is handed to the main looper. It is
     * dropped when the view is already gone.
     */
    private void showCourses(ArrayList<CourseList> courses) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Without this check, requireContext and requireActivity below would throw once
                // the fragment has been detached.
                if (binding == null || getActivity() == null) {
                    return;
                }
                binding.dietListProgress.setVisibility(View.GONE);
                // These two lists run parallel to courses: index i in each refers to the same
                // course.
                ArrayList<String> appList = new ArrayList<>();
                ArrayList<String> appIdList = new ArrayList<>();
                for (CourseList course : courses) {
                    appList.add(course.getDietName());
                    appIdList.add(course.getAppId());
                }
                binding.dietListRv.setAdapter(new CourseListAdapter(requireContext(), requireActivity(), courses, new BaseValues(getActivity()), appList, appIdList));
            }
        });
    }

    /**
     * If "courses" is missing, the loop iterates null, and a non-object entry makes
     * getAsJsonObject throw. Either way, onResponse catches it and shows an empty list.
     */
    private static ArrayList<CourseList> parseCourses(JsonObject body) {
        ArrayList<CourseList> courses = new ArrayList<>();
        for (JsonElement element : body.getAsJsonArray("courses")) {
            JsonObject course = element.getAsJsonObject();
            ArrayList<String> goals = new ArrayList<>();
            // Goals are optional: a course without the key gets an empty list.
            if (course.has("goals")) {
                for (JsonElement goal : course.getAsJsonArray("goals")) {
                    goals.add(goal.getAsString());
                }
            }
            // The last argument is the whole course object serialized back to JSON, so keys not
            // read here, such as lessons, still travel on.
            courses.add(new CourseList(text(course, "name"), text(course, "id"), text(course, "coverImage"),
                    text(course, "summary"), text(course, "keyword"), text(course, "description"),
                    text(course, "quote"), goals, course.toString()));
        }
        return courses;
    }

    /** A missing or null key reads as "". */
    private static String text(JsonObject object, String key) {
        // For {"name":null} or an object without "name", text(course, "name") returns "".
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
