/*
 * Retained parent of the activity components. It owns the lifecycle object returned for this scope
 * and hands out builders that make one ActivityComponentImpl per build, each sharing this instance
 * and the singleton component.
 */
package app.di;

public final class ActivityRetainedComponentImpl implements retained.RetainedComponent, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, app.itemdetails.ComponentMarker {
    public final ActivityRetainedComponentImpl self = this;
    public final AppSingletonProvider singletonC;
    public inject.Provider viewModelCBuilderProvider;

    public ActivityRetainedComponentImpl(AppSingletonProvider singletonC) {
        this.singletonC = singletonC;
        // Wraps a ComponentBuilderProvider, whose get() returns a new ComponentCreatorImpl on
        // every call.
        this.viewModelCBuilderProvider = scope.ProviderFactory.wrap(new ComponentBuilderProvider());
    }

    /**
     * One lifecycle object per retained component, created with the instance; every call to
     * getActivityRetainedLifecycle returns this same object.
     */
    private final dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl lifecycle = new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();

    /** Hilt's managers build each activity's component through this. */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
            // Null until activity() is called; build() passes whatever it holds at that moment,
            // and a second call to activity() overwrites the first.
            private android.app.Activity activity;

            @Override
            public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ActivityComponentImpl(singletonC, ActivityRetainedComponentImpl.this, activity);
            }
        };
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }
}
