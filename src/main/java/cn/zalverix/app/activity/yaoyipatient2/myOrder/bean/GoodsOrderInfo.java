/*
 * Holds the head of one order group in the list: id, institution name, status name and type name.
 * All are plain strings, with no logic beyond getters and setters.
 */
package cn.zalverix.app.activity.yaoyipatient2.myOrder.bean;

/**
 * 订单列表的头部：机构、状态、类型
 */
public class GoodsOrderInfo {
    private String id;
    private String orgName;
    private String statusName;
    private String typeName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
