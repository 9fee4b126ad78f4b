package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

/**
 * Base of GalleryItemsBinding (the data-binding base its layout generates, under the name the first commit gives
 * it): a ConstraintLayout root holding two product cards, each an included store item card whose changes the
 * binding observes as its local fields 0 and 1.
 */
public abstract class FetchLocationCoroutine extends i_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final StoreItemBaseBinding firstItem;

  @NonNull
  public final StoreItemBaseBinding secondItem;

  public FetchLocationCoroutine(Object bindingComponent, View root, ConstraintLayout rootLayout,
      StoreItemBaseBinding firstItem, StoreItemBaseBinding secondItem) {
    super(2, root, bindingComponent);
    this.rootLayout = rootLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
  }
}
