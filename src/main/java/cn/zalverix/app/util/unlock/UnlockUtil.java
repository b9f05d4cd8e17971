/*
 * Declares the UnlockUtil class, which has no fields or methods.
 */
package cn.zalverix.app.util.unlock;

public class UnlockUtil {
}
