/*
 * A two-argument coroutine body that, when it has a non-null delay, passes
 * CoroutineLaunchers.launchDelayed the captured scope, that delay, null, a new NameTextSetter
 * bound to the same MutableState, and 6. invoke builds a fresh copy through create and runs
 * invokeSuspend on that copy once. Nothing here suspends, so every call ends by returning Unit.
 */
package app.invitation.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sn.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.CoroutineUtils;
import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineLaunchers;
import androidx.compose.runtime.MutableState;

public final class DelayedNameUpdater extends SuspendLambda implements Function2 {

    public final Long delayMillis;

    public final CoroutineScope scope;

    public final MutableState state;

    public DelayedNameUpdater(Long delayMillis, CoroutineScope scope, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.delayMillis = delayMillis;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CoroutineScope scope1 = this.scope;
        MutableState state1 = this.state;
        return new DelayedNameUpdater(delayMillis, scope1, state1, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Casts p1 to CoroutineScope and p2 to Continuation, so arguments of any other type throw
        // ClassCastException before any work starts.
        return ((DelayedNameUpdater) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure($result);
        Number delay = delayMillis;
        // A null delay launches nothing; a delay of 500 reaches the launcher as 500L.
        if (delay != null) {
            CoroutineLaunchers.launchDelayed(scope, delay.longValue(), null, new NameTextSetter(state, null), 6);
        }
        return Unit.INSTANCE;
    }
}
