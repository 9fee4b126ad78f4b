package app;

import kotlin.jvm.functions.Function1;

public final class CacheLimitLambda implements Function1 {
    public final int limit;
    public final CacheOwner cache;

    public CacheLimitLambda(CacheOwner cacheOwner) {
        this.cache = cacheOwner;
        // The cap is always 500; every invoke passes it to trimCache with the cache and the
        // continuation.
        this.limit = 500;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
        return CoroutineUtils.trimCache(this.cache, this.limit, continuation);
    }
}
