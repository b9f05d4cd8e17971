/*
 * A review opinion of name, result and time. It is read-only, with no constructor arguments or
 * setters to fill it.
 */
package cn.zalverix.app.activity.drugReview.dao;

/**
 * 审核意见
 */
public class Suggest {
    private String name;
    private String result;
    private String time;

    public String getName() {
        return name;
    }

    public String getResult() {
        return result;
    }

    public String getTime() {
        return time;
    }
}
