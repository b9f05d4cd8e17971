package cn.zalverix.app.domain.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Repair {
    @Id(autoincrement = true)
    private Long id;
    private String title;//报修标题
    private String desc;//报修描述
    private String date;//报修时间
    private String deal_date;//处理时间
    private String deal_status;//处理状态
    private String type;//报修分类
    private String imgUrls;//图片链接，逗号分隔
    private Integer statusVal;//处理状态值
    @Generated
    public Repair(Long id, String title, String desc, String date,
            String deal_date, String deal_status, String type, String imgUrls,
            Integer statusVal) {
        this.id = id;
        this.title = title;
        this.desc = desc;
        this.date = date;
        this.deal_date = deal_date;
        this.deal_status = deal_status;
        this.type = type;
        this.imgUrls = imgUrls;
        this.statusVal = statusVal;
    }
    @Generated
    public Repair() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getTitle() {
        return this.title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getDesc() {
        return this.desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }
    public String getDate() {
        return this.date;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public String getDeal_date() {
        return this.deal_date;
    }
    public void setDeal_date(String deal_date) {
        this.deal_date = deal_date;
    }
    public String getDeal_status() {
        return this.deal_status;
    }
    public void setDeal_status(String deal_status) {
        this.deal_status = deal_status;
    }
    public String getType() {
        return this.type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getImgUrls() {
        return this.imgUrls;
    }
    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }
    public Integer getStatusVal() {
        return this.statusVal;
    }
    public void setStatusVal(Integer statusVal) {
        this.statusVal = statusVal;
    }
}
