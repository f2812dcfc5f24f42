/*
 * Holds one saved invoice title: its id, title text, phone number and title type, all as strings.
 */
package com.selnovex.app.api.model;

public class InvoiceList {
    private String invoiceId;
    private String invoiceTitle;
    private String phoneNo;
    private String titleType;

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getTitleType() {
        return titleType;
    }
}
