/*
 * Suspending block that writes one boolean under RegionPreferences.flagKey into the preferences
 * object it receives. create copies the enabled value into a fresh instance and stores the
 * receiver there. invoke builds that instance and runs it at once.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import sn.i_2;

public final class FlagWriteAction extends i_2 implements Function2 {
    public Object preferences;

    public final boolean enabled;

    public FlagWriteAction(boolean enabled, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the receiver changes from run to run; the enabled value chosen at construction is
        // carried into every copy.
        FlagWriteAction action = new FlagWriteAction(this.enabled, continuation);
        action.preferences = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagWriteAction) create((b4.a_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.R(obj);
        ((b4.a_2) this.preferences).d(RegionPreferences.flagKey, this.enabled);
        return Unit.INSTANCE;
    }
}
