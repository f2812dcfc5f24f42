/*
 * Holds a title type and an invoice id as strings, set in the constructor and changeable through
 * setters with no validation, so either field may be null.
 */
package com.selnovex.app.api.model;

public class BillEvent {
    String titleType,invoiceId;

    public BillEvent(String titleType,String invoiceId) {
        this.titleType=titleType;
        this.invoiceId=invoiceId;
    }
    public String getTitleType() {
        return this.titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getInvoiceId() {
        return this.invoiceId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }
}
