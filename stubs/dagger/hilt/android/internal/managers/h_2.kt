// Stand-in for a minified Hilt entry-point interface that the app's activity component implements.
package dagger.hilt.android.internal.managers

interface h_2
