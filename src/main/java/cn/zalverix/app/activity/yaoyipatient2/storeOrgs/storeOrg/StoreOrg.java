/*
 * Plain holder for an organization's display name and its list of store details; the list stays
 * null until set, which the expandable list treats as a group with no children.
 */
package cn.zalverix.app.activity.yaoyipatient2.storeOrgs.storeOrg;

import java.util.List;

public class StoreOrg {
    private String name;
    private List<StoreOrgDetail> storeOrgDetails;

    public List<StoreOrgDetail> getStoreOrgDetails() {
        return storeOrgDetails;
    }

    public void setStoreOrgDetails(List<StoreOrgDetail> storeOrgDetails) {
        this.storeOrgDetails = storeOrgDetails;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
