/*
 * Holds the close button, container and title of the how-does-it-work card, which subclasses pass
 * in already found. The static inflate creates the concrete binding through DataBindingUtil.
 * DataBindingUtil returns the binding the data-binding library builds for the
 * discover_how_does_it_work layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.app.tgtg.R;

/**
 * Base of the discover "how does it work" card binding: close button, card container and title.
 */
public abstract class DiscoverHowDoesItWorkBinding extends androidx.databinding.i_2 {

    public final ImageView closeBtn;

    public final ConstraintLayout container;

    public final TextView title;

    public DiscoverHowDoesItWorkBinding(Object bindingComponent, View root, ImageView closeBtn,
            ConstraintLayout container, TextView title) {
        super(0, root, bindingComponent);
        this.closeBtn = closeBtn;
        this.container = container;
        this.title = title;
    }

    @NonNull
    public static DiscoverHowDoesItWorkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight through to the inflation, so the caller decides whether the
        // card is added to parent now.
        return DataBindingUtil.inflate(inflater, R.layout.discover_how_does_it_work, parent, attachToParent);
    }
}
