/*
 * Read-only id and name pair in the wheel model package.
 */
package com.selnovex.app.api.model.wheel;

public class DistrictBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
