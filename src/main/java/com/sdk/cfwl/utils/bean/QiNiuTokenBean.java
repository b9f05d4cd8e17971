/*
 * Wraps a single upload-token string and exposes only its getter.
 */
package com.sdk.cfwl.utils.bean;

/**
 * 七牛上传凭证
 */
public class QiNiuTokenBean {
    private String qiniuToken;

    public String getQiniuToken() {
        return qiniuToken;
    }
}
