/*
 * A suspend lambda bound to an AuthTokens. Its body hands a new SessionResetCollector to pm.e_2.Z,
 * runs tokenCallback if one is set, then passes Boolean.FALSE to loggedIn.k. The receiver argument
 * is cast in invoke but not stored. create builds an instance bound only to the same AuthTokens.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResetLambda extends sn.i_2 implements Function2 {
    public final AuthTokens owner;

    public ResetLambda(AuthTokens authTokens, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = authTokens;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResetLambda(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((ResetLambda) create((ho.c0_2) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        AuthTokens authTokens = this.owner;
        // The collector is handed over before the callback and the loggedIn update. So if
        // tokenCallback throws, pm.e_2.Z has already been called, but loggedIn.k is skipped.
        pm.e_2.Z(new SessionResetCollector(authTokens, null));
        Function0 function0 = authTokens.tokenCallback;
        // When tokenCallback is null, the body still hands over the collector and passes FALSE to
        // loggedIn.k.
        if (function0 != null) {
            function0.invoke();
        }
        authTokens.loggedIn.k(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
