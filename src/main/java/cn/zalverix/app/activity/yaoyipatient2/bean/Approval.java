package cn.zalverix.app.activity.yaoyipatient2.bean;

/**
 * 处方审核记录（OriginalPrescription1Activity 的 rlist 元素；该页面不读取其内容）
 */
public class Approval {
}
