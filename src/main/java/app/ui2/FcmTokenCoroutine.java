/*
 * Coroutine body that asks Firebase Cloud Messaging for this app instance's registration token. It
 * returns whatever TaskUtils.await gives back for that Task.
 */
package app.ui2;

import com.google.firebase.messaging.FirebaseMessaging;

import app.CoroutineUtils;

import kotlin.coroutines.Continuation;

import sn.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import tasks.TaskUtils;

public final class FcmTokenCoroutine extends SuspendLambda implements Function2 {
    public FcmTokenCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FcmTokenCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Builds the instance directly rather than through create. The scope is cast but not
        // passed on.
        return new FcmTokenCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        // Whatever TaskUtils.await returns for the getToken Task becomes the result of
        // invokeSuspend, and so of invoke.
        return TaskUtils.await(FirebaseMessaging.getInstance().getToken());
    }
}
