// Stand-in for a minified Hilt entry-point interface that the app's singleton component implements.
package dagger.hilt.android.internal.managers

interface d_2
