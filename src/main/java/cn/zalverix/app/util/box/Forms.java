/*
 * Holds the logic ids that identify each form page, such as patient approval or drug orders; each
 * id is a distinct int, so any one can be matched in a switch.
 */
package cn.zalverix.app.util.box;

/**
 * 表单页面的logicid
 */

public class Forms {
    public static final int app_qy_qualification = 1034 ;//业务员上传的资质
    public static final int app_contract = 1035 ;//业务员上传的合同
    public static final int pat_request_approval = 1027 ;//患者审批
    public static final int dm_supplier_goods = 1037 ;//药品订单
    public static final int pat_approval_recipe_detail = 1024 ;
    public static final int pat_request = 1026;
    public static final int pat_approval_recipe = 1020;
    public static final int pat_address = 1019;
    public static final int pat_drug_request = 1028;

    public static final int pat_apppatient = 1004;
}
