package app.tracking;

import java.util.LinkedHashMap;

/**
 * Each bucket has its own lock, separate from the registry's static one. The LinkedHashMap keeps
 * entries in insertion order.
 */
public final class TrackingBucket {

    public final Object lock = new Object();
    public final LinkedHashMap entries = new LinkedHashMap();
}
