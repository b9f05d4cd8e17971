/*
 * Holds one schedule day as strings. KCalendar.setGroups uses serviceDate as the day key, so it
 * must be yyyy-MM-dd to match a cell, and shows availableNum after 余; date is not read there.
 */
package cn.zalverix.app.activity.yaoyipatient2.Appointment;

import java.io.Serializable;

/**
 * 排班日：出诊日期、剩余号数、查询起始日期
 */
public class GroupDeadline implements Serializable {
    private String serviceDate;
    private String availableNum;
    private String date;

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getAvailableNum() {
        return availableNum;
    }

    public void setAvailableNum(String availableNum) {
        this.availableNum = availableNum;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
