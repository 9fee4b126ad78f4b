/*
 * Component that keeps the singleton and activity components it is given. It implements the browse
 * list, favorites, order view, discover and checkout overview handler interfaces and adds no
 * methods of its own.
 */
package app.di;

import app.browse.list.BrowseListListener;
import app.browse.list.BrowseListStateHandler;
import app.discover.view.DiscoverCardHandler;
import app.discover.view.DiscoverEventHandler;
import app.discover.view.DiscoverRowHandler;
import app.discover.view.DiscoverStateHandler;
import app.discover.view.DiscoverViewHandler;
import app.checkout.overview.CheckoutOverviewLoader;
import app.favorites.FavoritesHandler;
import app.orderview.OrderViewHandler;

public final class ServiceComponentImpl implements BrowseListListener, BrowseListStateHandler, FavoritesHandler, OrderViewHandler, DiscoverViewHandler, DiscoverStateHandler, DiscoverEventHandler, DiscoverCardHandler, DiscoverRowHandler, CheckoutOverviewLoader, app.itemdetails.ComponentMarker {
    public final ActivityComponentImpl activityC;
    public final AppSingletonProvider singletonC;

    /**
     * Stores both parents as given, without null checks.
     */
    public ServiceComponentImpl(AppSingletonProvider singletonC, ActivityComponentImpl activityC) {
        this.singletonC = singletonC;
        this.activityC = activityC;
    }

}
