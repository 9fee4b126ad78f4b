// Stand-in for a minified Hilt entry-point interface: the singleton component hands out the builder of
// the activity-retained component.
package dagger.hilt.android.internal.managers;

public interface d_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
}
