/*
 * Plain mutable holder whose three fields, including the count in number, are strings that stay
 * null until set.
 */
package cn.zalverix.app.activity.yaoyipatient2.storeOrgs.storeOrg;

/**
 * 供应商下的一个药店：id、名称、品种数
 */
public class StoreOrgDetail {
    private String id;
    private String name;
    private String number;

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
