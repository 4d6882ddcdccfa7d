package com.ixnonor.plantidentify.ui.pages.lessons;

/**
 * One chapter of a lesson as parsed by LessonExploreFragment. start_time and end_time are whole
 * seconds kept as strings; ChapterAdapter parses them to show the length in minutes.
 */
public class Chapters {
    private final String chapterId, title, description, video, thumbnailUrl, start_time, end_time;

    public Chapters(String chapterId, String title, String description, String video, String thumbnailUrl, String start_time, String end_time) {
        this.chapterId = chapterId;
        this.title = title;
        this.description = description;
        this.video = video;
        this.thumbnailUrl = thumbnailUrl;
        this.start_time = start_time;
        this.end_time = end_time;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
