/*
 * Overview callback carrying the manufacturer details activity, the manufacturer item and an
 * expandable text view, all fixed at construction in final fields so each instance stays bound to
 * one item and one view.
 */
package app.itemdetails;

import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.customview.ExpandableTextView;
import com.app.tgtg.model.remote.item.response.ManufacturerItem;

import app.checkout.overview.OverviewCallback;

public final class ManufacturerDetailsCallback implements OverviewCallback {
    public final ManufacturerItemDetailsActivity activity;
    public final ManufacturerItem item;
    public final ExpandableTextView view;

    public ManufacturerDetailsCallback(ManufacturerItemDetailsActivity activity,
                                       ManufacturerItem item, ExpandableTextView view) {
        this.activity = activity;
        this.item = item;
        this.view = view;
    }

}
