package app;

import java.util.List;

public final class CacheSnapshot {
    /**
     * Shared instance with items null and timestamp 0 until assigned; its fields are public and
     * mutable, so a write through EMPTY is seen by every user.
     */
    public static final CacheSnapshot EMPTY = new CacheSnapshot();
    public List items;
    public long timestamp;
}
