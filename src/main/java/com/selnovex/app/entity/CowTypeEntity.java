/*
 * Response holder whose data is a plain list of Strings, returned without copying.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class CowTypeEntity extends BaseDataEntity {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
