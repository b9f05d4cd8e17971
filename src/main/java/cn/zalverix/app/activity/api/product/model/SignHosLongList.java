/*
 * Extends LongList with a hospital id and a virtualFlg code. Its eight-argument constructor fills
 * both its own fields and the inherited ones through the LongList setters.
 */
package cn.zalverix.app.activity.api.product.model;

import java.math.BigDecimal;

public class SignHosLongList extends LongList {

    private Integer hospitalId;
    /*   # 虚拟标志*/
    private Integer virtualFlg;

    public SignHosLongList() {

    }


    public SignHosLongList(Integer hospitalId, Integer productId, Integer type, Integer virtualFlg, String name, Double price, String url, String model) {
        this.hospitalId = hospitalId;
        this.virtualFlg = virtualFlg;
        setProductId(productId);
        setType(type);
        setName(name);
        // A null price stays null; otherwise BigDecimal.valueOf keeps the Double's shortest
        // decimal form, so 12.3 becomes 12.3 and not a long binary expansion.
        setPrice(price != null ? BigDecimal.valueOf(price) : null);
        setUrl(url);
        setModel(model);
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    public Integer getVirtualFlg() {
        return virtualFlg;
    }

    public void setVirtualFlg(Integer virtualFlg) {
        this.virtualFlg = virtualFlg;
    }
}
