/*
 * Serializable picker entry whose only member returns its name string.
 */
package cn.zalverix.app.util.wheelPicker.entity;

import java.io.Serializable;

public interface WheelItem extends Serializable {
    String getName();
}
