// Stand-in for a minified Hilt entry-point interface: the retained component hands out the builder of
// the activity component.
package dagger.hilt.android.internal.managers

interface a_2 : ActivityComponentManager.ActivityComponentBuilderEntryPoint
