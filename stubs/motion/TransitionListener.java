// Stand-in for the minified constraintlayout MotionLayout.TransitionListener: the real interface, with a no-op
// onTransitionStarted for listeners that don't need it, and the minified forms of the trigger and completed
// callbacks, which the real callbacks hand on to.
package motion;

import androidx.constraintlayout.motion.widget.MotionLayout;

public interface TransitionListener extends MotionLayout.TransitionListener {

    @Override
    default void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    void onTransitionTrigger(int triggerId, MotionLayout motionLayout);

    void onTransitionCompleted(MotionLayout motionLayout, int currentId, int endId);

    @Override
    default void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
        onTransitionTrigger(triggerId, motionLayout);
    }

    @Override
    default void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        onTransitionCompleted(motionLayout, currentId, motionLayout.getEndState());
    }
}
