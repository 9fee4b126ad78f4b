package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.BindingRoot;

/**
 * getRoot returns the FrameLayout, never the RecyclerView inside it.
 */
public final class SimpleFrameBinding implements BindingRoot {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    public SimpleFrameBinding(FrameLayout root, RecyclerView recyclerList) {
        this.root = root;
        this.recyclerView = recyclerList;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
