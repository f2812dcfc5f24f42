/*
 * Token payload shared by the register and token endpoints, exposed read-only.
 */
package com.selnovex.app.api.model;

public class RegisterData {
    private String token;

    public String getToken() {
        return token;
    }
}
