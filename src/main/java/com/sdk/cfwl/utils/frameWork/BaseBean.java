/*
 * A generic envelope for every response, with T as the payload type under data. The no-argument
 * constructor and setters let a JSON converter such as Gson fill it.
 */
package com.sdk.cfwl.utils.frameWork;

/**
 * 接口返回的外层结构：{"code":..,"msg":..,"data":..}
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public BaseBean() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
