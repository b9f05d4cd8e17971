package cn.zalverix.app.activity.indexEnterprise.enterpriseContract;

import cn.zalverix.app.activity.Registered.ContractUploadActivity;

/**
 * 继续签订合同：与注册时的合同上传、同意条款并提交是同一页面
 */
public class ContractSigning2Activity extends ContractUploadActivity {
}
