/*
 * Callback through which DoctorAdapter hands a chosen doctor to its host.
 */
package cn.zalverix.app.activity.yaoyipatient2.applicationSign.dao;

import cn.zalverix.app.activity.yaoyipatient2.applicationSign.bean.Doctor;

public interface IDoctorDao {
    void goDetail(Doctor doctor);

    void goSign(Doctor doctor);
}
