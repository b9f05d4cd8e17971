// Stands in for feature.Callback (UpdateAppUtils 1.x, not on Maven Central).
package feature;

public interface Callback {
    /** ConfirmDialog reports 1 for the confirm button and 0 for cancel. */
    void callback(int position);
}
