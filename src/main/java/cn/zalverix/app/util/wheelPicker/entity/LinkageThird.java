/*
 * Third-level picker item; adds nothing beyond the identifier and name.
 */
package cn.zalverix.app.util.wheelPicker.entity;

public interface LinkageThird extends LinkageItem{

}
