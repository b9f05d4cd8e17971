/*
 * Holds one sign-up application row as read-only values. The constructor turns the raw numeric
 * status into a SignApplicationStatus once, so readers only ever see the enum.
 */
package cn.zalverix.app.activity.api.contract.model;

import cn.zalverix.app.constant.Constans;

/**
 * 患者的家医签约申请, as api/his/signPatient/page lists it for the doctor.
 */
public class SignApplication {

    private Integer id;
    private String patName;
    private String patSex;
    private String createTime;
    private Constans.SignApplicationStatus status;
    private String remark;
    private String headImg;

    public SignApplication(Integer id, String patName, String patSex, String createTime, Integer status, String remark, String headImg) {
        this.id = id;
        this.patName = patName;
        this.patSex = patSex;
        this.createTime = createTime;
        // A null status stays null and is not mapped, so getStatus can return null and callers
        // must check for it.
        this.status = status != null ? Constans.SignApplicationStatus.getStatus(status) : null;
        this.remark = remark;
        this.headImg = headImg;
    }

    public Integer getId() {
        return id;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatSex() {
        return patSex;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Constans.SignApplicationStatus getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public String getHeadImg() {
        return headImg;
    }
}
