/*
 * One row of a long-prescription drug list, copied from a LongList at construction and then fixed
 * except for its selection flag, which starts false and is toggled by LongPresDrugAdapter.
 */
package cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs.bean;

import cn.zalverix.app.activity.api.product.model.LongList;

/**
 * 长处方药品列表的一行（长处方药品或签约医院长处方药品）
 */
public class LongDrugItemBean {
    /**
     * Kept as the nullable Integer from LongList, unlike Product, which turns it into text.
     */
    private Integer productId;
    private String name;
    private String model;
    private String price;
    private String url;
    private boolean isSelected;

    public LongDrugItemBean(LongList longList) {
        this.productId = longList.getProductId();
        this.name = longList.getName();
        this.model = longList.getModel();
        // A null price becomes "0", so the row shows a price rather than null.
        this.price = longList.getPrice() == null ? "0" : longList.getPrice().toPlainString();
        this.url = longList.getUrl();
    }

    public Integer getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public String getPrice() {
        return price;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
