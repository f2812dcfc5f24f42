/*
 * Describes one shipping address: receiver, phone, the province, city and area parts, the detail
 * and full address, and its id.
 */
package com.selnovex.app.api.model;

import java.io.Serializable;

/**
 * Serializable, so instances can travel in an Intent or Bundle as a Serializable extra.
 */
public class AddressManagerData implements Serializable {
    private String area;
    private String city;
    private String detailAddress;
    private String fullAddress;
    /**
     * isDefault is an int flag, unlike the other fields, and its values are not interpreted here.
     */
    private int isDefault;
    private String phoneNo;
    private String province;
    private String receiver;
    private String shippingAddressId;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getProvince() {
        return province;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getShippingAddressId() {
        return shippingAddressId;
    }
}
