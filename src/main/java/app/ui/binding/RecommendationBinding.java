package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of the purchase success recommendation binding: a frame holding the included scene.
 */
public abstract class RecommendationBinding extends androidx.databinding.i_2 {

    public final FrameLayout container;

    /** The included scene's binding; null when the layout has no scene. */
    public final ShareCardBaseBinding scene;

    public RecommendationBinding(Object bindingComponent, View root, FrameLayout container,
            ShareCardBaseBinding scene) {
        super(1, root, bindingComponent);
        this.container = container;
        this.scene = scene;
    }

    /** The frame the scenes are swapped in. */
    public final FrameLayout getRootLayout() {
        return container;
    }

    /** The binding of the scene shown first. */
    public final ShareCardBaseBinding getIncludedLayout() {
        return scene;
    }

    /** The card with the bag picture (the same binding as scene). */
    public final ShareCardBaseBinding getBagLayout() {
        return scene;
    }
}
