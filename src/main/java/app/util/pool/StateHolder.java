/*
 * Base type for the state each pooled object carries; DefaultStateHolder only records whether the
 * object is recycled.
 */
package app.util.pool;

/**
 * The state that a pooled object carries.
 */
public abstract class StateHolder {

    public static class DefaultStateHolder extends StateHolder {
        public boolean isRecycled;
    }
}
