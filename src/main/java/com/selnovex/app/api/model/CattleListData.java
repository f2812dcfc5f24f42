/*
 * Holds one ledger entry: its date, type, category and total price, all kept as strings.
 */
package com.selnovex.app.api.model;

public class CattleListData {
    private String bookDate;
    private String bookType;
    private String catalog;
    private String totalPrice;

    public String getBookDate() {
        return bookDate;
    }

    public String getBookType() {
        return bookType;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
