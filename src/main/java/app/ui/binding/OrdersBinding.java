package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.i_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * appBar and emptyState are nested bindings rather than views, so their views are reached through
 * them. All references are final and set once here.
 */
public abstract class OrdersBinding extends i_2 {
    public static final int ROOT_VERSION = 0;
    public final TextView titleView;
    public final ImageView logoView;
    public final SheetBinding appBar;
    public final CoordinatorLayout coordinator;
    public final LinearLayout headerLayout;
    public final RecyclerView listView;
    public final ActionRowBinding emptyState;
    public final LinearLayout footerLayout;

    public OrdersBinding(Object dataBindingComponent, View root, TextView titleView, ImageView logoView, SheetBinding appBar, CoordinatorLayout coordinator, LinearLayout headerLayout, RecyclerView listView, ActionRowBinding emptyState, LinearLayout footerLayout) {
        super(0, root, dataBindingComponent);
        this.titleView = titleView;
        this.logoView = logoView;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.headerLayout = headerLayout;
        this.listView = listView;
        this.emptyState = emptyState;
        this.footerLayout = footerLayout;
    }
}
