package app.data;

/**
 * Plain constants with no attached strings or numbers, so only the constant itself identifies a
 * kind.
 */
public enum AppEventType {
    MOBILE_APP_INSTALL, CUSTOM, OTHER
}
