/*
 * Response holder for a list of meetings, each with int expire and meetingId plus String
 * releaseDate and title.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class MeetingActivityEntity extends BaseDataEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * expire is an int with no constants defined here, and a missing value reads as 0.
         */
        private int expire;
        private int meetingId;
        private String releaseDate;
        private String title;

        public int getExpire() {
            return expire;
        }

        public int getMeetingId() {
            return meetingId;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getTitle() {
            return title;
        }
    }
}
