/*
 * Holds a single city name set at construction, with no setter to change it.
 */
package com.selnovex.app.api.model;

public class CityEvent {
    private String cityName;

    public CityEvent(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return this.cityName;
    }
}
