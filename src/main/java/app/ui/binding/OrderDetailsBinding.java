/*
 * Binds an order details screen made of a scroll view, a container, a toolbar row and three
 * included layouts. The constructor links the includes and tags the root. executeBindings,
 * hasPendingBindings and invalidateAll each also act on the three include bindings. U0 turns a
 * change reported for an include into one of this binding's own dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.i_2;

import com.app.tgtg.R;

import includes.LayoutIncludes;

public final class OrderDetailsBinding extends ManufacturerOrderBinding {

    /**
     * Six slots in all; the static block registers three included layouts for slots 3, 4 and 5,
     * each with its layout id and name.
     */
    public static final LayoutIncludes INCLUDES = new LayoutIncludes(6);
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags = -1L;

    static {
        String[] layoutNames = {"mnu_order_details_status", "mnu_order_details_overview", "mnu_order_details_what_vp"};
        INCLUDES.setIncludes(1, new int[]{3, 4, 5},
                new int[]{R.layout.mnu_order_details_status, R.layout.mnu_order_details_overview,
                R.layout.mnu_order_details_what_vp}, layoutNames);
        VIEW_ID_MAP = new SparseIntArray();
        // Only the toolbar is looked up by id, into slot 2; slot 0 is the ScrollView root and slot
        // 1 the LinearLayout container.
        VIEW_ID_MAP.put(R.id.toolbar, 2);
    }

    public OrderDetailsBinding(View view) {
        this(view, i_2.T0(view, 6, INCLUDES, VIEW_ID_MAP));
    }

    private OrderDetailsBinding(View view, Object[] bindings) {
        // If slot 2 is empty, the action row is null instead of a call to ActionRowBinding.bind.
        super(null, view, (NpsRatingBinding) bindings[4], (ProfileHeaderBinding) bindings[3],
                (OrderDetailsWhatVpBinding) bindings[5], (LinearLayout) bindings[1],
                bindings[2] != null ? ActionRowBinding.bind((View) bindings[2]) : null);
        i_2 overview = this.overviewBinding;
        // The null checks let the constructor finish when an include is absent; each include that
        // is present gets this binding stored in its q field.
        if (overview != null) {
            overview.q = this;
        }
        i_2 status = this.statusBinding;
        if (status != null) {
            status.q = this;
        }
        i_2 what = this.whatBinding;
        if (what != null) {
            what.q = this;
        }
        ((ScrollView) bindings[0]).setTag(null);
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        statusBinding.N0();
        overviewBinding.N0();
        whatBinding.N0();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in any include also counts, so this returns true even when this binding's
        // own flags are 0.
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        if (overviewBinding.hasPendingBindings()) {
            return true;
        }
        if (whatBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which clears bits 1, 2 and 4 that U0 may have set; each include is
            // then invalidated before the rebind request.
            this.dirtyFlags = 8L;
        }
        statusBinding.invalidateAll();
        overviewBinding.invalidateAll();
        whatBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean U0(int localFieldId, int fieldId, Object object) {
        // Routing by localFieldId: 0 sets bit 1 here, 1 goes to onChangeStatusInfo for bit 2, 2
        // goes to onChangeOverviewInfo for bit 4, and any other id returns false. Each route sets
        // its bit only when fieldId is 0: (1, 0) sets bit 2 and returns true, while (1, 3) returns
        // false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                OrderDetailsWhatVpBinding whatVp = (OrderDetailsWhatVpBinding) object;
                return onChangeOverviewInfo(fieldId);
            }
            NpsRatingBinding npsRating = (NpsRatingBinding) object;
            return onChangeStatusInfo(fieldId);
        }
        ProfileHeaderBinding profileHeader = (ProfileHeaderBinding) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeStatusInfo(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeOverviewInfo(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

}
