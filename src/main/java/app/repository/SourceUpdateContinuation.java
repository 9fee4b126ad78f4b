/*
 * Continuation resumed into SourceRepository.update. After saving the result and setting label's
 * sign bit, it passes null as the first argument and itself as the second.
 */
package app.repository;

import continuation.Continuation;

import coroutines.ContinuationImpl;

public final class SourceUpdateContinuation extends ContinuationImpl {
    public SourceRepository repository;
    public int label;
    public final SourceRepository owner;
    public Object result;

    public SourceUpdateContinuation(SourceRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return owner.update(null, this);
    }
}
