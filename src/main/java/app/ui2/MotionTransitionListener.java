/*
 * MotionLayout listener that forwards trigger and completion events to the two functions given to
 * its constructor, boxing each int id into an Integer. A null function turns that event into a
 * no-op.
 */
package app.ui2;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.animation2.ComposeLambda;

import app.itemview.TransitionTriggerFunction;

import functions.ComposedFunction;
import functions.ComposedFunction4;

import kotlin.jvm.functions.Function2;

import motion.TransitionListener;

/**
 * MotionLayout transition listener.
 * Delegates transition events to provided callback functions.
 */
public final class MotionTransitionListener implements TransitionListener {
    public final Function2 onTransitionTrigger;
    public final ComposedFunction onTransitionCompleted;
    public final ComposedFunction4 onTransitionChange;

    public MotionTransitionListener(TransitionTriggerFunction onTransitionTrigger, ComposeLambda onTransitionCompleted) {
        this.onTransitionTrigger = onTransitionTrigger;
        this.onTransitionCompleted = onTransitionCompleted;
        // The field is final and set to null here, so onTransitionChange forwards nothing on
        // objects built by this constructor.
        this.onTransitionChange = null;
    }

    /**
     * Delegates to onTransitionChange callback if set.
     */
    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int i, int i2, float f) {
        ComposedFunction4 composedFunction4 = this.onTransitionChange;
        if (composedFunction4 != null) {
            composedFunction4.call(motionLayout, i, i2, f);
        }
    }

    /**
     * Delegates to onTransitionTrigger callback if set.
     */
    @Override
    public final void onTransitionTrigger(int i, MotionLayout motionLayout) {
        Function2 function2 = this.onTransitionTrigger;
        if (function2 != null) {
            // The argument order flips: the layout goes first and the trigger id second, as an
            // Integer.
            function2.invoke(motionLayout, Integer.valueOf(i));
        }
    }

    /**
     * Delegates to onTransitionCompleted callback if set.
     */
    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int i, int i2) {
        ComposedFunction composedFunction2 = this.onTransitionCompleted;
        if (composedFunction2 != null) {
            // The start and end state ids are passed in that order, after the layout.
            composedFunction2.invoke(motionLayout, Integer.valueOf(i), Integer.valueOf(i2));
        }
    }
}
