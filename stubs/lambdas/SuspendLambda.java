// kotlin.coroutines.jvm.internal.SuspendLambda under its name in package lambdas, for the app's suspend lambdas that
// type their continuations as coroutines.Continuation: kotlin's create(value, completion), which starts the lambda
// (launch, startCoroutine), hands on to their create with the completion wrapped as a coroutines.Continuation.
package lambdas;

import kotlin.coroutines.CoroutineContext;

public abstract class SuspendLambda extends sn.SuspendLambda implements coroutines.Continuation<Object> {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation completion) {
        super(arity, completion);
    }

    public abstract coroutines.Continuation create(Object value, coroutines.Continuation completion);

    @Override
    public kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        if (completion instanceof coroutines.Continuation) {
            return create(value, (coroutines.Continuation) completion);
        }
        return create(value, new Completion(completion));
    }

    /** A kotlin continuation as a coroutines.Continuation: resumes the one it wraps. */
    private static final class Completion implements coroutines.Continuation<Object> {
        private final kotlin.coroutines.Continuation<Object> delegate;

        Completion(kotlin.coroutines.Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
