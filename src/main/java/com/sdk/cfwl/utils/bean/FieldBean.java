/*
 * Holds one medicine line as read from the server, plus a selected flag for the UI.
 */
package com.sdk.cfwl.utils.bean;

/**
 * 处方明细中的一条药品
 */
public class FieldBean {
    private String ordid;
    private String hisname;//药品名
    /**
     * Fee and count are kept as strings, not numbers.
     */
    private String fee;
    private String count;
    private String specification;//规格
    private String dosage;//服用量
    /**
     * transient keeps this flag out of Java serialization and out of serializers that honor the
     * modifier. It starts false on each new object.
     */
    private transient boolean selected;//界面选中状态

    public String getOrdid() {
        return ordid;
    }

    public String getHisname() {
        return hisname;
    }

    public String getFee() {
        return fee;
    }

    public String getCount() {
        return count;
    }

    public String getSpecification() {
        return specification;
    }

    public String getDosage() {
        return dosage;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
