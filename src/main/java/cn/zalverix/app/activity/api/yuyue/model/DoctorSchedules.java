/*
 * Read-only schedule slot for one doctor in one session, set once in the constructor. All values,
 * the counts included, are strings as received.
 */
package cn.zalverix.app.activity.api.yuyue.model;

/**
 * 医生排班（/api/arptopro/querySchedules 返回的 Schedule）
 */
public class DoctorSchedules {
    private String doctorCode;
    private String doctorName;
    private String doctorTitle;
    private String allNum;
    private String availableNum;
    private String scheduleId;
    private String sessionCode;
    private String sessionCodeName;

    /**
     * Arguments are stored as given, with no checks. The order is code, name, title, total,
     * available, schedule id, session code, session name. All of them are strings, so swapping two
     * still compiles silently.
     */
    public DoctorSchedules(String doctorCode, String doctorName, String doctorTitle, String allNum, String availableNum, String scheduleId, String sessionCode, String sessionCodeName) {
        this.doctorCode = doctorCode;
        this.doctorName = doctorName;
        this.doctorTitle = doctorTitle;
        this.allNum = allNum;
        this.availableNum = availableNum;
        this.scheduleId = scheduleId;
        this.sessionCode = sessionCode;
        this.sessionCodeName = sessionCodeName;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getAvailableNum() {
        return availableNum;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getSessionCode() {
        return sessionCode;
    }

    public String getSessionCodeName() {
        return sessionCodeName;
    }
}
