/*
 * Same row callback as IPatientAppicationDao, but the status is typed as
 * Constans.SignApplicationStatus, so only its defined constants, or null, can be passed.
 */
package cn.zalverix.app.activity.yisheng.patSign.dao;

import cn.zalverix.app.activity.api.contract.model.SignApplication;
import cn.zalverix.app.constant.Constans;

/**
 * Callback of the sign-up list rows: the doctor passes or rejects one application.
 */
public interface IPatientAppicationDaoV2 {
    void updateStatus(SignApplication signApplication, Constans.SignApplicationStatus status);
}
