/*
 * Inflates the favourite flash sales layout and looks up its five child views once, in the private
 * constructor, keeping them in public final fields that callers read directly. getRoot hands back
 * the inflated ConstraintLayout for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

/**
 * The favourite flash sales list (layout seltaria_list): back button and title with its optional
 * icon, the list, and the error view shown in its place when loading fails.
 */
public final class SeltaRiaListBinding implements m5.a_2 {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView ivToolbarIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GenericErrorView errorLayout;

  /**
   * Private, so inflate is the only way to build this binding; each lookup searches the whole
   * inflated tree by id.
   */
  private SeltaRiaListBinding(@NonNull ConstraintLayout root) {
    this.root = root;
    this.backButton = root.findViewById(R.id.backButton);
    this.toolbarTitle = root.findViewById(R.id.toolbarTitle);
    this.ivToolbarIcon = root.findViewById(R.id.ivToolbarIcon);
    this.recyclerView = root.findViewById(R.id.recyclerView);
    this.errorLayout = root.findViewById(R.id.errorLayout);
  }

  @NonNull
  public static SeltaRiaListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent,
    // so its XML layout_ attributes are not applied. The cast holds only while the layout's root
    // is a ConstraintLayout; any other root type fails here with ClassCastException.
    return new SeltaRiaListBinding(
        (ConstraintLayout) inflater.inflate(R.layout.seltaria_list, null, false));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
