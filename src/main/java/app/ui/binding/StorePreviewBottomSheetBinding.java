/*
 * Holds the store preview sheet's views, which are found and passed in by whoever inflates the
 * layout. The constructor only stores them and checks none of them. getRoot returns the outer
 * CoordinatorLayout. This class has no inflate or bind method of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The store preview sheet (store_preview_bottom_sheet_fragment): header with logo, name, branch
 * and distance, close and "about" buttons, and the list of the store's items.
 */
public final class StorePreviewBottomSheetBinding {
  /**
   * The outermost view, returned by getRoot. Because the two have different types, it is a
   * different object from storePreviewBottomSheet, which is the sheet's ConstraintLayout inside
   * it.
   */
  @NonNull public final CoordinatorLayout rootView;
  @NonNull public final View border;
  @NonNull public final TextView branchName;
  @NonNull public final TextView distance;
  @NonNull public final ImageView imClose;
  @NonNull public final LinearLayout infoLayout;
  @NonNull public final ImageView ivStoreLogo;
  @NonNull public final RecyclerView rvItemList;
  @NonNull public final TextView storeName;
  @NonNull public final TextView storePreviewAbout;
  @NonNull public final ConstraintLayout storePreviewBottomSheet;

  /**
   * Callers must supply every view. The NonNull marks are annotations only, so a null passed from
   * Java is stored as it is and fails only when that field is first used.
   */
  public StorePreviewBottomSheetBinding(@NonNull CoordinatorLayout rootView, @NonNull View border,
      @NonNull TextView branchName, @NonNull TextView distance, @NonNull ImageView imClose,
      @NonNull LinearLayout infoLayout, @NonNull ImageView ivStoreLogo, @NonNull RecyclerView rvItemList,
      @NonNull TextView storeName, @NonNull TextView storePreviewAbout,
      @NonNull ConstraintLayout storePreviewBottomSheet) {
    this.rootView = rootView;
    this.border = border;
    this.branchName = branchName;
    this.distance = distance;
    this.imClose = imClose;
    this.infoLayout = infoLayout;
    this.ivStoreLogo = ivStoreLogo;
    this.rvItemList = rvItemList;
    this.storeName = storeName;
    this.storePreviewAbout = storePreviewAbout;
    this.storePreviewBottomSheet = storePreviewBottomSheet;
  }

  /**
   * Returns the coordinator rather than the sheet panel, so whoever adds this view to a hierarchy
   * adds the whole coordinator.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
