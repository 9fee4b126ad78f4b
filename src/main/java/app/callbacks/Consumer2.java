package app.callbacks;

/**
 * Receives two values, such as a tapped item and the adapter that shows it.
 */
public interface Consumer2 {
    void accept(Object first, Object second);
}
