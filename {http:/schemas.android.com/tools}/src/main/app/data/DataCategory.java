package app.data;

/**
 * Constants compare by identity; name() gives the Java identifier, such as USER_DATA.
 */
public enum DataCategory {
    USER_DATA("user_data"),
    APP_DATA("app_data"),
    CUSTOM_DATA("custom_data"),
    CUSTOM_EVENTS("custom_events");

    DataCategory(String s) {
    }
}
