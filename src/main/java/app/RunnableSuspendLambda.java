/*
 * Wraps a Runnable as a suspend lambda over a CoroutineScope, so that running the coroutine body
 * calls the Runnable's run() once. create and invoke carry only the Runnable over to the new
 * instance.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RunnableSuspendLambda extends sn.i_2 implements Function2 {
    public final Runnable runnable;

    public RunnableSuspendLambda(Runnable runnable, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.runnable = runnable;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new RunnableSuspendLambda(this.runnable, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // invoke builds a fresh instance for the given continuation and runs its body right away.
        // The scope argument is cast to CoroutineScope but not kept.
        return ((RunnableSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        Runnable runnable = this.runnable;
        // A null runnable makes the body return null instead of Unit.INSTANCE, so a caller can
        // tell that nothing ran.
        if (runnable != null) {
            runnable.run();
            return Unit.INSTANCE;
        }
        return null;
    }
}
