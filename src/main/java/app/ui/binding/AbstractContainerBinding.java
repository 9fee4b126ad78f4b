/*
 * Abstract binding that keeps one ConstraintLayout, passed in by the subclass, in the public final
 * field container.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class AbstractContainerBinding extends androidx.databinding.i_2 {
  public AbstractContainerBinding(Object _bindingComponent, View _root,
      ConstraintLayout container) {
    super(0, _root, _bindingComponent);
    this.container = container;
  }

  public final ConstraintLayout container;
}
