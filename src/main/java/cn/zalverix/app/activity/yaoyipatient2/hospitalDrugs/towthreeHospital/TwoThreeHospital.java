/*
 * Groups hospitals under a name and an icon resource id, holding the group's
 * TwoThreeHospitalDetail entries as a list kept by reference.
 */
package cn.zalverix.app.activity.yaoyipatient2.hospitalDrugs.towthreeHospital;

import java.util.List;

/**
 * 二、三级医院分组（名称、图标、医院列表）
 */
public class TwoThreeHospital {
    private String name;
    /**
     * Defaults to 0 until set, and 0 is never a valid Android resource id.
     */
    private int pictureId;
    private List<TwoThreeHospitalDetail> twoThreeHospitalDetailList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPictureId() {
        return pictureId;
    }

    public void setPictureId(int pictureId) {
        this.pictureId = pictureId;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<TwoThreeHospitalDetail> getTwoThreeHospitalDetailList() {
        return twoThreeHospitalDetailList;
    }

    public void setTwoThreeHospitalDetailList(List<TwoThreeHospitalDetail> twoThreeHospitalDetailList) {
        this.twoThreeHospitalDetailList = twoThreeHospitalDetailList;
    }
}
