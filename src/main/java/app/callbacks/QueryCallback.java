/*
 * Listener that passes one query string to its receiver.
 */
package app.callbacks;

public interface QueryCallback {
    void onQuery(String query);
}
