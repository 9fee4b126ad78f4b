package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding whose root is a LinearLayout or a ConstraintLayout depending on the layout index.
 */
public final class MultiLayoutBinding2 implements m5.a_2 {
  /**
   * Indexes 1, 3 and 4 mean a LinearLayout root. 0, 2 and any other value mean a ConstraintLayout.
   */
  public final int layoutIndex;
  public final ViewGroup root;
  public final View anchorView;
  public final Object data;
  /**
   * Returns the root view as a LinearLayout.
   */
  @NonNull
  public final LinearLayout getLinearLayout() {
    // Every branch casts the same root. Calling this on a ConstraintLayout root throws
    // ClassCastException whatever the index.
    switch (layoutIndex) {
      case 1:
        return (LinearLayout)root;
      case 3:
        return (LinearLayout)root;
    }
    return (LinearLayout)root;
  }

  /**
   * Returns the root view as a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout getConstraintLayout() {
    switch (layoutIndex) {
      case 0:
        return (ConstraintLayout)root;
      case 2:
        return (ConstraintLayout)root;
    }
    return (ConstraintLayout)root;
  }

  @NonNull
  @Override
  public final View getRoot() {
    // Only this switch ties index to type; the getters themselves ignore it.
    switch (layoutIndex) {
      case 0:
        return getConstraintLayout();
      case 1:
        return getLinearLayout();
      case 2:
        return getConstraintLayout();
      case 3:
        return getLinearLayout();
      case 4:
        return getLinearLayout();
    }
    return getConstraintLayout();
  }

  public MultiLayoutBinding2(@NonNull final ViewGroup root,
      @NonNull final View anchorView, @NonNull final Object data,
      final int layoutIndex) {
    this.layoutIndex = layoutIndex;
    this.root = root;
    this.anchorView = anchorView;
    this.data = data;
  }
}
