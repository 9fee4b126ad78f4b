// Stand-in for a minified Hilt name: the view-component entry point of ViewComponentManager, which the app's activity component implements.
package dagger.hilt.android.internal.managers;

public interface l_2 extends ViewComponentManager.ViewComponentBuilderEntryPoint {
}
