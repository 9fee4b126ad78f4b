/*
 * Continuation frame for the owner's suspending await. Each resume stores the result, marks the
 * label and calls await again, passing this frame.
 */
package app.ui.lazy;

import coroutines.Continuation;

import coroutinesupport.ContinuationImpl;

public final class LazyContinuation extends ContinuationImpl {
    public final MapListArgs owner;
    public Continuation completion;
    public int label;
    public Object result;

    public LazyContinuation(MapListArgs createArgs, Continuation completion) {
        super(completion);
        this.owner = createArgs;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object p0) {
        result = p0;
        // Sets the highest bit of label and keeps the lower bits, which is the usual Kotlin
        // coroutine marker for a resumed frame.
        label |= -2147483648;
        return owner.await(this);
    }
}
