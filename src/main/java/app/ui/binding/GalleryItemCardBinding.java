/*
 * Wraps a card's root and its four child views for callers that fill in the card. Instances come
 * only from bind. It looks the views up by id in a fixed order and either returns a binding with
 * all four found or throws, naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.app.tgtg.R;

/**
 * Binding of one product card of a gallery row (an included mnu_gallery_item): cover image, name,
 * price and the tag row.
 */
public final class GalleryItemCardBinding implements m5.a_2 {
    @NonNull
    private final View rootView;
    public final ImageView ivStoreCoverImage;
    public final TextView nameView;
    public final TextView priceView;
    public final ComposeView composeView;

    /**
     * Private, so every binding goes through bind and its checks.
     */
    private GalleryItemCardBinding(@NonNull View rootView, ImageView ivStoreCoverImage,
            TextView nameView, TextView priceView, ComposeView composeView) {
        this.rootView = rootView;
        this.ivStoreCoverImage = ivStoreCoverImage;
        this.nameView = nameView;
        this.priceView = priceView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds an inflated card; every view is required. */
    @NonNull
    public static GalleryItemCardBinding bind(@NonNull View rootView) {
        // missingId is moved to each id just before its lookup, so when a lookup fails it still
        // names that view. For example, if the cover and name are found but itemPrice is not, the
        // nested checks fall through with missingId at R.id.itemPrice.
        int missingId = R.id.ivStoreCoverImage;
        ImageView cover = rootView.findViewById(missingId);
        if (cover != null) {
            missingId = R.id.itemName;
            TextView name = rootView.findViewById(missingId);
            if (name != null) {
                missingId = R.id.itemPrice;
                TextView price = rootView.findViewById(missingId);
                if (price != null) {
                    missingId = R.id.cvTags;
                    ComposeView tags = rootView.findViewById(missingId);
                    if (tags != null) {
                        return new GalleryItemCardBinding(rootView, cover, name, price, tags);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
