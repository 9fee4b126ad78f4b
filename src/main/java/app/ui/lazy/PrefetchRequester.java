/*
 * Queues a prefetch request on the handler and returns a handle that can cancel it. With no
 * handler, it returns the shared no-op handle instead.
 */
package app.ui.lazy;

public final class PrefetchRequester {
    public AddressValidationFragment handler;

    public final PrefetchCancelable prefetch(int i, long nanoTimeToRunPrefetches) {
        if (handler != null) {
            // The handler must be a ListDefaults, or this cast throws.
            ListDefaults defs = (ListDefaults) handler;
            PrefetchHandle handle = new PrefetchHandle(i, nanoTimeToRunPrefetches);
            defs.prefetchRequests.add(handle);
            // Only a request made while nothing is scheduled posts the handler to its view; while
            // the flag is set, later requests are just queued.
            if (!defs.prefetchScheduled) {
                defs.prefetchScheduled = true;
                defs.view.post(defs);
            }
            return handle;
        } else {
            return EmptyPrefetchHandle.INSTANCE;
        }
    }
}
