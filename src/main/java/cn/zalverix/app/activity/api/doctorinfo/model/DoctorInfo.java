/*
 * Read-only doctor record, filled in one constructor. Besides the plain getters, it builds the
 * doctor's chat account from the organisation code and the job number.
 */
package cn.zalverix.app.activity.api.doctorinfo.model;

/**
 * 医生信息, one row of api/his/doctorInfo/page.
 */
public class DoctorInfo {

    private Integer id;
    private String name;
    private String title;
    private String departmentName;
    private String skills;
    private String headImg;
    private String userId;
    private String orgCode;
    private String jobNumber;
    private String sex;
    private String address;

    /**
     * No argument is checked. Any of them may be null and is kept as given.
     */
    public DoctorInfo(Integer id, String name, String title, String departmentName, String skills, String headImg,
                      String userId, String orgCode, String jobNumber, String sex, String address) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.departmentName = departmentName;
        this.skills = skills;
        this.headImg = headImg;
        this.userId = userId;
        this.orgCode = orgCode;
        this.jobNumber = jobNumber;
        this.sex = sex;
        this.address = address;
    }

    /**
     * 医生的聊天账号: 机构编码 + "+" + 工号
     */
    public String getMychatId() {
        // Joins the two parts with a plus sign: orgCode "A01" and jobNumber "1002" give
        // "A01+1002". By string concatenation, a null part is written as the text null.
        return orgCode + "+" + jobNumber;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getSkills() {
        return skills;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserId() {
        return userId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public String getSex() {
        return sex;
    }

    public String getAddress() {
        return address;
    }
}
