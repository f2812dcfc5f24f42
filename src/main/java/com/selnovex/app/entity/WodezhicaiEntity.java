/*
 * Wraps a response whose data field is a list of DataBean rows, each a flat set of String values
 * read through plain getters and setters.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class WodezhicaiEntity extends BaseDataEntity {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, so nothing is parsed or checked on the way in and no field has a
     * default.
     */
    public static class DataBean {
        /**
         * date stays as text, so sorting rows by it follows character order and only matches time
         * order when every value uses one fixed-width, zero-padded year-month-day form.
         */
        private String date;
        /**
         * minDayQty and maxDayQty compare as text unless parsed: "9".compareTo("10") is positive,
         * so "9" sorts after "10"; parse with Integer.parseInt or new BigDecimal before comparing
         * or summing.
         */
        private String minDayQty;
        private String maxDayQty;
        /**
         * total is not computed from the other fields here; it holds whatever value was set, even
         * if it disagrees with them.
         */
        private String total;
        private String avgLive;
        private String ttRate;
        private String livePrice;
        private String ttPrice;
        private String weighWay;
        private String contact;
        private String variety;

        public String getVariety() {
            return variety;
        }

        public void setVariety(String variety) {
            this.variety = variety;
        }

        public String getMaxDayQty() {
            return maxDayQty;
        }

        public void setMaxDayQty(String maxDayQty) {
            this.maxDayQty = maxDayQty;
        }

        public String getMinDayQty() {
            return minDayQty;
        }

        public void setMinDayQty(String minDayQty) {
            this.minDayQty = minDayQty;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getAvgLive() {
            return avgLive;
        }

        public void setAvgLive(String avgLive) {
            this.avgLive = avgLive;
        }

        public String getTtRate() {
            return ttRate;
        }

        public void setTtRate(String ttRate) {
            this.ttRate = ttRate;
        }

        public String getLivePrice() {
            return livePrice;
        }

        public void setLivePrice(String livePrice) {
            this.livePrice = livePrice;
        }

        public String getTtPrice() {
            return ttPrice;
        }

        public void setTtPrice(String ttPrice) {
            this.ttPrice = ttPrice;
        }

        public String getWeighWay() {
            return weighWay;
        }

        public void setWeighWay(String weighWay) {
            this.weighWay = weighWay;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
