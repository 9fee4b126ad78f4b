package app;

/**
 * Pairs a LocationTracker with the value passed as continuation; both are fixed at construction.
 */
public final class ScopeOwner {
    public final LocationTracker owner;
    public final kotlinx.coroutines.CancellableContinuation scope;

    public ScopeOwner(LocationTracker locationTracker, kotlinx.coroutines.CancellableContinuation continuation) {
        this.owner = locationTracker;
        this.scope = continuation;
    }
}
