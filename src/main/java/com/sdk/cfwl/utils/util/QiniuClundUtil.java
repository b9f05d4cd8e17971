/*
 * Declares an empty utility class with no fields or methods.
 */
package com.sdk.cfwl.utils.util;

public class QiniuClundUtil {

}
