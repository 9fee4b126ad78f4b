package app.font.compat;

/**
 * Implementations map any object to an index and report whether it matches.
 */
public interface ObjectProbe {
    int resolveIndex(Object obj);

    boolean isMatch(Object obj);
}
