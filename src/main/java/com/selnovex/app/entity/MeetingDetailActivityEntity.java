/*
 * Response holder whose data is a list of meeting detail records. Each record holds author,
 * content, imageUrl, location, meetingDate, meetingEndDate, releaseDate and title as Strings.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class MeetingDetailActivityEntity extends BaseDataEntity {
    /**
     * data is a list even for a detail record, so a caller picking one entry must handle an empty
     * or null list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String author;
        private String content;
        private String imageUrl;
        private String location;
        private String meetingDate;
        private String meetingEndDate;
        private String releaseDate;
        private String title;

        public String getAuthor() {
            return author;
        }

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLocation() {
            return location;
        }

        public String getMeetingDate() {
            return meetingDate;
        }

        public String getMeetingEndDate() {
            return meetingEndDate;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getTitle() {
            return title;
        }
    }
}
