package app;

/**
 * Pairs a LocationTracker with the value passed as continuation; both are fixed at construction.
 */
public final class ScopeOwner {
    public final LocationTracker owner;
    public final ho.g_2 scope;

    public ScopeOwner(LocationTracker locationTracker, ho.h_2 continuation) {
        this.owner = locationTracker;
        this.scope = continuation;
    }
}
