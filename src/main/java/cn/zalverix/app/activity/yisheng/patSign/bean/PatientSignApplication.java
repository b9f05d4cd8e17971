/*
 * Holds one patient sign-up application as plain strings, with getters and setters that do no
 * checks.
 */
package cn.zalverix.app.activity.yisheng.patSign.bean;

/**
 * 患者签约申请 (older list): status "1" 待审核, "2" 审核通过, "3" 审核不通过.
 */
public class PatientSignApplication {
    private String id;
    private String name;
    private String sex;
    private String createTime;
    private String remark;
    /**
     * Stored as a String such as "1". IPatientAppicationDao.updateStatus takes the new status as
     * an Integer, so callers convert between the two forms.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
