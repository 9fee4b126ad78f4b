// kotlin.coroutines.jvm.internal.ContinuationImpl under its name in package coroutinesupport: the same base of a
// suspend function's saved state as coroutines.ContinuationImpl, which it is.
package coroutinesupport;

public abstract class ContinuationImpl extends coroutines.ContinuationImpl {
    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
