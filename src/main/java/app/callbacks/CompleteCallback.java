/*
 * Listener whose single method takes no arguments and returns nothing.
 */
package app.callbacks;

public interface CompleteCallback {
    void onComplete();
}
