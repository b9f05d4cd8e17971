/*
 * Holds a single nullable varietiesNum count and serves as the base that HosLongVarieties extends
 * with hospital fields.
 */
package cn.zalverix.app.activity.api.product.model;

public class LongVarieties {
    private Integer varietiesNum;

    public LongVarieties() {
    }

    public LongVarieties(Integer varietiesNum) {
        this.varietiesNum = varietiesNum;
    }

    public Integer getVarietiesNum() {
        return varietiesNum;
    }

    public void setVarietiesNum(Integer varietiesNum) {
        this.varietiesNum = varietiesNum;
    }
}
