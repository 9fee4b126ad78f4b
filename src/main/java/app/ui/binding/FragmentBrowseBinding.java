/*
 * Binds the supermarket card of discover_supermarket_view, either by inflating it or by taking an
 * existing root. Five required children are checked in turn. rootView is private and reached only
 * through getRoot, which returns it as a LinearLayout. A missing child stops binding with a
 * NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.tgtg.R;

/**
 * The supermarket card of the discover lists: cover picture, logo, store name, branch and distance.
 */
public final class FragmentBrowseBinding implements m5.a_2 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView branchName;

    @NonNull
    public final TextView distance;

    @NonNull
    public final ImageView ivStoreLogo;

    @NonNull
    public final ImageView storeCoverImage;

    @NonNull
    public final TextView storeName;

    private FragmentBrowseBinding(@NonNull LinearLayout rootView, @NonNull TextView branchName,
            @NonNull TextView distance, @NonNull ImageView ivStoreLogo,
            @NonNull ImageView storeCoverImage, @NonNull TextView storeName) {
        this.rootView = rootView;
        this.branchName = branchName;
        this.distance = distance;
        this.ivStoreLogo = ivStoreLogo;
        this.storeCoverImage = storeCoverImage;
        this.storeName = storeName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrowseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with parent for its layout params but not attached. The root
        // joins parent through addView only when attachToParent is true, and bind runs in both
        // cases.
        View root = inflater.inflate(R.layout.discover_supermarket_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrowseBinding bind(@NonNull View rootView) {
        // Each lookup result is cast to its view type and null-checked before the next lookup. id
        // tracks the current lookup, so a card without storeCoverImage fails with that id after
        // branchName, distance and ivStoreLogo were found.
        int id = R.id.branchName;
        TextView branchName = (TextView) qj.b_2.P(rootView, id);
        if (branchName != null) {
            id = R.id.distance;
            TextView distance = (TextView) qj.b_2.P(rootView, id);
            if (distance != null) {
                id = R.id.ivStoreLogo;
                ImageView ivStoreLogo = (ImageView) qj.b_2.P(rootView, id);
                if (ivStoreLogo != null) {
                    id = R.id.storeCoverImage;
                    ImageView storeCoverImage = (ImageView) qj.b_2.P(rootView, id);
                    if (storeCoverImage != null) {
                        id = R.id.storeName;
                        TextView storeName = (TextView) qj.b_2.P(rootView, id);
                        if (storeName != null) {
                            // Only when all five children are found is the root cast to
                            // LinearLayout and the binding built.
                            return new FragmentBrowseBinding((LinearLayout) rootView, branchName,
                                    distance, ivStoreLogo, storeCoverImage, storeName);
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
