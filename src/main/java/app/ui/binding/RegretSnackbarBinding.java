package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.BindingRoot;

/**
 * The snackbar shown on the main screen after an invitation was withdrawn (layout
 * regret_invitation_success_snackbar): a Compose view drawing the message.
 */
public final class RegretSnackbarBinding implements BindingRoot {
  public final ConstraintLayout root;
  public final ComposeView snackBarView;

  public RegretSnackbarBinding(@NonNull ConstraintLayout root, @NonNull ComposeView snackBarView) {
    this.root = root;
    this.snackBarView = snackBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
