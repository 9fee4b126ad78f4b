package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.app.tgtg.R;

/**
 * The store logo overlay included in cards and order rows: one logo image under its own root.
 */
public final class StoreLogoBinding implements m5.a_2 {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView ivStoreLogo;

    /** The greyed flash-sale mark; only the flash sale card's logo has it (null elsewhere). */
    public final ImageView ivFlashDisabled;

    /** The greyed rim around the flash-sale logo; only the flash sale card's logo has it (null elsewhere). */
    public final ImageView ivSeltaRiaRimDisabled;

    private StoreLogoBinding(@NonNull View rootView, @NonNull ImageView ivStoreLogo) {
        this.rootView = rootView;
        this.ivStoreLogo = ivStoreLogo;
        this.ivFlashDisabled = rootView.findViewById(R.id.iv_flash_disabled);
        this.ivSeltaRiaRimDisabled = rootView.findViewById(R.id.iv_flash_sales_rim_disabled);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreLogoBinding bind(@NonNull View rootView) {
        ImageView ivStoreLogo = (ImageView) qj.b_2.P(rootView, R.id.ivStoreLogo);
        if (ivStoreLogo == null) {
            // The flash sale card's logo names its image as the browse row looks it up.
            ivStoreLogo = (ImageView) qj.b_2.P(rootView, R.id.iv_store_logo);
        }
        if (ivStoreLogo == null) {
            String missingId = rootView.getResources().getResourceName(R.id.ivStoreLogo);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new StoreLogoBinding(rootView, ivStoreLogo);
    }
}
