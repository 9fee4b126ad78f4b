// kotlin.coroutines.jvm.internal.ContinuationImpl under its name in package coroutines: the base of a suspend
// function's saved state, which resumes by re-entering the function.
package coroutines;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
