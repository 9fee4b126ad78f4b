/*
 * Holds the views of the insta follow card as final fields, each set once by the constructor. The
 * four getters return existing fields unchanged, so a getter and its field always refer to the
 * same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.i_2;

public abstract class InstaFollowBaseBinding extends i_2 {
    public static final int sDefaultId = 0;
    public final Button changeLocationButton;
    public final Button followButton;
    public final TextView descriptionTv;
    public final TextView instaDescriptionTv;
    public final ImageView instaIcon;
    public final View instaLine;
    public final TextView instaTitleTv;
    public final TextView titleTv;
    /**
     * Parameters follow the alphabetical order of the layout ids (btnChangeLocation,
     * btnFollowOnInsta, description, instaDescription, instaIcon, instaLine, instaTitle, title),
     * not the slot order. Several share a type, so swapped arguments still compile.
     */
    public InstaFollowBaseBinding(Object component, View rootView,
                                  Button changeLocationButton,
                                  Button followButton,
                                  TextView descriptionTv,
                                  TextView instaDescriptionTv,
                                  ImageView instaIcon,
                                  View instaLine,
                                  TextView instaTitleTv,
                                  TextView titleTv) {
        super(0, rootView, component);
        this.changeLocationButton = changeLocationButton;
        this.followButton = followButton;
        this.descriptionTv = descriptionTv;
        this.instaDescriptionTv = instaDescriptionTv;
        this.instaIcon = instaIcon;
        this.instaLine = instaLine;
        this.instaTitleTv = instaTitleTv;
        this.titleTv = titleTv;
    }

    /** The views under their layout ids, as the Discover card reads them. */
    public Button getBtnChangeLocation() {
        return changeLocationButton;
    }

    /**
     * Returns the same view as followButton; the view is not looked up again.
     */
    public Button getBtnFollowOnInsta() {
        return followButton;
    }

    public TextView getInstaTitle() {
        return instaTitleTv;
    }

    /**
     * Returns the same view as instaDescriptionTv.
     */
    public TextView getInstaDescription() {
        return instaDescriptionTv;
    }
}
