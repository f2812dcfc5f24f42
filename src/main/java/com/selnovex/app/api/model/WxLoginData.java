/*
 * Holds a login response as a token string and two boolean flags, bindPhone and bindInfo, both of
 * which stay false until set.
 */
package com.selnovex.app.api.model;

public class WxLoginData {
    private boolean bindPhone;
    private boolean bindInfo;
    private String token;

    public boolean isBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(boolean bindPhone) {
        this.bindPhone = bindPhone;
    }

    public boolean isBindInfo() {
        return bindInfo;
    }

    public void setBindInfo(boolean bindInfo) {
        this.bindInfo = bindInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
