/*
 * Resume state for a suspending call on an x3.t_2 store. On resume it keeps the result, sets the
 * top bit of label and calls the store's c again with itself.
 */
package app;

import kotlin.coroutines.Continuation;

import sn.c_2;

public final class OwnerContinuation extends c_2 {
    public Object result;

    public int label;

    public final x3.t_2 store;

    public OwnerContinuation(x3.t_2 store, Continuation continuation) {
        super(continuation);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.store.c(null, this);
    }
}
