/*
 * Per-view component that keeps only the singleton component passed in by ActivityComponentImpl's
 * view builder.
 */
package app.di;

public final class ViewComponentImpl implements views.ViewHandler, viewstate.ViewStateHandler, app.itemdetails.ComponentMarker {
    public final AppSingletonProvider singletonC;

    public ViewComponentImpl(AppSingletonProvider singletonC) {
        this.singletonC = singletonC;
    }
}
