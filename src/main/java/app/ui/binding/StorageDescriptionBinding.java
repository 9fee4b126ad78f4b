/*
 * Wraps the inflated storage_description_view root. The constructor looks up the single body text
 * and tags the root with this binding. inflate goes through DataBindingUtil, which builds the
 * binding for the layout and returns it to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.tgtg.R;

/** Binding of storage_description_view: one text telling how a section's data is stored. */
public final class StorageDescriptionBinding extends androidx.databinding.i_2 {

    public final TextView tvBody;

    public StorageDescriptionBinding(@NonNull View root) {
        super(0, root, null);
        tvBody = root.findViewById(R.id.tvBody);
        // Storing the binding under the dataBinding tag lets code that holds only the root view
        // get this same instance back through getTag.
        root.setTag(R.id.dataBinding, this);
    }

    @NonNull
    public static StorageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.storage_description_view, parent, attachToParent);
    }
}
