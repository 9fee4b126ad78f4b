// Stand-in for a minified Hilt entry-point interface: the retained component hands out its lifecycle.
package dagger.hilt.android.internal.managers;

public interface f_2 extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
}
