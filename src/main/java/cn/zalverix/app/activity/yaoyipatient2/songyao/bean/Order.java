/*
 * One institution's share of an order preview: its name, diagnosis and drug lines. It is
 * Serializable because it travels inside OrderList through the Intent to the confirm screen, where
 * ExchangeWestOrderData turns a list of these into rows.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单预览中一个机构的订单
 */
public class Order implements Serializable {

    /**
     * Only a setter exists for orgId; no getter reads it back through this class.
     */
    private String orgId; // 机构id
    private String orgName; // 机构名称
    private String diagName; // 诊断
    private List<OrderDetail> orderDetailList; // 药品

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getDiagName() {
        return diagName;
    }

    public void setDiagName(String diagName) {
        this.diagName = diagName;
    }

    public List<OrderDetail> getOrderDetailList() {
        return orderDetailList;
    }

    public void setOrderDetailList(List<OrderDetail> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }
}
