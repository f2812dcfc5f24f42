/*
 * Response holder for a list of comments, each with date, content and title strings.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.io.Serializable;
import java.util.List;

public class CowCommentEntity extends BaseDataEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Implements Serializable, so a single comment can go into a Bundle or Intent extra; its
     * fields are all Strings, which serialize as well.
     */
    public static class DataBean implements Serializable {
        private String commentDate;
        private String content;
        private String title;

        public String getCommentDate() {
            return commentDate;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }
    }
}
