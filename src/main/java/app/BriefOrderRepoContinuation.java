/*
 * Keeps the state of a suspended LocationTracker.requestLocation call. On resumption it stores the
 * result, sets the sign bit of stateBits and calls requestLocation(false, this) again with itself.
 */
package app;

public final class BriefOrderRepoContinuation extends sn.c_2 {
    public final LocationTracker owner;
    public Object result;
    public LocationTracker repository;
    public int stateBits;

    public BriefOrderRepoContinuation(LocationTracker locationTracker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = locationTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.requestLocation(false, this);
    }
}
