// Stands in for com.lljjcoder.bean.ProvinceBean (lljjcoder citypickerview, not on Maven Central).
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    /** The name, as the callers join the three levels into an address. */
    @Override
    public String toString() {
        return name;
    }
}
