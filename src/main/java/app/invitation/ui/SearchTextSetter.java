package app.invitation.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import sn.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.CoroutineUtils;
import androidx.compose.runtime.MutableState;

/**
 * Copies each emitted string into the shared state. The value arrives through create, not the
 * constructor.
 */
public final class SearchTextSetter extends SuspendLambda implements Function2 {

    public Object value;

    public final MutableState state;

    public SearchTextSetter(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SearchTextSetter setter = new SearchTextSetter(state, continuation);
        setter.value = value;
        return setter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A non-String first argument fails here with ClassCastException; null passes the cast.
        return ((SearchTextSetter) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure($result);
        // A null value is written to the state as null.
        String text = (String) value;
        state.setValue(text);
        return Unit.INSTANCE;
    }
}
