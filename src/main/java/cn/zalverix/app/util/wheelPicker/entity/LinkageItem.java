/*
 * Picker item that carries an identifier besides its name string.
 */
package cn.zalverix.app.util.wheelPicker.entity;

interface LinkageItem extends WheelItem {
    Object getId();
}
