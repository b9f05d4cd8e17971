// Stands in for com.lljjcoder.bean.CityBean (lljjcoder citypickerview, not on Maven Central).
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    /** The name, as the callers join the three levels into an address. */
    @Override
    public String toString() {
        return name;
    }
}
