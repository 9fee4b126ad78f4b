// Stand-in for the app's own StorePreviewBottomSheet (src/main/java/app/storeview/StorePreviewBottomSheet.kt, still left out; slice h4): delete this file once the real one is in the build.
package app.storeview

class StorePreviewBottomSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment()
