/*
 * Holds one address label entry with plain getters and setters and no logic. It is not
 * Serializable, so it cannot be put into an Intent extra as it is.
 */
package cn.zalverix.app.activity.yaoyipatient2.address.bean;

/**
 * 地址标签（/api//sys/dict/address）：label 为字典值，name 为显示名
 */
public class AddressSign {
    private Integer id;
    private String label;
    private String name;
    /**
     * A Boolean, so it can be null as well as true or false; check it before unboxing.
     */
    private Boolean select;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }
}
