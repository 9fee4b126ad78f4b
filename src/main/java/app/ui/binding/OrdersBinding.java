package app.ui.binding;

import android.view.LayoutInflater;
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
    /** The pull-up handle above the order list. */
    public final View orderPullUp;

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
        this.orderPullUp = root.findViewById(com.app.tgtg.R.id.orderPullUp);
    }

    /** Inflates the order screen (layout orders) and binds its views. */
    public static OrdersBinding inflate(LayoutInflater inflater) {
        return new OrderSheetBinding(inflater.inflate(com.app.tgtg.R.layout.orders, null, false));
    }

    /** The "copied" tooltip shown after the order id is copied; it sits in the titleView slot. */
    public TextView getCopiedTooltip() {
        return titleView;
    }

    /** The screen's root, where snackbars are shown. */
    public CoordinatorLayout getOrderRoot() {
        return coordinator;
    }

    /** The collect bottom sheet, as the order observer names it. */
    public SheetBinding getBottomSheet() {
        return appBar;
    }

    /** The list of order cards. */
    public RecyclerView getRecyclerView() {
        return listView;
    }

    /** The help tooltip shown once per user; the next touch fades it out. */
    public LinearLayout getTooltip() {
        return footerLayout;
    }

    /**
     * The order id field of the status card in the list, where a full id can replace the short
     * one shown at first. The card must be in the list (after the first order was shown).
     */
    public OrderIdField getInputContainer() {
        return new OrderIdField((TextView) coordinator.findViewById(com.app.tgtg.R.id.orderIdText));
    }

    /** The status card's order id text, as the id prefill reads it. */
    public static final class OrderIdField {
        public final TextView input;

        public OrderIdField(TextView input) {
            this.input = input;
        }
    }
    /**
     * The status card in the list, whose status line shows the pickup countdown. Before the card
     * is in the list the text goes to a detached view.
     */
    public OrderPositionView getOrderPositionView() {
        TextView status = (TextView) coordinator.findViewById(com.app.tgtg.R.id.statusLabel);
        return new OrderPositionView(status != null ? status : new TextView(coordinator.getContext()));
    }

    public static final class OrderPositionView {
        public final TextView tvTextOrderstatus;

        public OrderPositionView(TextView tvTextOrderstatus) {
            this.tvTextOrderstatus = tvTextOrderstatus;
        }
    }
}
