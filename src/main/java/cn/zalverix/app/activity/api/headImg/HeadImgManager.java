/*
 * Declares an empty class with no fields or methods.
 */
package cn.zalverix.app.activity.api.headImg;

public class HeadImgManager {
}
