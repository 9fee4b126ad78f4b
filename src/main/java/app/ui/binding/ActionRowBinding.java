package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The toolbar row included at the top of the order screens; callers only hold its root.
 */
public final class ActionRowBinding implements m5.a_2 {
    @NonNull
    public final View rootView;

    private ActionRowBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The back button of the row (R.id.backButton). */
    public View getBackButton() {
        return rootView.findViewById(com.app.tgtg.R.id.backButton);
    }

    /** The title of the row (R.id.toolbarTitle). */
    public TextView getTitleView() {
        return rootView.findViewById(com.app.tgtg.R.id.toolbarTitle);
    }

    /** The row's title text (R.id.toolbarTitle), as the help centre sets it. */
    public TextView getTvTitle() {
        return getTitleView();
    }

    /** The row's title (id title of the order toolbar). */
    public TextView getTitle() {
        return rootView.findViewById(com.app.tgtg.R.id.title);
    }

    /** The row's back button (id ivToolbarBack of the order toolbar). */
    public ImageView getIvToolbarBack() {
        return rootView.findViewById(com.app.tgtg.R.id.ivToolbarBack);
    }

    @NonNull
    public static ActionRowBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ActionRowBinding(rootView);
    }
}
