/*
 * Listener that passes one selected label string to its receiver.
 */
package app.callbacks;

public interface LabelCallback {
    void onLabelSelected(String label);
}
