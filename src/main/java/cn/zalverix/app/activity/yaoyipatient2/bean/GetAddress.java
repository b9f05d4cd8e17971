/*
 * Address entry whose three strings are set once by the constructor and only read afterwards.
 * is_detault is a String rather than a boolean, so callers decide by comparing its text.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

/**
 * 收货地址：id、地址、是否默认地址
 */
public class GetAddress {
    private String id;
    private String address;
    private String is_detault;

    public GetAddress(String id, String address, String is_detault) {
        this.id = id;
        this.address = address;
        this.is_detault = is_detault;
    }

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_detault() {
        return is_detault;
    }
}
