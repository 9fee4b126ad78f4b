// Stand-in for a minified Hilt entry-point interface that the app's singleton component implements (the
// builder of the activity-retained component; the activity components are not built from it yet).
package dagger.hilt.android.internal.managers;

public interface d_2 {
}
