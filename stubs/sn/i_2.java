// kotlin.coroutines.jvm.internal.SuspendLambda under its minified name (package sn): see sn.SuspendLambda.
package sn;

import kotlin.coroutines.Continuation;

public abstract class i_2 extends SuspendLambda {
    public i_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
