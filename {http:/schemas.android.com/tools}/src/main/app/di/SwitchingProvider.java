package app.di;

public final class SwitchingProvider implements providers.ComponentProvider {
    public final int providerId;
    public final ServiceFactory componentRef;

    /**
     * Argument order differs from field order: the component comes first, then the id.
     */
    public SwitchingProvider(ServiceFactory componentRef, int providerId) {
        this.providerId = providerId;
        this.componentRef = componentRef;
    }
}
