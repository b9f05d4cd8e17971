/*
 * Second-level picker item that exposes its list of third-level children.
 */
package cn.zalverix.app.util.wheelPicker.entity;

import java.util.List;

public interface LinkageSecond<Trd> extends LinkageItem{
    List<Trd> getThirds();
}
