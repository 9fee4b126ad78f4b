package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for a layout whose only kept view is the TextView txtLabel. The root goes to the
 * superclass.
 */
public abstract class LabelBinding extends androidx.databinding.i_2 {

    public static final int defaultId = 0;

    //region --> BINDING CLASS FIELDS
    @NonNull public final TextView txtLabel;
    //endregion



    public LabelBinding(@Nullable final Object bindingComponent,
                                @NonNull final View root,
                                @NonNull final TextView txtLabel) {
        super(0, root, bindingComponent);

        this.txtLabel = txtLabel;
    }

}
