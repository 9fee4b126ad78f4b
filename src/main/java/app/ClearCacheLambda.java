/*
 * A suspend lambda with one receiver. When its body runs, it calls c() on the receiver cast to
 * b4.a_2 and then clear() on that receiver's a field. invoke creates a fresh instance bound to the
 * given receiver and runs its body at once, so no two calls share the receiver field.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearCacheLambda extends sn.i_2 implements Function2 {
    public Object receiver;

    public ClearCacheLambda(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ClearCacheLambda clearCacheLambda = new ClearCacheLambda(continuation);
        clearCacheLambda.receiver = obj;
        return clearCacheLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to b4.a_2 here, so any other receiver type fails with
        // ClassCastException before the body runs.
        return ((ClearCacheLambda) create((b4.a_2) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        b4.a_2 preferences = (b4.a_2) this.receiver;
        preferences.c();
        preferences.a.clear();
        return Unit.INSTANCE;
    }
}
