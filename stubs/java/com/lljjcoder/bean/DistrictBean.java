// Stands in for com.lljjcoder.bean.DistrictBean (lljjcoder citypickerview, not on Maven Central).
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    /** The name, as the callers join the three levels into an address. */
    @Override
    public String toString() {
        return name;
    }
}
