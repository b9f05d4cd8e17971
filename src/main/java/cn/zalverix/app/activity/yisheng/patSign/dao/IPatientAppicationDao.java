/*
 * Implemented by the host of the list. A row hands it one application and its new status, and the
 * host carries out the change.
 */
package cn.zalverix.app.activity.yisheng.patSign.dao;

import cn.zalverix.app.activity.yisheng.patSign.bean.PatientSignApplication;

/**
 * Callback of the sign-up list rows: the doctor passes (2) or rejects (3) one application.
 */
public interface IPatientAppicationDao {
    void updateStatus(PatientSignApplication patientSignApplication, Integer status);
}
