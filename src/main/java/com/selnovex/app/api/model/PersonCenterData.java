/*
 * Holds the personal-centre payload: a UserInfo record of profile fields, counters and link
 * strings, plus a list of Fun entries that each pair a name with a url. Every class here
 * implements Serializable, so a whole PersonCenterData, including its nested records, can go
 * through Java object serialization. The classes are plain holders with no validation or logic.
 * Any field that is never assigned keeps the Java default of null.
 */
package com.selnovex.app.api.model;

import java.io.Serializable;
import java.util.List;

public class PersonCenterData implements Serializable {

    /**
     * userInfo : {"header":"","userName":"","membership":"","isCompany":"false","companyName":"","age":"","gender":"","paymentCount":"0","sendCount":"0","dispatchCount":"0","commentCount":"0","saleCout":"0","contactsCount":"0"}
     * fun : []
     */

    public UserInfo userInfo;
    /**
     * Public and mutable, like userInfo above. It holds Fun objects and is separate from
     * UserInfo.fun, which holds plain strings; setting one does not touch the other.
     */
    public List<Fun> fun;

    /**
     * Static nested class, so it can be created and serialized without an outer PersonCenterData.
     * Every value, including counters and flags, is a String, matching the quoted values in the
     * sample payload above.
     */
    public static class UserInfo implements Serializable {
        private String authUrl;
        private String header;
        private String userName;
        private String membership;
        /**
         * This flag is held as text, and the sample gives "false". Boolean.parseBoolean maps it to
         * true only for "true" in any letter case; anything else, null included, gives false.
         */
        private String isCompany;
        private String companyName;
        private String age;
        private String gender;
        /**
         * This counter and the ones that follow are strings. Integer.parseInt throws
         * NumberFormatException on a null or non-numeric value, so check the value before doing
         * arithmetic on it.
         */
        private String paymentCount;
        private String sendCount;
        private String dispatchCount;
        private String commentCount;
        private String saleCout;
        private String contactsCount;
        /**
         * A list of strings only, unlike the outer fun list of Fun objects.
         */
        private List<String> fun;
        private String storeId;
        private String introduction;
        private String feedback;
        private String myAsk;
        private String myReply;
        private String invoice;
        private String yzh;
        private String storeStatic;
        private String joinUs;
        private String contact;
        private String collectQty;
        private String foucsQty;
        private String browseQty;
        private String storeStatus;

        public String getAuthUrl() {
            return authUrl;
        }
        public void setAuthUrl(String authUrl) {
            this.authUrl = authUrl;
        }
        public String getStoreStatus() {
            return storeStatus;
        }
        public void setStoreStatus(String storeStatus) {
            this.storeStatus = storeStatus;
        }
        public String getCollectQty() {
            return collectQty;
        }
        public void setCollectQty(String collectQty) {
            this.collectQty = collectQty;
        }
        public String getFoucsQty() {
            return foucsQty;
        }
        public void setFoucsQty(String foucsQty) {
            this.foucsQty = foucsQty;
        }
        public String getBrowseQty() {
            return browseQty;
        }
        public void setBrowseQty(String browseQty) {
            this.browseQty = browseQty;
        }
        public String getYzh() {
            return yzh;
        }
        public void setYzh(String yzh) {
            this.yzh = yzh;
        }
        public String getStoreStatic() {
            return storeStatic;
        }
        public void setStoreStatic(String storeStatic) {
            this.storeStatic = storeStatic;
        }
        public String getInvoice() {
            return invoice;
        }
        public void setInvoice(String invoice) {
            this.invoice = invoice;
        }
        public String getMyAsk() {
            return myAsk;
        }
        public void setMyAsk(String myAsk) {
            this.myAsk = myAsk;
        }
        public String getMyReply() {
            return myReply;
        }
        public void setMyReply(String myReply) {
            this.myReply = myReply;
        }
        public String getStoreId() {
            return storeId;
        }
        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }
        public String getJoinUs() {
            return joinUs;
        }
        public void setJoinUs(String joinUs) {
            this.joinUs = joinUs;
        }
        public String getContact() {
            return contact;
        }
        public void setContact(String contact) {
            this.contact = contact;
        }
        public String getIntroduction() {
            return introduction;
        }
        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }
        public String getFeedback() {
            return feedback;
        }
        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }
        public List<String> getFun() {
            return fun;
        }
        /**
         * The caller's list reference is stored as given, not copied, so later changes to that
         * list show up through getFun.
         */
        public void setFun(List<String> fun) {
            this.fun = fun;
        }
        public String getUserName() {
            return userName;
        }
        public void setUserName(String userName) {
            this.userName = userName;
        }
        public String getHeader() {
            return header;
        }
        public void setHeader(String header) {
            this.header = header;
        }
        public String getMembership() {
            return membership;
        }
        public void setMembership(String membership) {
            this.membership = membership;
        }
        public String getIsCompany() {
            return isCompany;
        }
        public void setIsCompany(String isCompany) {
            this.isCompany = isCompany;
        }
        public String getCompanyName() {
            return companyName;
        }
        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }
        public String getAge() {
            return age;
        }
        public void setAge(String age) {
            this.age = age;
        }
        public String getGender() {
            return gender;
        }
        public void setGender(String gender) {
            this.gender = gender;
        }
        public String getPaymentCount() {
            return paymentCount;
        }
        public void setPaymentCount(String paymentCount) {
            this.paymentCount = paymentCount;
        }
        public String getSendCount() {
            return sendCount;
        }
        public void setSendCount(String sendCount) {
            this.sendCount = sendCount;
        }
        public String getDispatchCount() {
            return dispatchCount;
        }
        public void setDispatchCount(String dispatchCount) {
            this.dispatchCount = dispatchCount;
        }
        public String getCommentCount() {
            return commentCount;
        }
        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }
        /**
         * The accessor names keep the field's spelling saleCout, so any code reading this counter
         * must use getSaleCout and setSaleCout.
         */
        public String getSaleCout() {
            return saleCout;
        }
        public void setSaleCout(String saleCout) {
            this.saleCout = saleCout;
        }
        public String getContactsCount() {
            return contactsCount;
        }
        public void setContactsCount(String contactsCount) {
            this.contactsCount = contactsCount;
        }
    }
    /**
     * Inner (non-static) class, so creating one directly needs an enclosing PersonCenterData
     * instance. Java serialization of a Fun also writes that enclosing instance through the hidden
     * outer reference.
     */
    public class Fun implements Serializable {
        private  String name;
        private  String url;

        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getUrl() {
            return url;
        }
        public void setUrl(String url) {
            this.url = url;
        }
    }
}
