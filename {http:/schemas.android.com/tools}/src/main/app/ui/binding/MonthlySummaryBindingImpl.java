package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.tgtg.R;

/**
 * Binds no variables: U0 ignores every field id, and executeBindings only resets the flags.
 */
public final class MonthlySummaryBindingImpl extends MonthlySummaryBindingBase {

   public long mDirtyFlags = -1L;

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tvMonth, 1);
        viewIdMap.put(R.id.ivArrowBack, 2);
        viewIdMap.put(R.id.ivArrowNext, 3);
        viewIdMap.put(R.id.monthSeparator, 4);
        viewIdMap.put(R.id.llMagicBag, 5);
        viewIdMap.put(R.id.ivMagicBags, 6);
        viewIdMap.put(R.id.tvMagicBagsSaved, 7);
        viewIdMap.put(R.id.tvMagicBagsSavedValue, 8);
        viewIdMap.put(R.id.llOriginalValue, 9);
        viewIdMap.put(R.id.ivOriginalValue, 10);
        viewIdMap.put(R.id.tvOriginalValue, 11);
        viewIdMap.put(R.id.tvOriginalValueAmount, 12);
        viewIdMap.put(R.id.llPaidValue, 13);
        viewIdMap.put(R.id.ivPaidValue, 14);
        viewIdMap.put(R.id.tvPaidValue, 15);
        viewIdMap.put(R.id.tvPaidValueAmount, 16);
        viewIdMap.put(R.id.moneySavedSeparator, 17);
        viewIdMap.put(R.id.llMoneySaved, 18);
        viewIdMap.put(R.id.tvMoneySaved, 19);
        viewIdMap.put(R.id.tvMoneySavedAmount, 20);
    }

    public MonthlySummaryBindingImpl(View root) {
        // 21 is slot 0 for the root CardView plus twenty ids at indices 1 to 20. Separators and
        // row layouts take slots even though only eleven views reach the base class.
        this(root, androidx.databinding.i_2.T0(root, 21, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private MonthlySummaryBindingImpl(View root, Object[] bindings) {
        // Each argument is cast to its base parameter type. If the view at an index has another
        // type, construction fails here with ClassCastException.
        super(null, root, (CardView) bindings[0], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[6], (ImageView) bindings[10], (ImageView) bindings[14],
                (TextView) bindings[8], (TextView) bindings[20], (TextView) bindings[1],
                (TextView) bindings[12], (TextView) bindings[16]);
        // Clears the tag on the root card once the views have been taken.
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Runs after the lock is released, so the flag is already 1 when a rebind is requested.
        requestRebind();
    }

    @Override
    public final boolean U0(int localFieldId, int sourceId, Object variable) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
