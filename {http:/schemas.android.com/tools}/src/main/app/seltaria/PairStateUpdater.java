package app.seltaria;

import app.activities.base.Margins;
import app.CoroutineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o0.h1_2;
import o0.z2_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sn.SuspendLambda;

/**
 * Splits a received Margins into two states, with top going into $firstState and bottom into
 * $secondState.
 */
public final class PairStateUpdater extends SuspendLambda implements Function2 {
    public Object L$0;
    public final h1_2 $firstState;
    public final h1_2 $secondState;

    public PairStateUpdater(h1_2 firstState, h1_2 secondState, Continuation continuation) {
        super(2, continuation);
        this.$firstState = firstState;
        this.$secondState = secondState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PairStateUpdater updater = new PairStateUpdater(this.$firstState, this.$secondState, continuation);
        // Stores the received Margins for invokeSuspend, which gets only Unit.
        updater.L$0 = obj;
        return updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PairStateUpdater) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // A value that isn't a Margins throws ClassCastException here, and null fails on the field
        // reads below. Both states must be z2_2 instances.
        Margins pair2 = (Margins) this.L$0;
        ((z2_2) this.$firstState).g(pair2.top);
        ((z2_2) this.$secondState).g(pair2.bottom);
        return Unit.INSTANCE;
    }
}
