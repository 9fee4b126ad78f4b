package app.ui.lazy;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Waits for a lazy layout's first layout: await returns at once once the layout was placed, and otherwise
 * suspends until onPlaced. Its saved state is LazyContinuation, which re-enters await when resumed.
 */
public final class MapListArgs {
    private boolean placed;
    private Continuation<Object> waiting;

    public final Object await(Continuation completion) {
        LazyContinuation continuation;
        if (completion instanceof LazyContinuation
                && (((LazyContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            continuation = (LazyContinuation) completion;
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new LazyContinuation(this, completion instanceof coroutines.Continuation
                    ? (coroutines.Continuation) completion : new Completion(completion));
        }
        switch (continuation.label) {
            case 0:
                ResultKt.throwOnFailure(continuation.result);
                if (placed) {
                    return Unit.INSTANCE;
                }
                continuation.label = 1;
                // A second waiter takes the place of the first, which is let go as the first layout would.
                Continuation<Object> previous = waiting;
                waiting = continuation.intercepted();
                if (previous != null) {
                    previous.resumeWith(Unit.INSTANCE);
                }
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            case 1:
                ResultKt.throwOnFailure(continuation.result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** A caller's continuation under the type that LazyContinuation completes. */
    private static final class Completion implements coroutines.Continuation<Object> {
        private final Continuation<Object> caller;

        Completion(Continuation<Object> caller) {
            this.caller = caller;
        }

        @Override
        public kotlin.coroutines.CoroutineContext getContext() {
            return caller.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            caller.resumeWith(result);
        }
    }

    /** The layout was placed: the waiter, if any, goes on, and later waits return at once. */
    public final void onPlaced() {
        if (!placed) {
            placed = true;
            Continuation<Object> resumed = waiting;
            waiting = null;
            if (resumed != null) {
                resumed.resumeWith(Unit.INSTANCE);
            }
        }
    }
}
