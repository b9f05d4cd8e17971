package cn.zalverix.app.domain.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Westernx {
    @Id(autoincrement = true)
    private Long id;
    private String GENERIC_NAME;
    private String MODEL;
    private String BIDDING_PRICE;
    private String PRODUCER_NAME;
    private String NUMBER;
    private String money;
    private String picurl;
    private Boolean checked;
    @Generated(hash = 97233738)
    public Westernx(Long id, String GENERIC_NAME, String MODEL, String BIDDING_PRICE) {
        this.id = id;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.BIDDING_PRICE = BIDDING_PRICE;
    }
    public Westernx(String GENERIC_NAME, String MODEL, String BIDDING_PRICE){
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.BIDDING_PRICE = BIDDING_PRICE;
    }
    public Westernx(Long id, String GENERIC_NAME, String MODEL, String PRODUCER_NAME, String BIDDING_PRICE,
    String NUMBER, String money, String picurl, Boolean checked){
        this.id = id;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.PRODUCER_NAME = PRODUCER_NAME;
        this.BIDDING_PRICE = BIDDING_PRICE;
        this.NUMBER = NUMBER;
        this.money = money;
        this.picurl = picurl;
        this.checked = checked;
    }
    @Generated(hash = 1499515028)
    public Westernx() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getGENERIC_NAME() {
        return this.GENERIC_NAME;
    }
    public void setGENERIC_NAME(String GENERIC_NAME) {
        this.GENERIC_NAME = GENERIC_NAME;
    }
    public String getMODEL() {
        return this.MODEL;
    }
    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }
    public String getPRODUCER_NAME() {
        return this.PRODUCER_NAME;
    }
    public void setPRODUCER_NAME(String PRODUCER_NAME) {
        this.PRODUCER_NAME = PRODUCER_NAME;
    }
    public String getBIDDING_PRICE() {
        return this.BIDDING_PRICE;
    }
    public void setBIDDING_PRICE(String BIDDING_PRICE) {
        this.BIDDING_PRICE = BIDDING_PRICE;
    }
    public String getNUMBER() {
        return this.NUMBER;
    }
    public void setNUMBER(String NUMBER) {
        this.NUMBER = NUMBER;
    }
    public String getMoney() {
        return this.money;
    }
    public void setMoney(String money) {
        this.money = money;
    }
    public Boolean getChecked() {
        return this.checked;
    }
    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
    public String getPicurl() {
        return this.picurl;
    }
    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }
    public void setId(long id) {
        this.id = id;
    }
}
