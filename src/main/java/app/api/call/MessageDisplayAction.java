/*
 * A two-argument suspend lambda that writes its captured message through the RequestOwner's cache
 * holder and finishes without suspending.
 */
package app.api.call;

import app.CoroutineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sn.SuspendLambda;

public final class MessageDisplayAction extends SuspendLambda implements Function2 {
    public final RequestOwner this$0;
    public final String $message;

    public MessageDisplayAction(RequestOwner requestOwner, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = requestOwner;
        this.$message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call builds a fresh instance with the same owner and message, so the lambda can run
        // repeatedly; the first argument is ignored.
        return new MessageDisplayAction(this.this$0, this.$message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MessageDisplayAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ((app.cache.CacheWriter) this.this$0.cacheHolder).write(this.$message);
        return Unit.INSTANCE;
    }
}
