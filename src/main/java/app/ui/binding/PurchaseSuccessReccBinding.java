/*
 * Binds a FrameLayout that includes a single purchase_success_recc_scene1 layout, typed as
 * ShareCardBaseBinding and stored as scene. The constructor clears the container's tag, sets
 * scene's q to this binding, stores itself on the root and calls R0. mDirtyFlags is 2 after R0 and
 * gains 1 when U0 reports a scene change. M0 clears the flags and passes N0 to scene, and P0
 * checks the flags before asking scene.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.i_2;

import com.app.tgtg.R;

public final class PurchaseSuccessReccBinding extends RecommendationBinding {
    public static final a6.w_2 sIncludes;

    static {
        a6.w_2 multiObjectHolder = new a6.w_2(2);
        sIncludes = multiObjectHolder;
        // Slot 1 named here is the one the constructor casts to ShareCardBaseBinding; with the
        // root in slot 0, the size is 2.
        multiObjectHolder.z(0, new int[]{1}, new int[]{R.layout.purchase_success_recc_scene1}, new String[]{"purchase_success_recc_scene1"});
    }

    public long mDirtyFlags;

    public PurchaseSuccessReccBinding(View root) {
        this(root, i_2.T0(root, 2, sIncludes, null));
    }

    // Receives the views mapped once from the layout.
    private PurchaseSuccessReccBinding(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[0], (ShareCardBaseBinding) bindings[1]);
        this.mDirtyFlags = -1L;
        this.container.setTag((Object) null);
        i_2 sceneBinding = this.scene;
        if (sceneBinding != null) {
            sceneBinding.q = this;
        }
        root.setTag(R.id.dataBinding, this);
        R0();
    }

    @Override
    public final void M0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        scene.N0();
    }

    @Override
    public final boolean P0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (scene.P0()) {
            return true;
        }
        return false;
    }

    @Override
    public final void R0() {
        synchronized (this) {
            // Bit 2 stays apart from bit 1, which a scene change sets.
            this.mDirtyFlags = 2;
        }
        scene.R0();
        W0();
    }

    @Override
    public final boolean U0(int localFieldId, int fieldId, Object object) {
        // Only localFieldId 0, the scene, is handled; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        return onFieldChangeScene((ShareCardBaseBinding) object, fieldId);
    }

    private boolean onFieldChangeScene(ShareCardBaseBinding sceneDirty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
