/*
 * Holds one question summary for a question list: the asker's details, title, images and a reply
 * count, with getters only. questionId is the only numeric field; replyQty is a String here,
 * unlike the int replyQty of QtDetailEntity.DataBean, so comparing or summing it needs parsing
 * first.
 */
package com.selnovex.app.entity;

public class QuestionItemsEntity {
    private String age;
    private String createDate;
    private String creator;
    private String headImageUrl;
    private String imageUrls;
    private int questionId;
    private String replyQty;
    private String sex;
    private String temperature;
    private String title;

    public String getAge() {
        return age;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreator() {
        return creator;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getReplyQty() {
        return replyQty;
    }

    public String getSex() {
        return sex;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTitle() {
        return title;
    }
}
