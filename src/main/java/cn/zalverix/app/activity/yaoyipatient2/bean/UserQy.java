package cn.zalverix.app.activity.yaoyipatient2.bean;

/**
 * 企业用户
 */
public class UserQy {
}
