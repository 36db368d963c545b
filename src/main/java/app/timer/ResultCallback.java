/*
 * Callback that receives a result string and returns a boolean.
 */
package app.timer;

public interface ResultCallback {
    boolean onResultCallback(String result);
}
