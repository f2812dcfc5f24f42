/*
 * Carries the four strings returned by the user urls endpoint. They are read-only, because the
 * class has getters only.
 */
package com.selnovex.app.api.model;

public class PersonFourData {
    private String contact;
    private String feedback;
    private String introduction;
    private String joinUs;

    public String getContact() {
        return contact;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getJoinUs() {
        return joinUs;
    }
}
