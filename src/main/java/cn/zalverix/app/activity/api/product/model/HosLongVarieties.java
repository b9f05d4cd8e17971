/*
 * Model for a per-hospital count of varieties. It adds a hospital id, a hospital name and two
 * Boolean flags to the varietiesNum held by LongVarieties. The five-argument constructor takes the
 * flags as ints and turns them into Booleans by comparing each with Constans.BooleanFlag.TRUE.
 */
package cn.zalverix.app.activity.api.product.model;

import cn.zalverix.app.constant.Constans;

public class HosLongVarieties extends LongVarieties {
    private Integer hospitalId;
    private String hospitalName;
    private Boolean signFlg;
    private Boolean onlineFlg;

    public HosLongVarieties() {
    }

    public HosLongVarieties(Integer hospitalId, String hospitalName, int varietiesNum, int signFlg, int onlineFlg) {
        this.hospitalId = hospitalId;
        this.hospitalName = hospitalName;
        setVarietiesNum(varietiesNum);
        // Any int other than the TRUE flag value yields false, so an unknown code reads as not
        // signed; the setters, by contrast, accept null.
        this.signFlg = Constans.BooleanFlag.TRUE.getBflag() == signFlg ? true : false;
        this.onlineFlg = Constans.BooleanFlag.TRUE.getBflag() == onlineFlg ? true : false;
    }

    public Integer getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(Integer hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public Boolean getSignFlg() {
        return signFlg;
    }

    public void setSignFlg(Boolean signFlg) {
        this.signFlg = signFlg;
    }

    public Boolean getOnlineFlg() {
        return onlineFlg;
    }

    public void setOnlineFlg(Boolean onlineFlg) {
        this.onlineFlg = onlineFlg;
    }
}
