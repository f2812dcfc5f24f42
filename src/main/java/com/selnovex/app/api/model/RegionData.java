/*
 * Three string lists, named history, hot and list, returned together by the trading city endpoint.
 * All three are read-only here.
 */
package com.selnovex.app.api.model;

import java.util.List;

public class RegionData {
    private List<String> history;
    private List<String> hot;
    private List<String> list;

    public List<String> getHistory() {
        return history;
    }

    public List<String> getHot() {
        return hot;
    }

    public List<String> getList() {
        return list;
    }
}
