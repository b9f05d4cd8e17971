/*
 * Holds the code tables the app maps server values to, each enum pairing a code with a label or a
 * status number. Most enums have a static lookup that scans values() in order and returns the
 * first match. When no constant has the given code the lookup returns null, so callers must handle
 * null. Codes are int, Integer or String depending on the enum, so a lookup must get the same kind
 * of value the server field holds.
 */
package cn.zalverix.app.constant;

/**
 * 常量
 */
public class Constans {

    /**
     * 代煎代配类型
     */
    public enum AgentType {
        DAI_JIAN(1, "代煎"),
        DAI_PEI(2, "代配");

        private final int type;
        private final String name;

        AgentType(int type, String name) {
            this.type = type;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Linear scan, e.g. getByType(2) returns DAI_PEI, and getByType(0) returns null.
         */
        public static AgentType getByType(int type) {
            for (AgentType t : values()) {
                if (t.type == type) {
                    return t;
                }
            }
            return null;
        }
    }

    /**
     * 医疗机构级别
     */
    public enum HosOrgLevel {
        LEVEL_1(1, "一级"),
        LEVEL_2(2, "二级"),
        LEVEL_3(3, "三级");

        private final Integer level;
        private final String name;

        HosOrgLevel(Integer level, String name) {
            this.level = level;
            this.name = name;
        }

        public Integer getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        /**
         * equals is called on the constant's Integer, so a null argument matches nothing and
         * returns null instead of throwing; getHosOrgLevel(3) gives LEVEL_3.
         */
        public static HosOrgLevel getHosOrgLevel(Integer level) {
            for (HosOrgLevel l : values()) {
                if (l.level.equals(level)) {
                    return l;
                }
            }
            return null;
        }
    }

    /**
     * 医疗机构等次
     */
    public enum HosOrgType {
        TYPE_1(1, "甲级"),
        TYPE_2(2, "乙级"),
        TYPE_3(3, "丙级");

        private final Integer type;
        private final String name;

        HosOrgType(Integer type, String name) {
            this.type = type;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Same null-tolerant Integer comparison as getHosOrgLevel, e.g. getHosOrgType(1) gives
         * TYPE_1.
         */
        public static HosOrgType getHosOrgType(Integer type) {
            for (HosOrgType t : values()) {
                if (t.type.equals(type)) {
                    return t;
                }
            }
            return null;
        }
    }

    /**
     * 签约申请状态
     */
    public enum SignApplicationStatus {
        UN_AUDIT(1),    //待审核
        PASS(2),        //审核通过
        REJECT(3),      //审核不通过
        AUDITED(4);     //已审核(通过与不通过)

        /** Bundle 里传状态用的 key */
        public static final String FLAG = "signApplicationStatus";

        private final int status;

        SignApplicationStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Overloads the instance getStatus(): the int argument selects this static lookup, e.g.
         * getStatus(3) returns REJECT and getStatus(5) returns null.
         */
        public static SignApplicationStatus getStatus(int status) {
            for (SignApplicationStatus s : values()) {
                if (s.status == status) {
                    return s;
                }
            }
            return null;
        }
    }

    /**
     * 共享处方状态
     */
    public enum SharePrescriptionStatus {
        NOT_DISTRIBUTED("20", "未派发"),
        UN_DISPENSING("60", "待配药"),
        UN_DECOCTING("80", "待煎药"),
        UN_DELIVERY("100", "待配送"),
        UN_RECEIVE("130", "待领取"),
        COMPLETED("140", "已完成"),
        TIMEOUT("150", "已超时作废"),
        CANNOT_DISPENSE("160", "无法配药");

        private final String code;
        private final String label;

        SharePrescriptionStatus(String code, String label) {
            this.code = code;
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Codes are strings, so getByCode("100") returns UN_DELIVERY, while a number must be
         * turned into text first; a null code returns null.
         */
        public static SharePrescriptionStatus getByCode(String code) {
            for (SharePrescriptionStatus s : values()) {
                if (s.code.equals(code)) {
                    return s;
                }
            }
            return null;
        }
    }

    /**
     * 共享处方支付方式
     */
    public enum SharePayType {
        SELF_PAY(1, "自费"),
        MEDICAL_INSURANCE(2, "医保");

        private final Integer type;
        private final String name;

        SharePayType(Integer type, String name) {
            this.type = type;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Integer comparison like HosOrgType, e.g. getType(2) returns MEDICAL_INSURANCE and
         * getType(null) returns null.
         */
        public static SharePayType getType(Integer type) {
            for (SharePayType t : values()) {
                if (t.type.equals(type)) {
                    return t;
                }
            }
            return null;
        }
    }

    /**
     * 是否标志
     */
    public enum BooleanFlag {
        /**
         * There is no lookup from int here, so callers compare getBflag() with 1 or 0 themselves.
         */
        TRUE(1),
        FALSE(0);

        private final int bflag;

        BooleanFlag(int bflag) {
            this.bflag = bflag;
        }

        public int getBflag() {
            return bflag;
        }
    }

    /**
     * 用户照片类型(头像 1，资格证 2，执业证 3，劳动合同 7 见各上传页)
     */
    public enum UserPhotoType {
        /**
         * The code is a String, unlike the int or Integer codes of most other enums in this class.
         */
        HEAD("1"),
        APPROVE_DRUG_FILE("8");     //药品验收单

        private final String code;

        UserPhotoType(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }

    /**
     * 配送方式(1 自取，2 送药到家)
     */
    public enum DeliverType {
        /**
         * Only home delivery (2) has a constant, so self pickup (1) must be handled by its number.
         */
        TO_HOME(2);

        private final Integer type;

        DeliverType(Integer type) {
            this.type = type;
        }

        public Integer getType() {
            return type;
        }
    }
}
