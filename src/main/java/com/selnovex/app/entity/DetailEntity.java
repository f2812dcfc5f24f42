/*
 * Response holder for one detail record: data is a single DataBean, not a list. It holds fourteen
 * String fields and a list of FileUrlBean media entries. Values that look numeric, such as price,
 * qty and weight, stay Strings, so callers parse them and handle null before display.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class DetailEntity extends BaseDataEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Exposes getters only, and each returns the stored reference, so a caller sees null when a
     * key was absent.
     */
    public static class DataBean {
        private String contact;
        private String cowType;
        private String date;
        private String describe;
        /**
         * Despite the singular name this is a list, and each entry may hold an image URL, a video
         * URL, both or neither.
         */
        private List<FileUrlBean> fileUrl;
        private String location;
        private String phoneNo;
        private String price;
        private String purchaser;
        private String qty;
        private String sex;
        private String title;
        private String variety;
        private String vendor;
        private String weight;

        public String getContact() {
            return contact;
        }

        public String getCowType() {
            return cowType;
        }

        public String getDate() {
            return date;
        }

        public String getDescribe() {
            return describe;
        }

        public List<FileUrlBean> getFileUrl() {
            return fileUrl;
        }

        public String getLocation() {
            return location;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getPrice() {
            return price;
        }

        public String getPurchaser() {
            return purchaser;
        }

        public String getQty() {
            return qty;
        }

        public String getSex() {
            return sex;
        }

        public String getTitle() {
            return title;
        }

        public String getVariety() {
            return variety;
        }

        public String getVendor() {
            return vendor;
        }

        public String getWeight() {
            return weight;
        }

        /**
         * Static nested class, so entries are created without an enclosing DataBean instance.
         */
        public static class FileUrlBean {
            private String imageUrl;
            private String videoUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
