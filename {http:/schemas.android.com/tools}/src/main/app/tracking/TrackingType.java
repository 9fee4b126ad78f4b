package app.tracking;

/**
 * Declaration order fixes ordinal(): EVENT is 0, IDENTIFY is 1.
 */
public enum TrackingType {
    EVENT,
    IDENTIFY
}
