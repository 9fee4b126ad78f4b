package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binds one order card of the contact-us form (contact_us_receipt_item): the store or item logo,
 * the purchase date and the store or item name. layoutId is stored as given.
 */
public final class ContactUsReceiptItemBinding implements m5.a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final TextView tvStoreName;

    public final int layoutId;

    public ContactUsReceiptItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo, @NonNull TextView tvOrderDate,
            @NonNull TextView tvStoreName, int layoutId) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.tvOrderDate = tvOrderDate;
        this.tvStoreName = tvStoreName;
        this.layoutId = layoutId;
    }

    /** The card's title: the store, or a delivered item's name. */
    @NonNull
    public TextView getTitleView() {
        return tvStoreName;
    }

    /** The card's subtitle: when the order was bought. */
    @NonNull
    public TextView getSubtitleView() {
        return tvOrderDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
