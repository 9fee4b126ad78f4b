/*
 * Suspending block that empties the preferences object it receives. create stores that object in a
 * fresh instance, invoke builds that instance and runs it at once, and invokeSuspend calls c() on
 * the preferences and then clears its map a.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import sn.i_2;

public final class CacheClearAction extends i_2 implements Function2 {
    public Object preferences;

    public CacheClearAction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CacheClearAction action = new CacheClearAction(continuation);
        // Each run gets its own instance that holds the receiver, so the instance passed around as
        // the lambda never keeps one.
        action.preferences = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheClearAction) create((b4.a_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.R(obj);
        b4.a_2 preferences = (b4.a_2) this.preferences;
        preferences.c();
        preferences.a.clear();
        return Unit.INSTANCE;
    }
}
