/*
 * Holds a login result: an auth URL, user name, bind-info flag, header, token, a nested UserInfo
 * and a list of PersonCenterData.Fun entries. UserInfo is a static nested class with string fields
 * for profile data, counters and store state, plus its own string list named fun and its own
 * authUrl. Each accessor reads or writes one field directly, without copying or validation.
 */
package com.selnovex.app.api.model;

import java.util.List;

public class SelnoVexLoginData {
    /**
     * These strings stay null and bindInfo stays false when they are never set.
     */
    private String authUrl,userName;
    private boolean bindInfo;
    private String header,token;

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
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

    /**
     * Returns the token exactly as stored, with no trimming or checking.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Public fields, so they can be read or replaced directly as well as through accessors; fun
     * has no getter or setter.
     */
    public UserInfo userInfo;
    /**
     * Its element type is PersonCenterData.Fun, not the inner Fun declared below; the two are
     * separate types.
     */
    public List<PersonCenterData.Fun> fun;

    public boolean isBindInfo() {
        return bindInfo;
    }

    public void setBindInfo(boolean bindInfo) {
        this.bindInfo = bindInfo;
    }

    /**
     * Returns the stored nested object, not a copy, so edits made through it change this login
     * data.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Non-static inner class holding a name and URL, so an instance needs an enclosing
     * SelnoVexLoginData.
     */
    public class Fun {
        private String name;
        private String url;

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

    /**
     * Static nested class, so it can be created without a SelnoVexLoginData instance.
     */
    public static class UserInfo{

        /**
         * All 28 fields are strings with a getter and setter each, including counts such as
         * paymentCount and flags such as isCompany, so any numeric or boolean use needs parsing by
         * the caller.
         */
        private String yzh,userName,header,membership,isCompany,companyName,age,gender,paymentCount,sendCount,dispatchCount,commentCount,saleCout,contactsCount,feedback,
                joinUs,contact,introduction,storeStatic,invoice,myAsk,myReply,storeId,storeStatus,collectQty,foucsQty,browseQty,authUrl;

        /**
         * This authUrl is separate from the outer class's authUrl; setting one does not change the
         * other.
         */
        public String getAuthUrl() {
            return authUrl;
        }

        public void setAuthUrl(String authUrl) {
            this.authUrl = authUrl;
        }

        /**
         * A list of strings, unlike the outer fun, which holds PersonCenterData.Fun objects;
         * getFun returns the stored list itself.
         */
        private List<String> fun;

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

        /**
         * Returns the raw string; comparing it against any value that means true is left to the
         * caller.
         */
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

        /**
         * Counts like this one are text, so parse them before doing arithmetic, and expect null
         * when the field was never set.
         */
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
}
