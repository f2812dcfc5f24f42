/*
 * A named city, with a lookup by name over a list of cities.
 */
package com.selnovex.app.api.model;

import java.util.List;

public class CityInfoBean {
    private String name;

    /**
     * Returns the first entry whose name equals cityName exactly, case included. It returns null
     * when either argument is null or when nothing matches.
     */
    public static CityInfoBean findCity(List<CityInfoBean> list, String cityName) {
        if (list == null || cityName == null) {
            return null;
        }
        for (CityInfoBean city : list) {
            if (cityName.equals(city.getName())) {
                return city;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }
}
