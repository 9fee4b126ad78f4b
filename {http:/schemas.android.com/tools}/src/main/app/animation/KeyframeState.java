package app.animation;

/**
 * Plain mutable holder; numbers start at zero, values at null.
 */
public final class KeyframeState<T> {
    public T startValue;
    public T endValue;
    public float startX;
    public float startY;
    public float progress;
    public float duration;
    public float offset;
}
