/*
 * Continuation that, on resume, stores the result, sets label's sign bit and calls
 * SourceRepository.fetch with a null first argument and itself.
 */
package app.repository;

import app.identity.CacheEntry;

import continuation.Continuation;

import coroutines.ContinuationImpl;

public final class SourceFetchContinuation extends ContinuationImpl {
    public Object value;
    public CacheEntry cacheEntry;
    public int label;
    public final SourceRepository owner;
    public Object result;

    public SourceFetchContinuation(SourceRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return owner.fetch(null, this);
    }
}
