/*
 * Content scope that always reports it has no more content.
 */
package app.ui.lazy;

import layout.ContentScope;

public final class NonScrollableState implements ContentScope {
    @Override
    public final boolean hasMoreContent() {
        return false;
    }

}
