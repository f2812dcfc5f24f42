/*
 * Holds a page of bound bank cards: the list of cards and a total as a string. Each MyList holds
 * the account name and number, the bank name, a credit mark, an electronic bank number and a
 * default flag.
 */
package com.selnovex.app.api.model;

import java.util.List;

public class MoneyBindCardsData {
    private List<MyList> list;
    private String total;

    public List<MyList> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public static class MyList {
        private String bankAcctName;
        private String bankAcctNo;
        private String bankName;
        private String creditMark;
        private String elecBankNo;
        private String isDefault;
        private boolean check;

        public String getBankAcctName() {
            return bankAcctName;
        }

        public String getBankAcctNo() {
            return bankAcctNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCreditMark() {
            return creditMark;
        }

        public String getElecBankNo() {
            return elecBankNo;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * isDefault is a string flag with a setter, so the default card can be changed on the
         * loaded object.
         */
        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }
}
