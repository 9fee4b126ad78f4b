/*
 * Abstract v1_2 subclass whose constructor passes null to the superclass constructor.
 */
package app.itemdetails;

import androidx.recyclerview.widget.v1_2;

public abstract class BaseListAdapter extends v1_2 {
    protected BaseListAdapter() {
        super(null);
    }
}
