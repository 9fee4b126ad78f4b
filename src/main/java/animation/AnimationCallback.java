package animation;

/**
 * Receives one value (a tapped item, an adapter, edited text); the discover bucket views hand
 * their callers' functions down as this type.
 */
public interface AnimationCallback {
    void accept(Object value);
}
