/*
 * Binds a toolbar row. bind looks up the action button, back button and title under a LinearLayout
 * root and builds the binding with layoutId 1, and the getters return those views. If any view is
 * missing, bind stops with a NullPointerException that names the absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.tgtg.R;

public final class ToolbarBinding implements m5.a_2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageButton ibAction;

    @NonNull
    public final ImageButton ivToolbarBack;

    @NonNull
    public final LinearLayout llToolbarRoot;

    @NonNull
    public final TextView tvToolbarTitle;

    public final int layoutId;

    public ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibAction,
            @NonNull ImageButton ivToolbarBack, @NonNull LinearLayout llToolbarRoot,
            @NonNull TextView tvToolbarTitle, int layoutId) {
        this.rootView = rootView;
        this.ibAction = ibAction;
        this.ivToolbarBack = ivToolbarBack;
        this.llToolbarRoot = llToolbarRoot;
        this.tvToolbarTitle = tvToolbarTitle;
        this.layoutId = layoutId;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The action button on the right, read by screens as actionButton. */
    @NonNull
    public ImageButton getActionButton() {
        return ibAction;
    }

    /** The back button, read by screens as backButton. */
    @NonNull
    public ImageButton getBackButton() {
        return ivToolbarBack;
    }

    /** The title, read by screens as titleView. */
    @NonNull
    public TextView getTitleView() {
        return tvToolbarTitle;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so that after a break the error message names
        // exactly the view that was not found.
        int id;
        missingId: {
            id = R.id.ibAction;
            ImageButton ibAction = (ImageButton) qj.b_2.P(rootView, R.id.ibAction);
            if (ibAction == null) {
                break missingId;
            }
            id = R.id.ivToolbarBack;
            ImageButton ivToolbarBack = (ImageButton) qj.b_2.P(rootView, R.id.ivToolbarBack);
            if (ivToolbarBack == null) {
                break missingId;
            }
            // The root itself serves as llToolbarRoot, so rootView must be a LinearLayout;
            // otherwise this cast throws ClassCastException before the title lookup.
            LinearLayout llToolbarRoot = (LinearLayout) rootView;
            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = (TextView) qj.b_2.P(rootView, R.id.tvToolbarTitle);
            if (tvToolbarTitle == null) {
                break missingId;
            }
            // Reached only when all three lookups returned non-null; the root is stored twice, as
            // rootView and as llToolbarRoot.
            return new ToolbarBinding((LinearLayout) rootView, ibAction, ivToolbarBack, llToolbarRoot,
                    tvToolbarTitle, 1);
        }
        // Example: if the back-button lookup yields null, id still holds R.id.ivToolbarBack, so
        // the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
