package x2;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * Stand-in for the minified transition listener of the constraint-layout library: MotionLayout's
 * listener whose completion callback takes the state id first, and whose trigger callback, which
 * its users don't handle, does nothing.
 */
public interface MotionTransitionListener extends MotionLayout.TransitionListener {
    void onTransitionCompleted(int currentId, MotionLayout layout);

    @Override
    default void onTransitionCompleted(MotionLayout layout, int currentId) {
        onTransitionCompleted(currentId, layout);
    }

    @Override
    default void onTransitionTrigger(MotionLayout layout, int triggerId, boolean positive, float progress) {
    }
}
