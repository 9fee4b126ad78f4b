package app.ui.lazy;

public final class EmptyPrefetchHandle implements PrefetchCancelable {
    /**
     * Shared handle returned when no prefetch could be queued.
     */
    public static final EmptyPrefetchHandle INSTANCE;

    static {
        EmptyPrefetchHandle handle = new EmptyPrefetchHandle();
        INSTANCE = handle;
    }

    /**
     * 何もしません。
     */
    @Override
    public final void cancel() {

    }
}
