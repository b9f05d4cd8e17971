/*
 * Holds one notification as three plain strings; value3 is stored as raw text and never parsed
 * here, so any JSON handling belongs to whoever reads getValue3.
 */
package cn.zalverix.app.activity.yaoyipatient2.message.bean;

/**
 * 一条通知：value1 标题，value2 通知类型，value3 内容（JSON）
 */
public class Message {
    private String value1;
    private String value2;
    private String value3;

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public String getValue3() {
        return value3;
    }

    public void setValue3(String value3) {
        this.value3 = value3;
    }
}
