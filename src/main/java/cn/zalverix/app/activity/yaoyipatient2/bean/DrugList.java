/*
 * Holds one drug catalog entry whose six core values are fixed by the constructor and have no
 * setters. producerName is the only field left out of the constructor; it stays null until
 * setProducerName is called, so display code must allow for a missing producer.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

//药品目录列表项
public class DrugList {
    private String id;
    private String img;
    private String name;
    private String unit;
    private String model;
    private String GENERIC_NAME;
    private String producerName;

    public DrugList(String id, String img, String name, String unit, String model, String GENERIC_NAME) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.unit = unit;
        this.model = model;
        this.GENERIC_NAME = GENERIC_NAME;
    }

    public String getImg() {
        return img;
    }

    public String getGENERIC_NAME() {
        return GENERIC_NAME;
    }

    public String getProducerName() {
        return producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }
}
