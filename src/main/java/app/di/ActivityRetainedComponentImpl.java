package app.di;

public final class ActivityRetainedComponentImpl implements retained.RetainedComponent, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, app.itemdetails.ComponentMarker {
    public final ActivityRetainedComponentImpl self = this;
    public final AppSingletonProvider singletonC;
    /**
     * Not final, so it can be replaced after construction.
     */
    public inject.Provider viewModelCBuilderProvider;

    public ActivityRetainedComponentImpl(AppSingletonProvider singletonC) {
        this.singletonC = singletonC;
        // Set up once per retained component and wrapped before any use.
        this.viewModelCBuilderProvider = scope.ProviderFactory.wrap(new ComponentBuilderProvider());
    }
}
