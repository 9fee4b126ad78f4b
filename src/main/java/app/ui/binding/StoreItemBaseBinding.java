/*
 * Holds the four child views of the store item card, which subclasses pass in already found. It
 * forwards the root and the binding component to the superclass with a zero first argument and
 * looks up nothing itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

/**
 * Base of the small store item card binding: cover image, tags, name and price.
 */
public abstract class StoreItemBaseBinding extends androidx.databinding.i_2 {

    public final ComposeView cvTags;

    public final TextView itemName;

    public final TextView itemPrice;

    public final ImageView ivStoreCoverImage;

    public StoreItemBaseBinding(Object bindingComponent, View root, ComposeView cvTags,
            TextView itemName, TextView itemPrice, ImageView ivStoreCoverImage) {
        super(0, root, bindingComponent);
        this.cvTags = cvTags;
        this.itemName = itemName;
        this.itemPrice = itemPrice;
        this.ivStoreCoverImage = ivStoreCoverImage;
    }
}
