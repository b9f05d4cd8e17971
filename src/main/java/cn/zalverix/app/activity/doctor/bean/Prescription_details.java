/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package cn.zalverix.app.activity.doctor.bean;

public class Prescription_details {
}
