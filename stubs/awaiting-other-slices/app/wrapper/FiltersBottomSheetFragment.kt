// Stand-in for the app's own FiltersBottomSheetFragment (src/main/java/app/wrapper/FiltersBottomSheetFragment.kt, still left out; slice h5): delete this file once the real one is in the build.
package app.wrapper

class FiltersBottomSheetFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment()
