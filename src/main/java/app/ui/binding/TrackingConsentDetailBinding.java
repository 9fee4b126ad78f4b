/*
 * Looks up the detail screen's close button, title and section container in the constructor. It
 * then tags the root with this binding, so code holding only the root can recover it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.tgtg.R;

/** Binding of tracking_detail_view: a close button, the title and the container the sections go in. */
public final class TrackingConsentDetailBinding extends androidx.databinding.i_2 {

    public final ImageButton closeButton;
    public final TextView titleView;
    public final LinearLayout detailsContainer;

    public TrackingConsentDetailBinding(@NonNull View root) {
        super(0, root, null);
        closeButton = root.findViewById(R.id.closeButton);
        titleView = root.findViewById(R.id.titleView);
        detailsContainer = root.findViewById(R.id.detailsContainer);
        root.setTag(R.id.dataBinding, this);
    }
}
