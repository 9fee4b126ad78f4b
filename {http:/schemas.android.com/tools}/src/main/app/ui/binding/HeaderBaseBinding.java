package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.i_2;

/**
 * Base binding that exposes just the header TextView.
 */
public abstract class HeaderBaseBinding extends i_2 {
    public static final int sDefaultId = 0;
    public final TextView headerTv;
    public HeaderBaseBinding(Object component, View rootView, TextView headerTv) {
        super(0, rootView, component);
        this.headerTv = headerTv;
    }
}
