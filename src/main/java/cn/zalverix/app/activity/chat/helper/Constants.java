/*
 * Holds string keys for fragment arguments and stored settings, plus two integer code tables whose
 * getName methods map a code to its display label. CUSTOM_MESSAGE and CHAT_INFO are the argument
 * keys that ChatFragment reads.
 */
package cn.zalverix.app.activity.chat.helper;

/**
 * 常量定义
 */
public class Constants {

    // 自定义消息对应的数据，字段请不要随意修改
    public static final String CUSTOM_MESSAGE = "customMessage";

    // 会话信息对应的数据，字段请不要随意修改
    public static final String CHAT_INFO = "chatInfo";

    // 房间信息对应的数据，字段请不要随意修改
    public static final String ROOM = "room";

    public static final String AUTO_LOGIN = "auto_login";

    public static final String ACCOUNT = "account";

    public static final String PWD = "password";

    public static final String ICON_URL = "icon_url";

    public static final String USERINFO = "userInfo";

    public static final String LOGOUT = "logout";

    /**
     * ALL has no label, so getName returns an empty string for it, for null and for any unknown
     * code.
     */
    public static class PresType{
        public static final int ALL = 0; //所有
        public static final int XI_YAO = 1; //西药
        public static final int ZHONG_YAO = 2; //中药

        public static String getName(Integer presType){
            // Null is checked first because comparing against the int constants unboxes the
            // Integer. For example, getName(2) yields the ZHONG_YAO label and getName(5) yields
            // "".
            return presType == null ? "" : XI_YAO == presType ? "西药": ZHONG_YAO == presType ? "中药": "";
        }
    }

    public static class Gender{
        public static final int MAN = 1;
        public static final int WOMAN = 2;

        public static String getName(Integer gender){
            // Same lookup as PresType: 1 and 2 map to their labels, while null or any other value
            // such as 3 gives "".
            return gender == null ? "" : MAN == gender ? "男": WOMAN == gender ? "女": "";
        }
    }
}
