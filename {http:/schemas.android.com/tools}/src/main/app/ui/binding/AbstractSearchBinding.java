package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps only the root ConstraintLayout. SearchBinding passes bindings[0] for it.
 */
public abstract class AbstractSearchBinding extends androidx.databinding.i_2 {
  public AbstractSearchBinding(Object _bindingComponent, View _root,
      ConstraintLayout root) {
    super(0, _root, _bindingComponent);
    this.root = root;
  }

  public final ConstraintLayout root;
}
