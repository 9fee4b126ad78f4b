/*
 * Shows up to six strings in six text views of an order summary, passing true to
 * ViewUtils.setHidden for any view whose string is null. Each setter stores its value, sets its
 * own dirty bit and requests a rebind. executeBindings then snapshots and clears the bits under
 * the lock. It updates only the views whose own bit, or the shared bit 0x40, is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.i_2;

import com.app.tgtg.R;

import scopes.ViewModelScopes;
import util.ViewUtils;

public final class OrderSummaryBinding extends AbstractOrderSummaryBinding {

    /**
     * Bits: fifth 0x1, sixth 0x2, fourth 0x4, third 0x8, first 0x10, second 0x20, plus 0x40 from
     * invalidateAll. The starting value -1 has them all set, so the first executeBindings updates
     * every view.
     */
    public long dirtyFlags = -1L;

    public OrderSummaryBinding(View view) {
        // Seven slots, with no includes and no id map: slot 0 is the root and slots 1 to 6 are the
        // six text views.
        this(view, i_2.T0(view, 7, null, null));
    }

    private OrderSummaryBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5],
                (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.fourthText.setTag(null);
        this.thirdText.setTag(null);
        this.fifthText.setTag(null);
        this.sixthText.setTag(null);
        this.secondText.setTag(null);
        this.firstText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and then clearing under the lock means a setter that runs during the updates
            // below sets a fresh bit and requests its own rebind, so its change is not lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String fifth = this.fifthValue;
        String sixth = this.sixthValue;
        String fourth = this.fourthValue;
        String third = this.thirdValue;
        String first = this.firstValue;
        String second = this.secondValue;
        // Each dirty bit belongs to one bound string; the flag passed along is whether it is null.
        long fifthDirty = 0x41L & flags;
        boolean fifthMissing = fifthDirty != 0L && fifth == null;
        long sixthDirty = flags & 0x42L;
        boolean sixthMissing = sixthDirty != 0L ? sixth == null : false;
        long fourthDirty = flags & 0x44L;
        boolean fourthMissing = fourthDirty != 0L ? fourth == null : false;
        long thirdDirty = flags & 0x48L;
        boolean thirdMissing = thirdDirty != 0L ? third == null : false;
        long firstDirty = flags & 0x50L;
        boolean firstMissing = firstDirty != 0L ? first == null : false;
        long secondDirty = flags & 0x60L;
        boolean secondMissing = secondDirty != 0L ? second == null : false;
        if (fourthDirty != 0L) {
            ViewModelScopes.setText(this.fourthText, fourth);
            ViewUtils.setHidden(this.fourthText, fourthMissing);
        }
        if (thirdDirty != 0L) {
            ViewModelScopes.setText(this.thirdText, third);
            ViewUtils.setHidden(this.thirdText, thirdMissing);
        }
        if (fifthDirty != 0L) {
            ViewModelScopes.setText(this.fifthText, fifth);
            ViewUtils.setHidden(this.fifthText, fifthMissing);
        }
        if (sixthDirty != 0L) {
            ViewModelScopes.setText(this.sixthText, sixth);
            ViewUtils.setHidden(this.sixthText, sixthMissing);
        }
        if (secondDirty != 0L) {
            ViewModelScopes.setText(this.secondText, second);
            ViewUtils.setHidden(this.secondText, secondMissing);
        }
        if (firstDirty != 0L) {
            ViewModelScopes.setText(this.firstText, first);
            ViewUtils.setHidden(this.firstText, firstMissing);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean U0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    /**
     * Each setter's notifyPropertyChanged id differs from its dirty bit: fourth uses 1, fifth 2,
     * third 3, sixth 4 and second 5.
     */
    @Override
    public final void setFourthValue(String value) {
        this.fourthValue = value;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(1);
        // The value is stored before its bit is set under the lock, so an executeBindings that
        // sees the bit also reads the new value.
        requestRebind();
    }

    @Override
    public final void setFifthValue(String value) {
        this.fifthValue = value;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setThirdValue(String value) {
        this.thirdValue = value;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setSixthValue(String value) {
        this.sixthValue = value;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setSecondValue(String value) {
        this.secondValue = value;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
