/*
 * Immutable pair of minute counts; both fields are final and set once in the constructor.
 */
package app.util;

/**
 * The used and the allowed minutes, posted on EventBus when a temporary use starts.
 */
public class Bounds {

    public final int used;
    public final int all;

    public Bounds(int used, int all) {
        this.used = used;
        this.all = all;
    }
}
