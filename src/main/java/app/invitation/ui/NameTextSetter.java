/*
 * A two-argument coroutine body that writes one string into a Compose MutableState. invoke casts
 * its arguments, and create makes a fresh instance that shares the same state and keeps the string
 * in value. invokeSuspend then sets that string on the state and returns Unit without suspending.
 */
package app.invitation.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sn.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.CoroutineUtils;
import androidx.compose.runtime.MutableState;

public final class NameTextSetter extends SuspendLambda implements Function2 {

    public Object value;

    public final MutableState state;

    public NameTextSetter(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        NameTextSetter setter = new NameTextSetter(state, continuation);
        setter.value = value;
        return setter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A non-String p1 throws ClassCastException here; null passes the cast and is written to
        // the state as null.
        return ((NameTextSetter) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure($result);
        String text = (String) value;
        state.setValue(text);
        return Unit.INSTANCE;
    }
}
