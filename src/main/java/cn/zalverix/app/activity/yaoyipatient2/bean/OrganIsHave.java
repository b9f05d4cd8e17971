/*
 * Records one institution and whether it stocks a drug, set once by the constructor; is_have is
 * text, so callers compare its value as a string.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

//机构是否有该药品
public class OrganIsHave {
    private String id;
    private String org_name;
    private String is_have;

    public OrganIsHave(String id, String org_name, String is_have) {
        this.id = id;
        this.org_name = org_name;
        this.is_have = is_have;
    }

    public String getOrg_name() {
        return org_name;
    }

    public String getIs_have() {
        return is_have;
    }
}
