package app.tracking;

import java.util.LinkedHashMap;

/**
 * The static lock and cache1 are shared by all instances, while each instance owns its own bucket.
 */
public final class TrackingRegistry {

    public static final Object lock = new Object();
    public static final LinkedHashMap cache1 = new LinkedHashMap();
    public final TrackingBucket bucket = new TrackingBucket();
}
