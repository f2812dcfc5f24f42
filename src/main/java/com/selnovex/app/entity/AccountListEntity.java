/*
 * Holds a response whose data splits into a SumBean of two totals and a list of ListBean rows, all
 * read and written through plain getters and setters. A caller reaches a row value through
 * getData().getList(), checking each level for null first, since nothing here sets defaults.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class AccountListEntity extends BaseDataEntity {

    private MainDataBean data;

    public MainDataBean getData() {
        return data;
    }

    public void setData(MainDataBean data) {
        this.data = data;
    }

    public static class MainDataBean {

        private SumBean sum;
        private List<ListBean> list;

        /**
         * The accessors are named getSumBean and setSumBean yet read and write the field sum, so a
         * mapper working from field names uses sum while one working from accessor names sees a
         * property called sumBean.
         */
        public SumBean getSumBean() {
            return sum;
        }

        public void setSumBean(SumBean sumBean) {
            this.sum = sumBean;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class SumBean {

            /**
             * Both totals stay as text; arithmetic needs parsing first, for example new
             * BigDecimal("12.50"), which throws NumberFormatException on a blank or non-numeric
             * value.
             */
            private String incomeSum;
            private String paySum;

            public String getPaySum() {
                return paySum;
            }

            public void setPaySum(String paySum) {
                this.paySum = paySum;
            }

            public String getIncomeSum() {
                return incomeSum;
            }

            public void setIncomeSum(String incomeSum) {
                this.incomeSum = incomeSum;
            }
        }

        public static class ListBean {

            /**
             * id is a primitive int, so a row built without it reads as 0, while the String fields
             * below have no default.
             */
            private int id;
            private String title;
            private String jzDate;
            private String je;
            private String jzlx;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getJzDate() {
                return jzDate;
            }

            public void setJzDate(String jzDate) {
                this.jzDate = jzDate;
            }

            public String getJe() {
                return je;
            }

            public void setJe(String je) {
                this.je = je;
            }

            public String getJzlx() {
                return jzlx;
            }

            public void setJzlx(String jzlx) {
                this.jzlx = jzlx;
            }
        }
    }
}
