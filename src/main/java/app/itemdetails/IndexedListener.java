/*
 * Page listener that stores a source fragment and an index; its onIndexed callback has an empty
 * body.
 */
package app.itemdetails;

import app.fragment.BindingFragment;

import itemlist.PageListener;

public final class IndexedListener implements PageListener {
    public final int index;

    public final BindingFragment source;

    public IndexedListener(BindingFragment source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public void onIndexed() {
    }
}
