// kotlin.coroutines.jvm.internal.SuspendLambda under its name in package sn: a ContinuationImpl with an arity, so the
// app's hand-written suspend lambdas (raw Function1/Function2 in Java) start and resume like the compiler's own.
package sn;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class SuspendLambda extends ContinuationImpl {
    private final int arity;

    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
