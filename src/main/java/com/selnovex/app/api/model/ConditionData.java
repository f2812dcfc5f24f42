/*
 * Lists the options for each filter: catalog, framName, place, sex, stage and weight range, each a
 * list of strings.
 */
package com.selnovex.app.api.model;

import java.util.List;

/**
 * Each getter returns the list object itself, so edits made through it change this instance.
 */
public class ConditionData {
    private List<String> catalog;
    private List<String> framName;
    private List<String> place;
    private List<String> sex;
    private List<String> stage;
    private List<String> weightRange;

    public List<String> getCatalog() {
        return catalog;
    }

    public List<String> getFramName() {
        return framName;
    }

    public List<String> getPlace() {
        return place;
    }

    public List<String> getSex() {
        return sex;
    }

    public List<String> getStage() {
        return stage;
    }

    public List<String> getWeightRange() {
        return weightRange;
    }
}
