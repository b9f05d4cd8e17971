/*
 * Read-only pair of a delivery firm's id and name, set once in the constructor. The getters keep
 * the upper-case field names.
 */
package cn.zalverix.app.activity.doctor.bean;

/**
 * 配送企业
 */
public class HerbsFirm {
    private String ID;
    private String NAME;

    public HerbsFirm(String ID, String NAME) {
        this.ID = ID;
        this.NAME = NAME;
    }

    public String getID() {
        return ID;
    }

    public String getNAME() {
        return NAME;
    }
}
