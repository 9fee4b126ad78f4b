package app.ui.binding;

import android.view.View;

/**
 * Base binding of a list row with no bound views (the sold-out title row).
 */
public abstract class ItemEmptyBinding extends androidx.databinding.i_2 {
    public ItemEmptyBinding(Object bindingComponent, View root) {
        super(0, root, bindingComponent);
    }
}
