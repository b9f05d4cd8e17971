package cn.zalverix.app.domain.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Change_drug {
    @Id(autoincrement = true)
    private Long id;
    private String recipe_id;
    private String pres_no;
    private String drug_id;
    private String product_code;
    private String spec_unit;
    private String num;
    @Generated
    public Change_drug(Long id, String recipe_id, String pres_no,
            String drug_id, String product_code, String spec_unit,
            String num) {
        this.id = id;
        this.recipe_id = recipe_id;
        this.pres_no = pres_no;
        this.drug_id = drug_id;
        this.product_code = product_code;
        this.spec_unit = spec_unit;
        this.num = num;
    }
    @Generated
    public Change_drug() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getRecipe_id() {
        return this.recipe_id;
    }
    public void setRecipe_id(String recipe_id) {
        this.recipe_id = recipe_id;
    }
    public String getPres_no() {
        return this.pres_no;
    }
    public void setPres_no(String pres_no) {
        this.pres_no = pres_no;
    }
    public String getDrug_id() {
        return this.drug_id;
    }
    public void setDrug_id(String drug_id) {
        this.drug_id = drug_id;
    }
    public String getProduct_code() {
        return this.product_code;
    }
    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }
    public String getSpec_unit() {
        return this.spec_unit;
    }
    public void setSpec_unit(String spec_unit) {
        this.spec_unit = spec_unit;
    }
    public String getNum() {
        return this.num;
    }
    public void setNum(String num) {
        this.num = num;
    }
}
