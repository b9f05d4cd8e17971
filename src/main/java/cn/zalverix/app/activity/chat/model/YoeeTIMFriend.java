/*
 * Holds one chat contact's profile, which is either a patient or a medical staff member, filled by
 * one of three constructors that each end by refreshing the avatar URL through updateFaceUrl.
 * Together, userAccountType and type classify the contact. isPatientUser, isHospitalUser, isDoctor
 * and isPharmacist test those codes, and getMyChatId uses the same checks to choose which fields
 * form the contact's chat id. Apart from setCardId and updateFaceUrl, the object is only read
 * after construction.
 */
package cn.zalverix.app.activity.chat.model;

import cn.zalverix.app.activity.api.doctorinfo.model.DoctorInfo;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * IM 好友
 */

public class YoeeTIMFriend {
    /**
     * Set by every constructor; for a pharmacist its text also becomes the chat id.
     */
    private Integer id;
    private String name;
    // 1为患者用户 3为医护人员
    private String userAccountType;
    // 头像地址，会附加时间参数以避免缓存
    private String faceUrl;
    // 医护人员类型  1为医生  2为药师
    private String type;
    private String sex;
    private String age;
    private String address;
    private String medicalHistory;
    private String surgicalHistory;
    private String allergicHistory;
    /**
     * Serves as a patient's chat id; only the patient constructor and setCardId assign it.
     */
    private String cardId;

    // 医生用户
    private String title;
    private String department;
    private String skills;
    /**
     * Combined with orgCode to form a doctor's chat id; the DoctorInfo constructor fills it from
     * the job number.
     */
    private String doctorCode;
    private String orgCode;

    public YoeeTIMFriend() {
    }

    /**
     * 病人用户
     */
    public YoeeTIMFriend(Integer userId, String name, String sex, String age, String address, String medicalHistory, String surgicalHistory, String allergicHistory,
                         String cardId, String userAccountType, String faceUrl, String type) {
        this.id = userId;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.address = address;
        this.medicalHistory = medicalHistory;
        this.surgicalHistory = surgicalHistory;
        this.allergicHistory = allergicHistory;
        this.cardId = cardId;
        this.userAccountType = userAccountType;
        this.faceUrl = faceUrl;
        this.type = type;

        // Runs after faceUrl is assigned, so the stored URL already carries a fresh time parameter
        // when construction finishes.
        updateFaceUrl();
    }

    /**
     * 医护人员 中的 医生
     */
    public YoeeTIMFriend(String name, String title, String department, String address, String skills, String userAccountType, String doctorCode, String orgCode, String faceUrl, String sex, String type, Integer userId) {
        this.name = name;
        this.title = title;
        this.department = department;
        this.address = address;
        this.skills = skills;
        this.userAccountType = userAccountType;
        this.doctorCode = doctorCode;
        this.orgCode = orgCode;
        this.faceUrl = faceUrl;
        this.sex = sex;
        this.type = type;
        this.id = userId;

        updateFaceUrl();
    }

    /**
     * 医护人员 中的 医生
     */
    public YoeeTIMFriend(DoctorInfo doctorInfo) {
        // Fixes userAccountType to "3" and type to "1", so isDoctor is true for every object built
        // here. A blank user id gives a null id, while a non-blank one that is not a plain integer
        // makes Integer.parseInt throw NumberFormatException.
        this(doctorInfo.getName(),
                doctorInfo.getTitle(),
                doctorInfo.getDepartmentName(),
                doctorInfo.getAddress(),
                doctorInfo.getSkills(),

                "3",
                doctorInfo.getJobNumber(),
                doctorInfo.getOrgCode(),

                doctorInfo.getHeadImg(),
                doctorInfo.getSex(),
                "1",
                StringUtils.isNotBlank(doctorInfo.getUserId()) ?
                        Integer.parseInt(doctorInfo.getUserId()) : null
        );
    }

    /**
     * 药师？
     */
    public YoeeTIMFriend(Integer userId, String name, String userAccountType, String faceUrl, String type, String sex) {
        this.id = userId;
        this.name = name;
        this.userAccountType = userAccountType;
        this.faceUrl = faceUrl;
        this.type = type;
        this.sex = sex;

        updateFaceUrl();
    }

    public boolean isPatientUser() {
        return "1".equals(userAccountType);
    }

    public boolean isHospitalUser() {
        return "3".equals(userAccountType);
    }

    /**
     * 医生
     */
    public boolean isDoctor() {
        // Both codes must match, so an account type of "3" with any type other than "1" is not a
        // doctor.
        return "3".equals(this.userAccountType) && "1".equals(this.type);
    }

    /**
     * 药师？
     */
    public boolean isPharmacist() {
        return "3".equals(this.userAccountType) && "2".equals(this.type);

    }

    public String getMyChatId() {

        // The checks run in the order patient, doctor, pharmacist, and anything else yields an
        // empty string. For example, a doctor with orgCode "H01" and doctorCode "D7" gets
        // "H01+D7", and a pharmacist with id 42 gets "42".
        return isPatientUser() ? cardId
                : isDoctor() ? orgCode + "+" + doctorCode
                : isPharmacist() ? id + "" : "";
    }


    /**
     * 设置 头像地址
     */
    public void updateFaceUrl() {
        // Moves or adds a "time=<current millis>" parameter at the end of the avatar URL, so each
        // call yields a new URL. Blank or null URLs are left unchanged. A URL with no "?" gets
        // "?time=<millis>", so its path stays the same.
        String url = getFaceUrl();
        if (!StringUtils.isBlank(url)) {
            //去除时间后缀
            String timeFlg = "&time=";
            // Parameters that follow an existing time parameter are moved ahead of it. For
            // example, "a.png?x=1&time=5&y=2" gives beforeTime "a.png?x=1" and lastStr "y=2", so
            // the result is "a.png?x=1&y=2&time=<now>". Only the text after the last "&time=" is
            // inspected.
            if (url.contains(timeFlg)) {
                String beforeTime = StringUtils.substringBeforeLast(url, timeFlg);
                String lastStr = StringUtils.substringAfterLast(url, timeFlg);
                lastStr = StringUtils.substringAfter(lastStr, "&");
                if (StringUtils.isNotBlank(lastStr)) {
                    url = beforeTime + "&" + lastStr + timeFlg + new Date().getTime();
                } else {
                    url = beforeTime + timeFlg + new Date().getTime();
                }
            } else {
                url = url + (url.contains("?") ? "&" : "?") + "time=" + new Date().getTime();
            }
            this.faceUrl = url;
        }
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getAddress() {
        return address;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }

    public String getSurgicalHistory() {
        return surgicalHistory;
    }

    public String getAllergicHistory() {
        return allergicHistory;
    }

    public String getCardId() {
        return cardId;
    }

    /**
     * Changes the value that getMyChatId returns for a patient.
     */
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getUserAccountType() {
        return userAccountType;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDepartment() {
        return department;
    }

    public String getSkills() {
        return skills;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
