/*
 * Top-level picker item that exposes its list of second-level children.
 */
package cn.zalverix.app.util.wheelPicker.entity;

import java.util.List;

public interface LinkageFirst<Snd> extends LinkageItem {
    List<Snd> getSeconds();
}
