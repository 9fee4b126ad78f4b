package app.seltaria;

import app.CoroutineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o0.i1_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sn.SuspendLambda;

/**
 * Copies each value it receives into $timeLeftState.
 */
public final class StateStringUpdater extends SuspendLambda implements Function2 {
    public Object L$0;
    public final i1_2 $timeLeftState;

    public StateStringUpdater(i1_2 timeLeftState, Continuation continuation) {
        super(2, continuation);
        this.$timeLeftState = timeLeftState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateStringUpdater updater = new StateStringUpdater(this.$timeLeftState, continuation);
        // The value is kept here because invokeSuspend reads it from L$0 and only gets Unit as its
        // own argument.
        updater.L$0 = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateStringUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // A non-String value throws ClassCastException, while null passes the cast and is stored.
        this.$timeLeftState.setValue((String) this.L$0);
        return Unit.INSTANCE;
    }
}
