/*
 * Holds the views of a store item card: the card, tags, delivery icon and texts, dietary and free
 * delivery labels, a gradient layout, the item name, the cover image, and old and current prices.
 * The constructor sets each one once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.tgtg.customview.TagContainerView;

public abstract class StoreItemBindingBase extends androidx.databinding.i_2 {

    /**
     * Set in the static block, so it is not a compile-time constant.
     */
    public static final int INIT_MARKER;
    public final CardView storeCardView;
    public final TagContainerView tagsView;
    public final ImageView deliveryIcon;
    public final TextView deliveryInfoView;
    public final TextView dietaryView;
    public final TextView freeDeliveryView;
    public final LinearLayout gradientLayout;
    public final TextView itemNameView;
    public final ImageView coverImageView;
    public final TextView oldPriceView;
    public final TextView priceView;

    static {
        INIT_MARKER = 0;
    }

    public StoreItemBindingBase(Object bindingComponent, View root
            , CardView storeCardView, TagContainerView tagsView, ImageView deliveryIcon
            , TextView deliveryInfoView, TextView dietaryView, TextView freeDeliveryView
            , LinearLayout gradientLayout, TextView itemNameView, ImageView coverImageView
            , TextView oldPriceView, TextView priceView) {
        // Nothing checks the views for null, so a null argument stays null in its final field,
        // with no later way to set it.
        super(0, root, bindingComponent);
        this.storeCardView = storeCardView;
        this.tagsView = tagsView;
        this.deliveryIcon = deliveryIcon;
        this.deliveryInfoView = deliveryInfoView;
        this.dietaryView = dietaryView;
        this.freeDeliveryView = freeDeliveryView;
        this.gradientLayout = gradientLayout;
        this.itemNameView = itemNameView;
        this.coverImageView = coverImageView;
        this.oldPriceView = oldPriceView;
        this.priceView = priceView;
    }

}
