/*
 * Holds one invoice record as returned by the invoice add, detail and update endpoints. Every
 * field is a string with only a getter, so the values come from the response body and app code
 * never changes them.
 */
package com.selnovex.app.api.model;

public class NewBillData {
    private String bank;
    private String bankAccount;
    private String email;
    private String invoiceTitle;
    private String phoneNo;
    private String reamark;
    private String taxNumber;
    private String titleType;

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getEmail() {
        return email;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getReamark() {
        return reamark;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getTitleType() {
        return titleType;
    }
}
