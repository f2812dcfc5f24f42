/*
 * Holds a boolean open-account flag and a URL string; the flag is false and the URL null until
 * set.
 */
package com.selnovex.app.api.model;

public class OpenAccountData {
    private boolean openAccount;
    private String url ;

    public boolean isOpenAccount() {
        return this.openAccount;
    }

    public void setOpenAccount(boolean openAccount) {
        this.openAccount = openAccount;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
