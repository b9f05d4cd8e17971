/*
 * Data holder for a delivery address. Because it is Serializable, it can travel whole in a Bundle
 * or Intent extra.
 */
package com.sdk.cfwl.utils.bean;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressBean implements Serializable {
    private String id;//列表返回，设为默认时原样带回
    private String name;
    private String mobile;
    private String address;
    private String detail;
    /**
     * Can be set here but has no getter in this class.
     */
    private String userId;
    /**
     * As a primitive, it is 0 until set, which is not the default-address value 1.
     */
    private int isDefault;//1-默认地址

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
