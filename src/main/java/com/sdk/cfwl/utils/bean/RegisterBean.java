package com.sdk.cfwl.utils.bean;

/**
 * 注册医生的请求体（由接入方填写后整体提交）
 */
public class RegisterBean {
}
