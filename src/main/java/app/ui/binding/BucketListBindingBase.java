package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the bucket card binding: its title, the "new" badge row, the item list and the browse
 * button.
 */
public abstract class BucketListBindingBase extends androidx.databinding.i_2 {

    public final TextView btnBrowseBucket;

    public final RecyclerView itemList;

    public final LinearLayout statusNewLayout;

    public final TextView title;

    public BucketListBindingBase(Object bindingComponent, View root, TextView btnBrowseBucket,
            RecyclerView itemList, LinearLayout statusNewLayout, TextView title) {
        super(0, root, bindingComponent);
        this.btnBrowseBucket = btnBrowseBucket;
        this.itemList = itemList;
        this.statusNewLayout = statusNewLayout;
        this.title = title;
    }
}
