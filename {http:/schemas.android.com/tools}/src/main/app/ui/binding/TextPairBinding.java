package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * The root is itself a TextView. layoutId is stored, but getRoot() returns rootView whatever its
 * value.
 */
public final class TextPairBinding implements m5.a_2 {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tvPlaceDescAddress;

    public final int layoutId;

    public TextPairBinding(@NonNull TextView rootView, @NonNull TextView tvPlaceDescAddress, int layoutId) {
        this.rootView = rootView;
        this.tvPlaceDescAddress = tvPlaceDescAddress;
        this.layoutId = layoutId;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
