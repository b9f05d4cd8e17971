package cn.zalverix.app.activity.yaoyipatient2.bean;

/**
 * 检验报告列表项，字段与 MyInspectionReport 相同
 */
public class MyInspectionReport2 extends MyInspectionReport {
}
