/*
 * Holds only a hospital name, null until setName is called.
 */
package cn.zalverix.app.activity.yaoyipatient2.hospitalDrugs.towthreeHospital;

/**
 * 二、三级医院分组下的一家医院
 */
public class TwoThreeHospitalDetail {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
