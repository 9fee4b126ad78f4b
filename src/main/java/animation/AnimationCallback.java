package animation;

/**
 * Receives one value (a tapped item, an adapter, edited text); the discover bucket views hand
 * their callers' functions down as this type. An animation's listener (the map's
 * BrowseAnimatorListener) takes the ended animation through onAnimation instead.
 */
public interface AnimationCallback {
    default void accept(Object value) {
        onAnimation(value);
    }

    default void onAnimation(Object animation) {
        throw new UnsupportedOperationException("AnimationCallback handles no value");
    }
}
