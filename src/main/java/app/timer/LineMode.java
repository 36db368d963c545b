/*
 * Three line display modes, each with a fixed int code from 0 to 2.
 */
package app.timer;

public enum LineMode {

    NONE(0), LINE(1), GRID(2);

    public final int value;

    LineMode(int value) {
        this.value = value;
    }
}
