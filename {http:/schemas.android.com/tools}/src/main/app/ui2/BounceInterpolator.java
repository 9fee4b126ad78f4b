package app.ui2;

import android.view.animation.Interpolator;

/**
 * Custom bounce animation interpolator.
 * Creates a damped oscillation effect with exponential decay.
 */
public final class BounceInterpolator implements Interpolator {
    /**
     * Example: input 0 gives 0; input 1 gives about 0.9987, settling near 1.
     */
    @Override
    public final float getInterpolation(float input) {
        double pow = Math.pow(2.718281828459045d, -input / 0.15d) * -1.0d;  // Exponential decay
        return (float) ((Math.cos(19.0d * input) * pow) + 1.0d);  // Oscillating bounce effect
    }
}
