/*
 * Continuation resumed into SourceRepository.refresh. It keeps the result and ORs
 * Integer.MIN_VALUE into label, so the lower bits of the stored state number survive.
 */
package app.repository;

import continuation.Continuation;

import coroutines.ContinuationImpl;

public final class SourceRefreshContinuation extends ContinuationImpl {
    public SourceRepository repository;
    public int label;
    public final SourceRepository owner;
    public Object result;

    public SourceRefreshContinuation(SourceRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return owner.refresh(this);
    }
}
