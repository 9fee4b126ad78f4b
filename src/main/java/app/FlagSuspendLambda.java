/*
 * A suspend lambda with one receiver. Its body passes PreferenceKeys.flagKey and the enabled value
 * to d(...) on the receiver, which is cast to b4.a_2. create carries enabled over into the new
 * instance along with the receiver. invoke builds such a copy and runs it at once.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagSuspendLambda extends sn.i_2 implements Function2 {
    public final boolean enabled;
    public Object receiver;

    public FlagSuspendLambda(boolean enabled, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        FlagSuspendLambda flagSuspendLambda = new FlagSuspendLambda(this.enabled, continuation);
        flagSuspendLambda.receiver = obj;
        return flagSuspendLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((FlagSuspendLambda) create((b4.a_2) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        b4.a_2 preferences = (b4.a_2) this.receiver;
        b4.d_2 storedKey = PreferenceKeys.storedKey;
        // enabled is fixed in the constructor and copied by create, so every run of the same
        // lambda passes the same value whatever the receiver holds.
        preferences.d(PreferenceKeys.flagKey, this.enabled);
        return Unit.INSTANCE;
    }
}
