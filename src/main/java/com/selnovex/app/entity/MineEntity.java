/*
 * Holds one data object of per-user counts and profile strings, exposed through plain getters and
 * setters with no checks or conversion.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

public class MineEntity extends BaseDataEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The counts are primitive ints, so an absent key leaves 0 and a caller cannot tell a missing
     * count from a real zero; the profile fields are Strings with no default.
     */
    public static class DataBean {

        /**
         * hasMsg is an int rather than a boolean, so callers compare it with a number, for example
         * hasMsg != 0.
         */
        private int hasMsg;
        private int questionQty;
        /**
         * The accessors capitalize the leading q, getQToExpertQty and setQToExpertQty, while the
         * field keeps a lowercase qToExpertQty, which is the name a field-based mapper uses.
         */
        private int qToExpertQty;
        private int replyQty;
        private int meetingQty;
        /**
         * transaction, procurement, direct and collect are held as int like the fields above, with
         * the same 0 default.
         */
        private int transaction;
        private int procurement;
        private int direct;
        private int collect;
        /**
         * Kept exactly as received; nothing here formats, masks or validates these strings.
         */
        private String userName;
        private String phoneNo;
        private String headImageUrl;
        private String gender;


        public int getHasMsg() {
            return hasMsg;
        }

        public void setHasMsg(int hasMsg) {
            this.hasMsg = hasMsg;
        }

        public int getQuestionQty() {
            return questionQty;
        }

        public void setQuestionQty(int questionQty) {
            this.questionQty = questionQty;
        }

        public int getQToExpertQty() {
            return qToExpertQty;
        }

        public void setQToExpertQty(int qToExpertQty) {
            this.qToExpertQty = qToExpertQty;
        }

        public int getReplyQty() {
            return replyQty;
        }

        public void setReplyQty(int replyQty) {
            this.replyQty = replyQty;
        }

        public int getMeetingQty() {
            return meetingQty;
        }

        public void setMeetingQty(int meetingQty) {
            this.meetingQty = meetingQty;
        }

        public int getTransaction() {
            return transaction;
        }

        public void setTransaction(int transaction) {
            this.transaction = transaction;
        }

        public int getProcurement() {
            return procurement;
        }

        public void setProcurement(int procurement) {
            this.procurement = procurement;
        }

        public int getDirect() {
            return direct;
        }

        public void setDirect(int direct) {
            this.direct = direct;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }
    }
}
