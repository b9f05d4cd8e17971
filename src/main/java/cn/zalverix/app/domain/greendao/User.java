package cn.zalverix.app.domain.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class User {
    @Id(autoincrement = true)
    private Long id;
    private String username;//登录帐号
    private String name;//姓名
    private String gender;//性别
    private String idCard;//身份证号
    private String phone;//手机号
    private String headImg;//头像地址
    private String headUri;
    private String roomInfo;
    private String org_id;//所属机构id
    private String orgCode;//机构编码
    private String orgName;//机构名称
    private String mychatId;//聊天帐号
    private String account_type;//帐号类型 1患者 2企业 3医护人员
    private String type;//医护人员类型 1医生 2药师 3审方
    private String status;//审核状态 1通过
    private String access_token;//登录令牌
    private String isLogin;//1已登录 0已退出
    private Long updateTime;//保存时间（毫秒）
    @Generated
    public User(Long id, String username, String name, String gender,
            String idCard, String phone, String headImg, String headUri,
            String roomInfo, String org_id, String orgCode, String orgName,
            String mychatId, String account_type, String type, String status,
            String access_token, String isLogin, Long updateTime) {
        this.id = id;
        this.username = username;
        this.name = name;
        this.gender = gender;
        this.idCard = idCard;
        this.phone = phone;
        this.headImg = headImg;
        this.headUri = headUri;
        this.roomInfo = roomInfo;
        this.org_id = org_id;
        this.orgCode = orgCode;
        this.orgName = orgName;
        this.mychatId = mychatId;
        this.account_type = account_type;
        this.type = type;
        this.status = status;
        this.access_token = access_token;
        this.isLogin = isLogin;
        this.updateTime = updateTime;
    }
    @Generated
    public User() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getUsername() {
        return this.username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public String getName() {
        return this.name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getGender() {
        return this.gender;
    }
    public void setGender(String gender) {
        this.gender = gender;
    }
    public String getIdCard() {
        return this.idCard;
    }
    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
    public String getPhone() {
        return this.phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public String getHeadImg() {
        return this.headImg;
    }
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
    public String getHeadUri() {
        return this.headUri;
    }
    public void setHeadUri(String headUri) {
        this.headUri = headUri;
    }
    public String getRoomInfo() {
        return this.roomInfo;
    }
    public void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
    }
    public String getOrg_id() {
        return this.org_id;
    }
    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }
    public String getOrgCode() {
        return this.orgCode;
    }
    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
    public String getOrgName() {
        return this.orgName;
    }
    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
    public String getMychatId() {
        return this.mychatId;
    }
    public void setMychatId(String mychatId) {
        this.mychatId = mychatId;
    }
    public String getAccount_type() {
        return this.account_type;
    }
    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }
    public String getType() {
        return this.type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getStatus() {
        return this.status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public String getAccess_token() {
        return this.access_token;
    }
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
    public String getIsLogin() {
        return this.isLogin;
    }
    public void setIsLogin(String isLogin) {
        this.isLogin = isLogin;
    }
    public Long getUpdateTime() {
        return this.updateTime;
    }
    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
    /** 患者帐号 */
    public boolean isPatientAcct() {
        return "1".equals(account_type);
    }
    /** 企业帐号 */
    public boolean isEnterpriseAcct() {
        return "2".equals(account_type);
    }
    /** 医院帐号（医护人员：医生、药师、审方） */
    public boolean isHospitalAcct() {
        return "3".equals(account_type);
    }
    /** 医生 */
    public boolean isDoctor() {
        return isHospitalAcct() && "1".equals(type);
    }
    /** 药师 */
    public boolean isPharmacist() {
        return isHospitalAcct() && "2".equals(type);
    }
}
