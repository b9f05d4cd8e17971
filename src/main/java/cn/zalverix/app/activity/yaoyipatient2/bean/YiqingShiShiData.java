/*
 * Holds one named node in a tree of case totals. childs lists nested nodes of the same type, and
 * the four counts are kept as Strings, so any sum or comparison needs parsing by the caller.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.util.List;

public class YiqingShiShiData {
    /**
     * childs is null until setChilds is called, so code walking the tree must treat null as having
     * no children.
     */
    private List<YiqingShiShiData> childs;
    private String name;
    private String gnTotal;     //国内累计确诊
    private String deathTotal;  //国内累计死亡
    private String susTotal;    //国内疑似病例
    private String cureTotal;   //治愈数

    public List<YiqingShiShiData> getChilds() {
        return childs;
    }

    /**
     * Stores the given list reference without copying it, so later changes the caller makes to
     * that list show up here.
     */
    public void setChilds(List<YiqingShiShiData> childs) {
        this.childs = childs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGnTotal() {
        return gnTotal;
    }

    public void setGnTotal(String gnTotal) {
        this.gnTotal = gnTotal;
    }

    public String getDeathTotal() {
        return deathTotal;
    }

    public void setDeathTotal(String deathTotal) {
        this.deathTotal = deathTotal;
    }

    public String getSusTotal() {
        return susTotal;
    }

    public void setSusTotal(String susTotal) {
        this.susTotal = susTotal;
    }

    public String getCureTotal() {
        return cureTotal;
    }

    public void setCureTotal(String cureTotal) {
        this.cureTotal = cureTotal;
    }
}
