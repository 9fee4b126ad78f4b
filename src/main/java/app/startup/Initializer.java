package app.startup;

/**
 * A component that StartupInitializer builds at start: androidx.startup's Initializer (create and its
 * dependencies), under the name the initializer discovers.
 */
public interface Initializer<T> extends androidx.startup.Initializer<T> {
}
