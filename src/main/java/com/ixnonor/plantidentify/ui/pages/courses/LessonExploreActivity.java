package com.ixnonor.plantidentify.ui.pages.courses;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnonor.plantidentify.databinding.ActivityLessonExploreBinding;

/**
 * Hosts LessonExploreFragment. The fragment reads the extras appName, dietName, youOrAll and
 * dietData straight from this activity's intent, so the intent is left as it came.
 */
public class LessonExploreActivity extends AppCompatActivity {
    ActivityLessonExploreBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLessonExploreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // After a restart the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), new LessonExploreFragment())
                    .commit();
        }
    }
}
