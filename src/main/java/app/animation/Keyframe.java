/*
 * Describes one animation segment: a start and end value of type T, the frames where the segment
 * starts and ends, and the interpolators that shape the change between them. The interpolators
 * come either as one for the whole value or as a separate pair for x and y. getStartProgress and
 * getEndProgress turn the frames into fractions of the owning composition's frame span and cache
 * the results in fields, so later calls skip the division. getEndProgress builds on
 * getStartProgress. Without a composition the segment covers the full 0 to 1 range.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.Composition;
import model.KeyframeValue;

public class Keyframe<T> {

    /**
     * Owner whose start and end frames define the 0 to 1 progress scale; null makes the progress
     * getters return 0 and 1.
     */
    public final Composition composition;
    public final T startValue;
    public T endValue;
    /**
     * A keyframe uses either this single interpolator or the x/y pair, depending on the
     * constructor; the PointF constructor accepts all three.
     */
    public final Interpolator interpolator;
    public final Interpolator interpolatorX;
    public final Interpolator interpolatorY;

    public PointF cachedStartPoint = null;
    public PointF cachedEndPoint = null;
    public float cachedStartValue = -3.9876458E6f;
    public float cachedEndValue = -3.9876458E6f;
    public int cachedStartFrameInt = 784923401;
    public int cachedEndFrameInt = 784923401;
    // Float.MIN_VALUE marks a progress that has not been computed yet.
    public float cachedStartProgress = Float.MIN_VALUE;
    public float cachedEndProgress = Float.MIN_VALUE;

    public final float startFrame;
    /**
     * Stays mutable, but getEndProgress caches its first result, so assigning endFrame after that
     * call does not change the returned end progress.
     */
    public Float endFrame;

    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.interpolatorX = null;
        interpolatorY = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Leaves endFrame null, so with a composition the end progress is 1 unless endFrame is
     * assigned before the first call.
     */
    public Keyframe(Composition composition, T startValue, T endValue, Interpolator interpolatorX, Interpolator interpolatorY, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    /**
     * Stores the PointF values through unchecked casts to T, so reading them as any other T fails
     * with ClassCastException where they are used.
     */
    public Keyframe(Composition composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator interpolatorX, Interpolator interpolatorY, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = interpolator;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Fixed value: start and end are the same object, with no composition and no interpolators, so
     * progress runs 0 to 1 and isStatic returns true.
     */
    public Keyframe(T v) {
        this.composition = null;
        this.startValue = v;
        this.endValue = v;
        this.interpolator = null;
        this.interpolatorX = null;
        this.interpolatorY = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Wraps two KeyframeValue objects through unchecked casts; with no composition or
     * interpolators, isStatic returns true.
     */
    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        this.composition = null;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.interpolatorX = null;
        this.interpolatorY = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (cachedStartProgress == Float.MIN_VALUE) {
            // Example: composition frames 0 to 100 and startFrame 25 give (25 - 0) / 100 = 0.25;
            // equal composition start and end frames make the float division yield infinity or
            // NaN.
            cachedStartProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return cachedStartProgress;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (cachedEndProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                cachedEndProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // Adds the keyframe's length, as a fraction of the composition, to its start:
                // composition 0 to 100, startFrame 25 and endFrame 75 give 0.25 + 50 / 100 = 0.75.
                float endValueProgress = ((float) endFrame - startFrame) /
                        (composition.endFrame - composition.startFrame);
                cachedEndProgress = startProgress + endValueProgress;
            }
        }
        return cachedEndProgress;
    }

    /**
     * Whether this keyframe is static, i.e. it doesn't have any interpolation.
     */
    public final boolean isStatic() {
        return interpolator == null
                && interpolatorX == null
                && interpolatorY == null;
    }

    @Override
    public final String toString() {
        // Leaves out the composition, the x and y interpolators and every cached field.
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
