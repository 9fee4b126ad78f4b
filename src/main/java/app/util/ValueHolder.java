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

    /** Read as a one-shot event: dirty marks it handled. */
    public boolean getHasBeenHandled() {
        return dirty;
    }

    public void setHasBeenHandled(boolean handled) {
        dirty = handled;
    }

    /** The event's content, the payload. */
    public Object getContent() {
        return payload;
    }
}
