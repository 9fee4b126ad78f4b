// Stand-in for a minified Hilt name: the fragment-component entry point of FragmentComponentManager, which the app's activity component implements.
package dagger.hilt.android.internal.managers;

public interface h_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
