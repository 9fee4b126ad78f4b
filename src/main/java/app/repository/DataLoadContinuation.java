/*
 * Continuation that, on resume, records the result, sets label's top bit and calls
 * DataRepository.load again with itself.
 */
package app.repository;

import continuation.Continuation;

import coroutines.ContinuationImpl;

public final class DataLoadContinuation extends ContinuationImpl {
    public DataRepository repository;
    public int label;
    public final DataRepository owner;
    public Object result;

    public DataLoadContinuation(DataRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        this.result = data;
        this.label |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
