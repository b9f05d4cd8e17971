/*
 * Maps agreement status codes, given as strings from "100" to "109", to Chinese display labels,
 * building the table lazily on the first get call.
 */
package cn.zalverix.app.util.box;

import java.util.HashMap;
import java.util.Map;

public class AgreementStatus {

    private static Map<String, String> map = null;

    public static String get(String key) {

        if (map == null) {
            init();
        }

        // Returns null for any code not in the table, such as "110".
        return map.get(key);

    }

    private static void init() {
        map = new HashMap();
        map.put("100", "已保存");
        map.put("101", "待审核");
        map.put("102", "审核通过");
        map.put("103", "审核拒绝");
        map.put("104", "无效");
        map.put("105", "正常");
        map.put("106", "待复审");
        map.put("107", "提前终止");
        map.put("108", "已到期");
        map.put("109", "终止");
    }

}
