// Stand-in for a minified Hilt entry-point interface that the app's singleton component implements: the
// builder of the activity-retained component, which Hilt's managers ask for.
package dagger.hilt.android.internal.managers;

public interface d_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
}
