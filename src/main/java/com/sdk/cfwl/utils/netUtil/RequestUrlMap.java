/*
 * Holds static network settings (base addresses, timeout, debug flag); the static block assigns
 * BaseUrl when the class loads.
 */
package com.sdk.cfwl.utils.netUtil;

public class RequestUrlMap {
    public static String BaseUrl = "";
    public static String BaseLoginUrl = "http://203.0.113.10:6379/";
    public static int TIMEOUT = 20;
    public static final boolean DEBUG=false;
    static {
        BaseUrl = "http://prod-server.example:9090/";
    }
}
