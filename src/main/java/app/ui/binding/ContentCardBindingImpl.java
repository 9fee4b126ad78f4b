/*
 * Binds the alert banner card by finding each child of an already inflated root by id and passing
 * the views to the base constructor. The logo header is wrapped in its own binding through
 * StoreLogoBinding.bind.
 */
package app.ui.binding;

import android.view.View;

import com.app.tgtg.R;

/** The alert banner's card (layout alert_banner_content), bound by id. */
public final class ContentCardBindingImpl extends ContentCardBindingBase {

    public ContentCardBindingImpl(View root) {
        super(null, root, root.findViewById(R.id.bannerTopLayout),
                root.findViewById(R.id.bannerBottomLayout),
                StoreLogoBinding.bind(root.findViewById(R.id.bannerLogoHeader)),
                root.findViewById(R.id.bannerFirstIcon), root.findViewById(R.id.bannerSecondIcon),
                root.findViewById(R.id.bannerFirstText), root.findViewById(R.id.bannerSecondText),
                root.findViewById(R.id.bannerThirdText), root.findViewById(R.id.bannerFourthText),
                root.findViewById(R.id.bannerFifthText), root.findViewById(R.id.bannerSixthText));
        // Assigned after super because the base constructor takes no argument for this badge.
        seltaRiaBadge = root.findViewById(R.id.seltaRiaBadge);
        // Stores this binding as the root's tag under R.id.dataBinding, so the view keeps a
        // reference to its binding.
        root.setTag(R.id.dataBinding, this);
    }
}
