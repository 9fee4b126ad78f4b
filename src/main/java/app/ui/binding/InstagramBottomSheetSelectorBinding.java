/*
 * Holds the sheet's root and its six child views, three per share target, as the caller hands them
 * in; nothing is looked up here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The image share sheet (layout instagram_bottom_sheet_selector): a story box and a feed box, each
 * with the target app's icon and a label.
 */
public final class InstagramBottomSheetSelectorBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout feedBox;

    @NonNull
    public final ImageView feedIcon;

    @NonNull
    public final TextView feedText;

    @NonNull
    public final LinearLayout storyBox;

    @NonNull
    public final ImageView storyIcon;

    @NonNull
    public final TextView storyText;

    /**
     * Stores each argument as given. The NonNull marks are annotations only and do not check for
     * null at run time.
     */
    public InstagramBottomSheetSelectorBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout feedBox, @NonNull ImageView feedIcon, @NonNull TextView feedText,
            @NonNull LinearLayout storyBox, @NonNull ImageView storyIcon,
            @NonNull TextView storyText) {
        this.rootView = rootView;
        this.feedBox = feedBox;
        this.feedIcon = feedIcon;
        this.feedText = feedText;
        this.storyBox = storyBox;
        this.storyIcon = storyIcon;
        this.storyText = storyText;
    }

    /**
     * Returns the LinearLayout root widened to View, the same object as rootView.
     */
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
