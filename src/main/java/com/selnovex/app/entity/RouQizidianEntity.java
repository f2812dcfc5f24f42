/*
 * Holds one data object with an AuthInfoBean of text details and three String lists, read through
 * plain getters and setters. Two names, slaughterVariety and proSource, appear at both levels with
 * different types: a list in DataBean and a single String in AuthInfoBean, and nothing here copies
 * or checks values between the two.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.ArrayList;

public class RouQizidianEntity extends BaseDataEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private AuthInfoBean authInfo;
        /**
         * Declared as ArrayList rather than List, so each setter accepts only that concrete class
         * and a deserializer must build an ArrayList; a different List type needs a copy first,
         * such as new ArrayList<>(list).
         */
        private ArrayList<String> slaughterVariety;
        private ArrayList<String> cowSource;
        /**
         * Callers should check each list for null before iterating, since no default is assigned
         * here.
         */
        private ArrayList<String> proSource;

        public AuthInfoBean getAuthInfo() {
            return authInfo;
        }

        public void setAuthInfo(AuthInfoBean authInfo) {
            this.authInfo = authInfo;
        }

        public ArrayList<String> getSlaughterVariety() {
            return slaughterVariety;
        }

        public void setSlaughterVariety(ArrayList<String> slaughterVariety) {
            this.slaughterVariety = slaughterVariety;
        }

        public ArrayList<String> getCowSource() {
            return cowSource;
        }

        public void setCowSource(ArrayList<String> cowSource) {
            this.cowSource = cowSource;
        }

        public ArrayList<String> getProSource() {
            return proSource;
        }

        public void setProSource(ArrayList<String> proSource) {
            this.proSource = proSource;
        }

        /**
         * Every field is a String, including those whose values look numeric, so nothing is
         * converted or checked on the way in.
         */
        public static class AuthInfoBean {

            /**
             * Accessors for this field are getbLicense and setbLicense, with a lowercase b after
             * get and set, unlike the other fields here.
             */
            private String bLicense;
            private String tzLicense;
            private String text;
            private String company;
            private String address;
            private String contact;
            /**
             * phoneNo and mailBox are stored as given, with no format check.
             */
            private String phoneNo;
            private String mailBox;
            private String duty;
            private String brand;
            private String slaughterVariety;
            /**
             * dayOutput, avgDayoutput, avgBeefWeight and dayInsuffQty are held as text; arithmetic
             * needs parsing first, for example Integer.parseInt("120") gives 120, while a blank or
             * non-numeric value throws NumberFormatException.
             */
            private String dayOutput;
            /**
             * avgDayoutput uses a lowercase o, unlike dayOutput; under field-name mapping the
             * incoming key must match this exact spelling or the field is not filled.
             */
            private String avgDayoutput;
            private String avgBeefWeight;
            private String dayInsuffQty;
            private String beefSource;
            private String proSource;

            public String getbLicense() {
                return bLicense;
            }

            public void setbLicense(String bLicense) {
                this.bLicense = bLicense;
            }

            public String getTzLicense() {
                return tzLicense;
            }

            public void setTzLicense(String tzLicense) {
                this.tzLicense = tzLicense;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            public String getMailBox() {
                return mailBox;
            }

            public void setMailBox(String mailBox) {
                this.mailBox = mailBox;
            }

            public String getDuty() {
                return duty;
            }

            public void setDuty(String duty) {
                this.duty = duty;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getSlaughterVariety() {
                return slaughterVariety;
            }

            public void setSlaughterVariety(String slaughterVariety) {
                this.slaughterVariety = slaughterVariety;
            }

            public String getDayOutput() {
                return dayOutput;
            }

            public void setDayOutput(String dayOutput) {
                this.dayOutput = dayOutput;
            }

            public String getAvgDayoutput() {
                return avgDayoutput;
            }

            public void setAvgDayoutput(String avgDayoutput) {
                this.avgDayoutput = avgDayoutput;
            }

            public String getAvgBeefWeight() {
                return avgBeefWeight;
            }

            public void setAvgBeefWeight(String avgBeefWeight) {
                this.avgBeefWeight = avgBeefWeight;
            }

            public String getDayInsuffQty() {
                return dayInsuffQty;
            }

            public void setDayInsuffQty(String dayInsuffQty) {
                this.dayInsuffQty = dayInsuffQty;
            }

            public String getBeefSource() {
                return beefSource;
            }

            public void setBeefSource(String beefSource) {
                this.beefSource = beefSource;
            }

            public String getProSource() {
                return proSource;
            }

            public void setProSource(String proSource) {
                this.proSource = proSource;
            }
        }
    }
}
