/*
 * Immutable record of a patient's signing state: the ID card, the signed doctor's name and code,
 * the org code and a status string, with membership worked out once in the constructor.
 */
package cn.zalverix.app.activity.api.contract.model;

import org.apache.commons.lang3.StringUtils;

public class ContractInfo {

    private String patIdCard;
    private String doctorName;
    private String doctorCode;
    private String orgcode;
    private String status;
    private boolean ismember;

    public ContractInfo(String patIdCard, String doctorName, String doctorCode, String orgcode,String status){
        this.patIdCard = patIdCard;
        this.doctorName = doctorName;
        this.doctorCode = doctorCode;
        this.orgcode = orgcode;
        this.status = status;
        // Membership needs both codes to be non-blank, so a record built with null doctor and org
        // codes, as for status "1", is never a member.
        this.ismember = StringUtils.isNotBlank(doctorCode)
                && StringUtils.isNotBlank(orgcode);
    }

    public String getPatIdCard() {
        return patIdCard;
    }

    public String getDoctorName() {
        return doctorName;
    }

    /**
     * String concatenation turns a null doctor name into the text null followed by the suffix.
     */
    public String getDocNickName(){
        return getDoctorName() + "医生";
    }

    public String getOrgcode() {
        return orgcode;
    }

    public boolean isMember(){
        return ismember;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public String getStatus() {
        return status;
    }
}
