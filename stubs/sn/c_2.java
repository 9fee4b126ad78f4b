// kotlin.coroutines.jvm.internal.ContinuationImpl under its minified name (package sn): the real class, so the app's
// hand-written continuations resume like the compiler's own.
package sn;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
