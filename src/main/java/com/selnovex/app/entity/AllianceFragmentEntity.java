/*
 * Response holder whose data payload is a single String, returned as stored.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

public class AllianceFragmentEntity extends BaseDataEntity {
    private String data;

    public String getData() {
        return data;
    }
}
