/*
 * Holds a user's store state: a hasStore flag, an audit status string, an int company-store
 * indicator and a URL, with plain accessors and no logic.
 */
package com.selnovex.app.api.model;

public class UserStoreData {
    private String auditStatus;
    private boolean hasStore;
    private int isCommpanyStore;
    private String yunYingUrl;

    public String getYunYingUrl() {
        return yunYingUrl;
    }

    public void setYunYingUrl(String yunYingUrl) {
        this.yunYingUrl = yunYingUrl;
    }

    public boolean isHasStore() {
        return hasStore;
    }

    public void setHasStore(boolean hasStore) {
        this.hasStore = hasStore;
    }

    /**
     * Returns an int despite the "is" prefix, so callers compare it against numbers rather than
     * using it as a boolean.
     */
    public int isCommpanyStore() {
        return isCommpanyStore;
    }

    public void setCommpanyStore(int commpanyStore) {
        isCommpanyStore = commpanyStore;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }
}
