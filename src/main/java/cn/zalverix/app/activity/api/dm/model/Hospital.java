/*
 * Immutable hospital record with three constructors for three sources: a bare entry with no id or
 * location, a location entry, and a full entry. The full entry reuses the location constructor and
 * then fills in the rest. Only the full form turns an integer sign flag into the Boolean sign.
 */
package cn.zalverix.app.activity.api.dm.model;

/**
 * 医疗机构（/api/dm/hospital）
 */
public class Hospital {
    private Integer id;
    private String fullName;
    private String shortName;
    private String telephone;
    private Integer orgLevel;
    private Integer orgType;
    private String address;
    private Double lng;
    private Double lat;
    private Integer useStatus;
    private String code;
    /*   # 是否签约*/
    private Boolean sign;
    /*   # 是否上线*/
    private Boolean onlineFlg;

    /**
     * 未上线机构
     */
    public Hospital(String fullName, Integer orgLevel, Boolean onlineFlg, Boolean sign) {
        // Only the name, the level and the two flags are set. The id, address, coordinates and
        // code stay null, so any code that reads them gets null.
        this.fullName = fullName;
        this.orgLevel = orgLevel;
        this.onlineFlg = onlineFlg;
        this.sign = sign;
    }

    public Hospital(Integer id, String fullName, String address, Double lng, Double lat, String code) {
        this.id = id;
        this.fullName = fullName;
        this.address = address;
        this.lng = lng;
        this.lat = lat;
        this.code = code;
    }

    public Hospital(Integer id, String fullName, String shortName, String telephone, Integer orgLevel, Integer orgType, String address,
                    Double lng, Double lat, Integer useStatus, String code, Integer isSign, Boolean onlineFlg) {
        // Delegating first sets the id, name, address, coordinates and code. The full form
        // therefore differs from the location form only in the fields set below.
        this(id, fullName, address, lng, lat, code);
        this.shortName = shortName;
        this.telephone = telephone;
        this.orgLevel = orgLevel;
        this.orgType = orgType;
        this.useStatus = useStatus;
        // Only an exact 1 means signed: isSign 1 gives true, while 0, 2 or null give false. In
        // this form sign is never null.
        this.sign = isSign != null && isSign == 1;
        this.onlineFlg = onlineFlg;
    }

    public Integer getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public Integer getOrgLevel() {
        return orgLevel;
    }

    public Integer getOrgType() {
        return orgType;
    }

    public String getAddress() {
        return address;
    }

    public Double getLng() {
        return lng;
    }

    public Double getLat() {
        return lat;
    }

    public String getCode() {
        return code;
    }

    public Boolean getSign() {
        return sign;
    }

    public Boolean getOnlineFlg() {
        return onlineFlg;
    }
}
