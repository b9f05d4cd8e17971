/*
 * Pairs a drug_id string with a photo string. Both are set by the constructor and read or replaced
 * through plain accessors with no checks.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class Image {

    private String drug_id;
    private String photo;

    public Image(String drug_id, String photo) {
        this.drug_id = drug_id;
        this.photo = photo;
    }

    public String getDrug_id() {
        return drug_id;
    }

    public void setDrug_id(String drug_id) {
        this.drug_id = drug_id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
