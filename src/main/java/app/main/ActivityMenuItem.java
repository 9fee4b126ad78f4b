/*
 * Immutable pair of a MainActivity and a MenuItem, both set once in the constructor and exposed as
 * public final fields.
 */
package app.main;

import android.view.MenuItem;

import com.app.tgtg.activities.main.MainActivity;

public final class ActivityMenuItem {

    public final MainActivity activity;

    public final MenuItem menuItem;

    public ActivityMenuItem(MainActivity activity, MenuItem menuItem) {
        this.activity = activity;
        this.menuItem = menuItem;
    }
}
