/*
 * Holds one course entry shown by the course list: its name, app id, image URL, short description
 * and keyword, plus a longer description, a quote, a list of goals and a raw data string.
 * CourseListAdapter reads the name, description, keyword and image to fill a card, and passes the
 * name, app id and data string to the lesson screen when the card is tapped. Each field has a
 * plain getter and setter.
 */
package com.ixnonor.plantidentify.ui.pages.courses;

import java.util.ArrayList;

public class CourseList {
    private String dietName, appId, dietImage, dietDesc, keyWord;
    String description, quote;
    ArrayList<String> goals;
    String dietData;

    /**
     * All arguments are stored as given, including the goals list reference, so later changes the
     * caller makes to that list show through getGoals.
     */
    public CourseList(String dietName, String appId, String dietImage, String dietDesc, String keyWord, String description, String quote, ArrayList<String> goals, String dietData) {
        this.dietName = dietName;
        this.appId = appId;
        this.dietImage = dietImage;
        this.dietDesc = dietDesc;
        this.keyWord = keyWord;
        this.description = description;
        this.quote = quote;
        this.goals = goals;
        this.dietData = dietData;

    }

    public String getDietData() {
        return dietData;
    }

    public void setDietData(String dietData) {
        this.dietData = dietData;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public ArrayList<String> getGoals() {
        return goals;
    }

    public void setGoals(ArrayList<String> goals) {
        this.goals = goals;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getDietName() {
        return dietName;
    }

    public void setDietName(String dietName) {
        this.dietName = dietName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDietImage() {
        return dietImage;
    }

    public void setDietImage(String dietImage) {
        this.dietImage = dietImage;
    }

    public String getDietDesc() {
        return dietDesc;
    }

    public void setDietDesc(String dietDesc) {
        this.dietDesc = dietDesc;
    }

}
