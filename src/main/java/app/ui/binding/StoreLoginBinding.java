/*
 * Inflates the store login layout with no parent and requires its toolbar child. The toolbar is
 * bound through ActionRowBinding, so the activity reaches the toolbar's own views through that
 * nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.app.tgtg.R;

/**
 * Layout of the store login activity: the toolbar row above the host of the store login
 * navigation graph.
 */
public final class StoreLoginBinding implements m5.a_2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ActionRowBinding toolbar;

    private StoreLoginBinding(@NonNull LinearLayout rootView, @NonNull ActionRowBinding toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StoreLoginBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_store_login, null, false);
        View toolbar = root.findViewById(R.id.toolbar);
        // The toolbar is the only view that is checked. A layout without it fails here, at inflate
        // time, with the id's resource name in the message rather than later, when the toolbar is
        // first used.
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.toolbar));
        }
        // The cast assumes the layout's root is a LinearLayout.
        return new StoreLoginBinding((LinearLayout) root, ActionRowBinding.bind(toolbar));
    }
}
