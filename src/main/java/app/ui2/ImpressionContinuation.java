/*
 * Continuation that, on resume, stores the result, sets label's sign bit and re-enters the static
 * ImpressionHelper.observe with owner2, two null arguments and itself.
 */
package app.ui2;

import android.view.View;

import continuation.Continuation;

import coroutines.ContinuationImpl;

public final class ImpressionContinuation extends ContinuationImpl {
    public ImpressionHelper owner;
    public VisibilityMode holder;
    public View view;
    public int label;
    /**
     * owner2 is fixed at construction and is the helper passed to observe. The mutable owner field
     * is not assigned in this class.
     */
    public final ImpressionHelper owner2;
    public Object result;

    public ImpressionContinuation(ImpressionHelper impressionHelper, Continuation continuation) {
        super(continuation);
        this.owner2 = impressionHelper;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return ImpressionHelper.observe(this.owner2, null, null, this);
    }
}
