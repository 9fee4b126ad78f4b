package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of the content section included in the content screen (ContentScreenBinding.contentBinding);
 * it binds no values of its own.
 */
public class HeaderBinding2 extends androidx.databinding.i_2 {

  public HeaderBinding2(@Nullable Object bindingComponent, @NonNull View root) {
    super(0, root, bindingComponent);
  }
}
