/*
 * Holds one warehouse medicine row for restock purchasing: identifiers, descriptive text, stock
 * level, upper and lower limits, a purchase quantity, a price and maxNum. Every value is fixed by
 * the constructor except quantity. setQuantity replaces quantity, so a caller can edit the amount
 * to order on the same object. Counts and limits are kept as strings, and only price is a double.
 */
package cn.zalverix.app.activity.doctor.purchase.dao;

/**
 * 库房药品（预警采购）
 */
public class Medicine {
    private String pid;
    private String gid;
    private String name;
    private String format;
    private String manufacturer;
    private String inventory;   //在库量
    private String upLimit;     //上限
    private String lowLimit;    //下限
    private String quantity;    //采购数量
    /**
     * The only numeric field, so it can be used in arithmetic without parsing, unlike the string
     * counts beside it.
     */
    private double price;
    private String maxNum;

    public Medicine(String pid, String gid, String name, String format, String manufacturer, String inventory,
                    String upLimit, String lowLimit, String quantity, double price, String maxNum) {
        this.pid = pid;
        this.gid = gid;
        this.name = name;
        this.format = format;
        this.manufacturer = manufacturer;
        this.inventory = inventory;
        this.upLimit = upLimit;
        this.lowLimit = lowLimit;
        this.quantity = quantity;
        this.price = price;
        this.maxNum = maxNum;
    }

    public String getPid() {
        return pid;
    }

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getInventory() {
        return inventory;
    }

    public String getUpLimit() {
        return upLimit;
    }

    public String getLowLimit() {
        return lowLimit;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * The value is stored exactly as given, with no comparison against maxNum, upLimit, lowLimit
     * or inventory, so any range rule must be applied by the caller.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public double getPrice() {
        return price;
    }

    public String getMaxNum() {
        return maxNum;
    }
}
