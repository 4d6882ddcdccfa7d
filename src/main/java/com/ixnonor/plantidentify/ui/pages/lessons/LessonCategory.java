package com.ixnonor.plantidentify.ui.pages.lessons;

import java.util.ArrayList;

/**
 * One lesson of a course with its own list of chapters, shown as a row by LessonMainAdapter.
 */
public class LessonCategory {
    private final String id, lessonTitle, description;
    private final ArrayList<Chapters> chapters;

    public LessonCategory(String id, String lessonTitle, ArrayList<Chapters> chapters, String description) {
        this.id = id;
        this.lessonTitle = lessonTitle;
        this.chapters = chapters;
        this.description = description;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public ArrayList<Chapters> getChapters() {
        return chapters;
    }
}
