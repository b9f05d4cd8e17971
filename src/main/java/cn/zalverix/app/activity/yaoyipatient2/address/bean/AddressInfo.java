/*
 * Holds one saved delivery address as plain strings. It is filled field by field from the address
 * list reply and passed between screens as a Serializable extra.
 */
package cn.zalverix.app.activity.yaoyipatient2.address.bean;

import java.io.Serializable;

/**
 * 收货地址（/api/pat/address 的一行）
 */
public class AddressInfo implements Serializable {
    private String id;
    /**
     * Filled from the reply's receiver field, not from a field called name.
     */
    private String name;
    private String phone;
    private String city;
    private String address;
    /**
     * The coordinates stay as the strings received, so a caller that needs numbers must parse them
     * and handle null.
     */
    private String lng;
    private String lat;
    /**
     * Copied unchanged from the reply's dictValue field.
     */
    private String dictValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}
