package cn.zalverix.app.domain.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class House {
    @Id(autoincrement = true)
    private Long id;
    private String address;
    private Integer dwelling_id;
    private String dwelling_name;
    private String house_address;
    private Integer housing_type;
    private Long uid;
    @Generated(hash = 210280924)
    public House(Long id, String address, Integer dwelling_id,
            String dwelling_name, String house_address, Integer housing_type,
            Long uid) {
        this.id = id;
        this.address = address;
        this.dwelling_id = dwelling_id;
        this.dwelling_name = dwelling_name;
        this.house_address = house_address;
        this.housing_type = housing_type;
        this.uid = uid;
    }
    @Generated(hash = 104291600)
    public House() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getAddress() {
        return this.address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public Integer getDwelling_id() {
        return this.dwelling_id;
    }
    public void setDwelling_id(Integer dwelling_id) {
        this.dwelling_id = dwelling_id;
    }
    public String getDwelling_name() {
        return this.dwelling_name;
    }
    public void setDwelling_name(String dwelling_name) {
        this.dwelling_name = dwelling_name;
    }
    public String getHouse_address() {
        return this.house_address;
    }
    public void setHouse_address(String house_address) {
        this.house_address = house_address;
    }
    public Integer getHousing_type() {
        return this.housing_type;
    }
    public void setHousing_type(Integer housing_type) {
        this.housing_type = housing_type;
    }
    public Long getUid() {
        return this.uid;
    }
    public void setUid(Long uid) {
        this.uid = uid;
    }
}
