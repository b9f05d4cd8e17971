/*
 * Data holder for a prescription. Because it is Serializable, it can travel whole in a Bundle or
 * Intent extra.
 */
package com.sdk.cfwl.utils.bean;

import java.io.Serializable;

/**
 * 处方单
 */
public class PrescribeBean implements Serializable {
    private String ordid;
    private int orderStatus;//101-新建 102-已记账 103-已发药 104-已派发
    /**
     * Count and total fee are strings, not numeric types.
     */
    private String drugNum;
    private String totalFee;
    private String recipedate;
    private String orderPicUrl;

    public String getOrdid() {
        return ordid;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getDrugNum() {
        return drugNum;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getRecipedate() {
        return recipedate;
    }

    public String getOrderPicUrl() {
        return orderPicUrl;
    }

    /**
     * orderPicUrl is the only field with a setter, so it is the one value callers can change after
     * the object is filled.
     */
    public void setOrderPicUrl(String orderPicUrl) {
        this.orderPicUrl = orderPicUrl;
    }
}
