package app.analytics;

/**
 * Reordering these constants changes their ordinal() values.
 */
public enum EventType {
    EVENT,
    FLUSH
}
