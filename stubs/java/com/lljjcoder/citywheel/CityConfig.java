// Stands in for com.lljjcoder.citywheel.CityConfig (lljjcoder citypickerview, not on Maven Central):
// whether each wheel wraps around, and the height of the wheels' divider lines.
package com.lljjcoder.citywheel;

public class CityConfig {
    private boolean provinceCyclic = true, cityCyclic = true, districtCyclic = true;
    private int lineHeight = -1;

    public static class Builder {
        public CityConfig build() {
            return new CityConfig();
        }
    }

    public void setProvinceCyclic(boolean cyclic) {
        provinceCyclic = cyclic;
    }

    public void setCityCyclic(boolean cyclic) {
        cityCyclic = cyclic;
    }

    public void setDistrictCyclic(boolean cyclic) {
        districtCyclic = cyclic;
    }

    /** In pixels. */
    public void setLineHeigh(int height) {
        lineHeight = height;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public boolean isDistrictCyclic() {
        return districtCyclic;
    }

    public int getLineHeigh() {
        return lineHeight;
    }
}
