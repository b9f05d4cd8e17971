package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;

/**
 * 检验报告列表项
 */
public class MyInspectionReport2 implements Serializable {
    private String code;
    private String department;
    private String doctor;
    private String time;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
