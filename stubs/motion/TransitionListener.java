// Stand-in for the minified constraintlayout MotionLayout.TransitionListener: the real interface, with a no-op onTransitionStarted for listeners that don't need it.
package motion;

import androidx.constraintlayout.motion.widget.MotionLayout;

public interface TransitionListener extends MotionLayout.TransitionListener {

    @Override
    default void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }
}
