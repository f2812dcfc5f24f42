/*
 * Holds three unread counts under data as primitive ints, with plain getters and setters.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

public class UnReadNumEntity extends BaseDataEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * An absent key leaves its count at 0, so a missing value reads the same as zero, and a total
     * such as 2 + 0 + 5 = 7 needs no null checks.
     */
    public static class DataBean {

        private int sysQty;
        private int replyQty;
        private int askQty;

        public int getSysQty() {
            return sysQty;
        }

        public void setSysQty(int sysQty) {
            this.sysQty = sysQty;
        }

        public int getReplyQty() {
            return replyQty;
        }

        public void setReplyQty(int replyQty) {
            this.replyQty = replyQty;
        }

        public int getAskQty() {
            return askQty;
        }

        public void setAskQty(int askQty) {
            this.askQty = askQty;
        }
    }
}
