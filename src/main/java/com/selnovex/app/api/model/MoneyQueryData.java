/*
 * Holds one string value, avlblAmt, with a plain getter and setter.
 */
package com.selnovex.app.api.model;

public class MoneyQueryData {

    private String avlblAmt;

    public String getAvlblAmt() {
        return avlblAmt;
    }

    public void setAvlblAmt(String avlblAmt) {
        this.avlblAmt = avlblAmt;
    }
}
