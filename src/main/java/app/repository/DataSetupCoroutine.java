/*
 * Coroutine body that writes one key through the repository's cache. create copies the repository
 * and key into a fresh instance for each start, and invoke runs that instance at once.
 */
package app.repository;

import app.CoroutineUtils;

import app.cache.CacheWriter;

import kotlin.coroutines.Continuation;

import sn.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DataSetupCoroutine extends SuspendLambda implements Function2 {
    public final DataRepository repository;
    public final String key;

    public DataSetupCoroutine(DataRepository repository, String key, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.key = key;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DataSetupCoroutine(this.repository, this.key, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DataSetupCoroutine dataSetupCoroutine = (DataSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The value invokeSuspend returns is dropped and Unit is returned instead. The body has no
        // suspension point, so the write finishes within this call.
        dataSetupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);
        ((CacheWriter) this.repository.cache).write(this.key);
        return Unit.INSTANCE;
    }
}
