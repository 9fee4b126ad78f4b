/*
 * One class serves several screens. Each constructor stores a layout's views in shared slots typed
 * View or Object and either fixes layoutId at 0, 4, 6 or 7 or takes it from the caller. The named
 * getters cast a slot to the type that one particular layout keeps there. They are meant for
 * instances built for that layout; on others a cast can throw ClassCastException. getRoot returns
 * rootView for ids 0 to 6 and the FrameLayout in progressPrimary for any other id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.app.tgtg.activities.login.terms.TermsConsentView;
import com.app.tgtg.customview.GenericErrorView;
import com.app.tgtg.customview.InputFieldView;
import com.app.tgtg.customview.TGTGLoadingView;

public final class ScreenBinding implements m5.a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View placeholder;

    /**
     * Object because layout 0 stores a HeaderBinding3 here; layout 7 stores the FrameLayout that
     * getRoot returns as the root.
     */
    @NonNull
    public final Object progressPrimary;

    @NonNull
    public final View rvItems;

    @NonNull
    public final View viewInstantSearch;

    /**
     * viewPlaces, viewQueryInput, viewSearchLabel and viewSearchPlaces are Object because layout 0
     * stores a FieldRowBinding in each of them.
     */
    @NonNull
    public final Object viewPlaces;

    @NonNull
    public final Object viewQueryInput;

    @NonNull
    public final Object viewSearchLabel;

    @NonNull
    public final Object viewSearchPlaces;

    /**
     * Layout 0 stores a ToolbarBinding here, hence Object.
     */
    @NonNull
    public final Object viewVoice;

    /** The seventh bound view, viewSearchPlaces under its place's name (the flash-sale timer's text). */
    @NonNull
    public final Object septenaryView;

    // selects which of the bound layouts this instance holds
    public final int layoutId;

    public ScreenBinding(@NonNull FrameLayout progressPrimary, @NonNull ImageView rvItems,
            @NonNull ConstraintLayout rootView, @NonNull FrameLayout viewInstantSearch,
            @NonNull ConstraintLayout viewPlaces, @NonNull View viewQueryInput,
            @NonNull View viewSearchLabel, @NonNull AppCompatTextView viewSearchPlaces,
            @NonNull AppCompatTextView viewVoice, @NonNull Guideline placeholder) {
        // Layout 7: the FrameLayout in progressPrimary is the root, rootView is a ConstraintLayout
        // passed third, and placeholder holds a Guideline.
        this.layoutId = 7;
        this.progressPrimary = progressPrimary;
        this.rvItems = rvItems;
        this.rootView = rootView;
        this.viewInstantSearch = viewInstantSearch;
        this.viewPlaces = viewPlaces;
        this.viewQueryInput = viewQueryInput;
        this.viewSearchLabel = viewSearchLabel;
        this.viewSearchPlaces = viewSearchPlaces;
        this.septenaryView = viewSearchPlaces;
        this.viewVoice = viewVoice;
        this.placeholder = placeholder;
    }

    public ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Button progressPrimary,
            @NonNull TextView placeholder, @NonNull TextView rvItems,
            @NonNull TextView viewInstantSearch, @NonNull InputFieldView viewPlaces,
            @NonNull InputFieldView viewQueryInput, @NonNull InputFieldView viewSearchLabel,
            @NonNull ImageView viewSearchPlaces, @NonNull ImageView viewVoice) {
        // Layout 4: progressPrimary holds the Button, and viewPlaces, viewQueryInput and
        // viewSearchLabel hold InputFieldViews that getPrimaryView, getEmailField and
        // getSenaryView cast back.
        this.layoutId = 4;
        this.rootView = rootView;
        this.progressPrimary = progressPrimary;
        this.placeholder = placeholder;
        this.rvItems = rvItems;
        this.viewInstantSearch = viewInstantSearch;
        this.viewPlaces = viewPlaces;
        this.viewQueryInput = viewQueryInput;
        this.viewSearchLabel = viewSearchLabel;
        this.viewSearchPlaces = viewSearchPlaces;
        this.septenaryView = viewSearchPlaces;
        this.viewVoice = viewVoice;
    }

    public ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull View progressPrimary,
            @NonNull View rvItems, @NonNull View viewInstantSearch, @NonNull TextView placeholder,
            @NonNull View viewPlaces, @NonNull Object viewQueryInput, @NonNull View viewSearchLabel,
            @NonNull TextView viewSearchPlaces, @NonNull View viewVoice, int layoutId) {
        // The caller chooses layoutId and may pass any Object as viewQueryInput. For 7 or higher,
        // getRoot casts progressPrimary to FrameLayout, so the View passed there must be one.
        this.layoutId = layoutId;
        this.rootView = rootView;
        this.progressPrimary = progressPrimary;
        this.rvItems = rvItems;
        this.viewInstantSearch = viewInstantSearch;
        this.placeholder = placeholder;
        this.viewPlaces = viewPlaces;
        this.viewQueryInput = viewQueryInput;
        this.viewSearchLabel = viewSearchLabel;
        this.viewSearchPlaces = viewSearchPlaces;
        this.septenaryView = viewSearchPlaces;
        this.viewVoice = viewVoice;
    }

    public ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding3 progressPrimary,
            @NonNull ScrollView rvItems, @NonNull GenericErrorView viewInstantSearch,
            @NonNull FieldRowBinding viewPlaces,
            @NonNull FieldRowBinding viewQueryInput,
            @NonNull FieldRowBinding viewSearchLabel,
            @NonNull FieldRowBinding viewSearchPlaces,
            @NonNull ToolbarBinding viewVoice,
            @NonNull TextView placeholder) {
        // Layout 0: nested bindings fill progressPrimary, the four field slots and viewVoice,
        // while rvItems is a ScrollView and viewInstantSearch an error view.
        this.layoutId = 0;
        this.rootView = rootView;
        this.progressPrimary = progressPrimary;
        this.rvItems = rvItems;
        this.viewInstantSearch = viewInstantSearch;
        this.viewPlaces = viewPlaces;
        this.viewQueryInput = viewQueryInput;
        this.viewSearchLabel = viewSearchLabel;
        this.viewSearchPlaces = viewSearchPlaces;
        this.septenaryView = viewSearchPlaces;
        this.viewVoice = viewVoice;
        this.placeholder = placeholder;
    }

    public ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton progressPrimary,
            @NonNull Button viewInstantSearch, @NonNull ScrollView rvItems,
            @NonNull TextView placeholder, @NonNull TextView viewPlaces,
            @NonNull ConstraintLayout viewQueryInput, @NonNull TGTGLoadingView viewSearchLabel,
            @NonNull TermsConsentView viewSearchPlaces, @NonNull TextView viewVoice) {
        // Layout 6: progressPrimary is an ImageButton, viewInstantSearch a Button, viewSearchLabel
        // a loading view and viewSearchPlaces a terms consent view.
        this.layoutId = 6;
        this.rootView = rootView;
        this.progressPrimary = progressPrimary;
        this.viewInstantSearch = viewInstantSearch;
        this.rvItems = rvItems;
        this.placeholder = placeholder;
        this.viewPlaces = viewPlaces;
        this.viewQueryInput = viewQueryInput;
        this.viewSearchLabel = viewSearchLabel;
        this.viewSearchPlaces = viewSearchPlaces;
        this.septenaryView = viewSearchPlaces;
        this.viewVoice = viewVoice;
    }

    public ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView progressPrimary,
            @NonNull View rvItems, @NonNull View viewInstantSearch, @NonNull View viewPlaces,
            @NonNull TextView placeholder, @NonNull TextView viewQueryInput,
            @NonNull TextView viewSearchLabel, @NonNull TextView viewSearchPlaces,
            @NonNull TextView viewVoice, int layoutId) {
        // Here progressPrimary is an ImageView, which is not a FrameLayout, so only layoutId
        // values from 0 to 6 give a getRoot that does not throw.
        this.layoutId = layoutId;
        this.rootView = rootView;
        this.progressPrimary = progressPrimary;
        this.rvItems = rvItems;
        this.viewInstantSearch = viewInstantSearch;
        this.viewPlaces = viewPlaces;
        this.placeholder = placeholder;
        this.viewQueryInput = viewQueryInput;
        this.viewSearchLabel = viewSearchLabel;
        this.viewSearchPlaces = viewSearchPlaces;
        this.septenaryView = viewSearchPlaces;
        this.viewVoice = viewVoice;
    }

    /**
     * Returns rootView without checking layoutId, so for layout 7 it gives the ConstraintLayout
     * and not the FrameLayout that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootView;
    }

    /** Layout 4 (store signup): the country field, kept in placeholder. */
    @NonNull
    public final TextView getCountryField() {
        // Layout 0 also keeps a TextView in placeholder, so the cast succeeds there too; on layout
        // 7 placeholder is a Guideline and the cast throws.
        return (TextView) placeholder;
    }

    // Layout 3 (purchase success sharing screen): progressPrimary is the animation, rvItems and
    // viewInstantSearch the two buttons, placeholder the description, viewPlaces the image,
    // viewQueryInput the root, viewSearchLabel the sharing buttons' row, viewSearchPlaces the title
    // and viewVoice the hashtag (the image and root are read in app.purchasesuccess).

    @NonNull
    public final Button getBtnNegative() {
        // Layouts 0 and 6 keep a ScrollView in rvItems, so calling this on them throws
        // ClassCastException.
        return (Button) rvItems;
    }

    @NonNull
    public final Button getBtnPositive() {
        return (Button) viewInstantSearch;
    }

    @NonNull
    public final TextView getDescription() {
        // Reads the same slot as getCountryField; which meaning applies depends only on the layout
        // the instance was built for.
        return (TextView) placeholder;
    }

    @NonNull
    public final LinearLayout getSharingLayout() {
        // This is the slot that getSenaryView and getPhoneField read for layout 4; here it is cast
        // to LinearLayout for layout 3's row.
        return (LinearLayout) viewSearchLabel;
    }

    @NonNull
    public final TextView getTvTitle() {
        return (TextView) viewSearchPlaces;
    }

    @NonNull
    public final TextView getTvHashTag() {
        return (TextView) viewVoice;
    }

    /** Layout 4 (store signup): the next button. */
    @NonNull
    public final Button getPrimaryView() {
        return (Button) progressPrimary;
    }

    /** Layout 4 (store signup): the phone field with its country code. */
    @NonNull
    public final InputFieldView getSenaryView() {
        return (InputFieldView) viewSearchLabel;
    }

    /** Layout 4 (store signup): the next button, as the form check disables it. */
    @NonNull
    public final Button getSubmitButton() {
        // Returns the same object as getPrimaryView, since both cast progressPrimary.
        return (Button) progressPrimary;
    }

    /** Layout 4 (store signup): the email field, as read by the form check. */
    @NonNull
    public final View getEmailField() {
        return (View) viewPlaces;
    }

    /** Layout 4 (store signup): the phone field, as read by the form check. */
    @NonNull
    public final View getPhoneField() {
        // Returns the same slot as getSenaryView, but typed only as View.
        return (View) viewSearchLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Ids 0 to 6 share one branch. Layout 7 and any other value take the default, which casts
        // progressPrimary; only the layout 7 constructor guarantees that it is a FrameLayout.
        switch (this.layoutId) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
            return rootView;
        default:
            return (FrameLayout) progressPrimary;
        }
    }
}
