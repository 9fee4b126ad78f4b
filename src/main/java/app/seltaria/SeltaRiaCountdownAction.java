/*
 * A suspend lambda that decides whether a SeltaRiaItem countdown should run and sets the countdown
 * and time-left states to match. It then hands a new StateSyncCoroutine, built from the flow and
 * both h1_2 states, to e_2.M, and finally sets the started state to true. The countdown runs only
 * while items remain and $endTime is later than $toMillis; the gap between them becomes the delay
 * given to CoroutineLaunchers.launchDelayed.
 */
package app.seltaria;

import com.app.tgtg.model.remote.item.response.SeltaRiaItem;

import app.CoroutineUtils;
import app.coroutines.CoroutineLaunchers;
import app.ui2.PickupIntervalFormatter;
import app.ui3.DispatchLambda;

import kotlinx.coroutines.CoroutineScope;

import app.navigation.x0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import o0.h1_2;
import o0.i1_2;
import pm.e_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sn.SuspendLambda;

public final class SeltaRiaCountdownAction extends SuspendLambda implements Function2 {
    public final SeltaRiaItem $item;
    public final Long $endTime;
    public final long $toMillis;
    public final i1_2 $countdownState;
    public final CoroutineScope $scope;
    public final i1_2 $timeLeftState;
    public final i1_2 $startedState;
    public final x0_2 $flow;
    public final h1_2 $firstState;
    public final h1_2 $secondState;

    public SeltaRiaCountdownAction(SeltaRiaItem seltaRiaItem, Long endTime, long toMillis, i1_2 countdownState, CoroutineScope coroutineScope, i1_2 timeLeftState, i1_2 startedState, x0_2 flow, h1_2 firstState, h1_2 secondState, Continuation continuation) {
        super(2, continuation);
        this.$item = seltaRiaItem;
        this.$endTime = endTime;
        this.$toMillis = toMillis;
        this.$countdownState = countdownState;
        this.$scope = coroutineScope;
        this.$timeLeftState = timeLeftState;
        this.$startedState = startedState;
        this.$flow = flow;
        this.$firstState = firstState;
        this.$secondState = secondState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SeltaRiaCountdownAction(this.$item, this.$endTime, this.$toMillis, this.$countdownState, this.$scope, this.$timeLeftState, this.$startedState, this.$flow, this.$firstState, this.$secondState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SeltaRiaCountdownAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // Because && short-circuits, $endTime is unboxed only after it is known to be non-null.
        // With $endTime 10000 and $toMillis 4000 the gap is 6000, so running is true; zero items
        // or a gap of 0 make it false.
        boolean running = this.$item.getItemsAvailable() > 0 && this.$endTime != null && this.$endTime - this.$toMillis > 0L;
        this.$countdownState.setValue(Boolean.valueOf(running));
        if (running) {
            // The same gap, 6000 in the example, is the delay. StateStringUpdater is the lambda
            // that copies its String argument into the time-left state.
            CoroutineLaunchers.launchDelayed(this.$scope, this.$endTime - this.$toMillis, new DispatchLambda(this.$countdownState, 23, this.$timeLeftState), new StateStringUpdater(this.$timeLeftState, null), 2);
        } else {
            // When the countdown is not running, the time-left state shows
            // PickupIntervalFormatter's text for 0.
            this.$timeLeftState.setValue(PickupIntervalFormatter.format(0L));
        }
        // This runs in both branches, after the countdown decision.
        e_2.M(this.$scope, null, null, new StateSyncCoroutine(this.$flow, this.$firstState, this.$secondState, null), 3);
        // Set last, whichever branch ran, after both lambdas have been handed off.
        this.$startedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
