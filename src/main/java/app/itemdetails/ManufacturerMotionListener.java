/*
 * Listens to a MotionLayout transition on the manufacturer details screen and uses its progress
 * updates to prefetch more items for one manufacturer item. Only progress changes act; start and
 * completion do nothing.
 */
package app.itemdetails;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.model.remote.item.response.ManufacturerItem;
import com.app.tgtg.model.remote.manufacturer.ManufacturerInformation;

import x2.MotionTransitionListener;

public final class ManufacturerMotionListener implements MotionTransitionListener {
    public final ManufacturerItemDetailsActivity activity;
    public final ManufacturerItem item;

    public ManufacturerMotionListener(ManufacturerItemDetailsActivity activity,
                                      ManufacturerItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onTransitionCompleted(int id, MotionLayout layout) {
        return;
    }

    @Override
    public final void onTransitionChange(MotionLayout layout, int id, int _int, float progress) {
        // MotionLayout reports progress many times per transition, so this check stops further
        // prefetches once the activity marks all items loaded.
        if (!activity.allItemsLoaded) {
            ManufacturerInformation manufacturerInformation =
                    item.getInformation().getManufacturerInformation();
            // When the item has no manufacturer information, null is passed instead of a FAQ list.
            activity.prefetchItems(
                    manufacturerInformation != null ? manufacturerInformation.getFaqList() : null
            );
        }
    }

    @Override
    public final void onTransitionStarted(MotionLayout layout, int id, int _int) {
        return;
    }
}
