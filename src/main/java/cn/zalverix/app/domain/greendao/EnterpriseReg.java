package cn.zalverix.app.domain.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class EnterpriseReg {
    @Id(autoincrement = true)
    private Long id;
    private String phone;
    private String company_name;
    private String address;
    private String corporate;
    private String business_phone;
    private String business_scope;
    @Generated
    public EnterpriseReg(Long id, String phone, String company_name,
            String address, String corporate, String business_phone,
            String business_scope) {
        this.id = id;
        this.phone = phone;
        this.company_name = company_name;
        this.address = address;
        this.corporate = corporate;
        this.business_phone = business_phone;
        this.business_scope = business_scope;
    }
    @Generated
    public EnterpriseReg() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getPhone() {
        return this.phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getCompany_name() {
        return this.company_name;
    }
    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
    public String getAddress() {
        return this.address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getCorporate() {
        return this.corporate;
    }
    public void setCorporate(String corporate) {
        this.corporate = corporate;
    }
    public String getBusiness_phone() {
        return this.business_phone;
    }
    public void setBusiness_phone(String business_phone) {
        this.business_phone = business_phone;
    }
    public String getBusiness_scope() {
        return this.business_scope;
    }
    public void setBusiness_scope(String business_scope) {
        this.business_scope = business_scope;
    }
}
