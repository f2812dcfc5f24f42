/*
 * Holds a bill query result: a total, income and expense figures as strings, and a list of
 * entries. Each entry is a QueryList with a transaction name, order number, income flag, account
 * name, amount, post-balance and time. getList returns the stored list itself, so changes made
 * through it show up in this object.
 */
package com.selnovex.app.api.model;

import java.util.List;

public class MoneyQueryBillData {
    private String total;
    /**
     * Null until set; getList returns it as is, so callers must handle null.
     */
    private List<QueryList> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<QueryList> getList() {
        return list;
    }

    public void setList(List<QueryList> list) {
        this.list = list;
    }

    private String inCome,expend;

    public String getInCome() {
        return inCome;
    }

    public void setInCome(String inCome) {
        this.inCome = inCome;
    }

    public String getExpend() {
        return expend;
    }

    public void setExpend(String expend) {
        this.expend = expend;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing MoneyQueryBillData and
     * cannot be created without one.
     */
    public class QueryList{

        private String transName;
        private String orderNo;
        /**
         * Primitive boolean, so an entry whose flag was never set reads as false.
         */
        private boolean income;
        private String acctName;
        /**
         * Amount and balance are strings, so summing or comparing them needs parsing first.
         */
        private String transAmt;
        private String postBal;
        private String transTime;

        public String getTransName() {
            return transName;
        }

        public void setTransName(String transName) {
            this.transName = transName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public boolean isIncome() {
            return income;
        }

        public void setIncome(boolean income) {
            this.income = income;
        }

        public String getAcctName() {
            return acctName;
        }

        public void setAcctName(String acctName) {
            this.acctName = acctName;
        }

        public String getTransAmt() {
            return transAmt;
        }

        public void setTransAmt(String transAmt) {
            this.transAmt = transAmt;
        }

        public String getPostBal() {
            return postBal;
        }

        public void setPostBal(String postBal) {
            this.postBal = postBal;
        }

        public String getTransTime() {
            return transTime;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }
    }
}
