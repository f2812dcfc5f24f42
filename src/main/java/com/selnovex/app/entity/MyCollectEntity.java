/*
 * Response holder for a list of collected items. Each DataBean is itself a MultiItemEntity, so the
 * list can feed a multi-type adapter directly once item types are set.
 */
package com.selnovex.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class MyCollectEntity extends BaseDataEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        private String author;
        private String date;
        private String detailUrl;
        /**
         * fileType and itemType are separate ints, and nothing here derives one from the other, so
         * code that wants a layout per file type must call setItemType itself.
         */
        private int fileType;
        private String fileUrl;
        private int itemType;
        private String title;

        public String getAuthor() {
            return author;
        }

        public String getDate() {
            return date;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public int getFileType() {
            return fileType;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public int getItemType() {
            return itemType;
        }

        public String getTitle() {
            return title;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
