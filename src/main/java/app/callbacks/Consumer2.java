package app.callbacks;

/**
 * Receives two values, such as a tapped item and the adapter that shows it.
 */
public interface Consumer2 {
    void accept(Object first, Object second);

    /** A tapped item with the adapter showing it. */
    default void onItemClicked(Object item, Object adapter) {
        accept(item, adapter);
    }
}
