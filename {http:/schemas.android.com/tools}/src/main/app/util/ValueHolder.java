package app.util;

public final class ValueHolder {
    public boolean dirty;
    /**
     * The payload is fixed at construction. dirty starts false and may be changed freely.
     */
    public final Object payload;

    public ValueHolder(Object payload) {
        this.payload = payload;
    }
}
