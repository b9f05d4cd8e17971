/*
 * Declares an empty class with no fields or methods.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.adpter;

public class ZhongPrescriptionXuFangAdapter{

}
