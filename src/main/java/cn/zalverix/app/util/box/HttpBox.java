/*
 * Defines the int result codes for failed (0) and successful (1) requests.
 */
package cn.zalverix.app.util.box;

/**
 * http  通信错误常量信息
 */

public class HttpBox {

    public static final int HTTP_REQUEST_FAIL = 0 ;

    public static final int HTTP_REQUEST_SUCCESS = 1 ;
}
