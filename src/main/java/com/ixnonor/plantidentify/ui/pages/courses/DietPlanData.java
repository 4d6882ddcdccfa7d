package com.ixnonor.plantidentify.ui.pages.courses;

/**
 * One exercise entry of a plan day, built by CourseListAdapter.setDietRecyclerView from the saved
 * "dietPlanData" JSON. Nutrition values stay the strings the JSON gave.
 */
public class DietPlanData {
    private final String title, mealId, name, img, shareCode, serves, cal, carb, fat, prot;
    private final int duration;
    private final boolean locked;

    public DietPlanData(String title, String mealId, int duration, String name, String img, String shareCode, String serves, String cal, String carb, String fat, String prot, boolean locked) {
        this.title = title;
        this.mealId = mealId;
        this.duration = duration;
        this.name = name;
        this.img = img;
        this.shareCode = shareCode;
        this.serves = serves;
        this.cal = cal;
        this.carb = carb;
        this.fat = fat;
        this.prot = prot;
        this.locked = locked;
    }
}
