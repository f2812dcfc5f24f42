/*
 * Holds one review: the author's name and avatar, the text, the date, a score as a string, and a
 * list of image links.
 */
package com.selnovex.app.api.model;

import java.util.List;

public class CommentData {
    private String commentContent;
    private String commentDate;
    private String header;
    /**
     * imgs is returned as held and stays null if it was never filled.
     */
    private List<String> imgs;
    private String score;
    private String userName;

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentDate() {
        return commentDate;
    }

    public String getHeader() {
        return header;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getScore() {
        return score;
    }

    public String getUserName() {
        return userName;
    }
}
