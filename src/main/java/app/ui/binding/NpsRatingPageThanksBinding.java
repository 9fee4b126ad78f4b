/*
 * Binds a layout of which only the root is used. It tags that root with the binding and keeps one
 * dirty flag under the binding's own lock. R0 sets the flag at construction, M0 clears it and P0
 * reads it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.i_2;

import com.app.tgtg.R;

/**
 * Binding of the thank-you page of a rating card (layout nps_rating_page_thanks): only its root is
 * shown and hidden.
 */
public final class NpsRatingPageThanksBinding extends i_2 {
    public long mDirtyFlags;

    public NpsRatingPageThanksBinding(View root) {
        super(0, root, null);
        this.mDirtyFlags = -1L;
        // Clears the root's plain tag before the binding stores itself under R.id.dataBinding.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        R0();
    }

    @Override
    public final void M0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean P0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void R0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        W0();
    }

    @Override
    public final boolean U0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
