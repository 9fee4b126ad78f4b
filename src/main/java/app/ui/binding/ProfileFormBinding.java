/*
 * One class covers five form layouts. Each constructor fixes layoutId at a value from 0 to 4 and
 * puts that layout's views into shared slots. The slots are declared as View, ViewGroup or Object,
 * which is loose enough to take every layout's view or nested binding. The same field can
 * therefore hold a different widget in each layout, so code that reads a field must know which
 * constructor built the instance before casting. getRoot uses layoutId to choose between rootView
 * and userEmailLayout as the root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.customview.TagContainerView;
import com.google.android.material.textfield.TextInputEditText;

public final class ProfileFormBinding implements m5.a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View actionDone;

    /**
     * Object rather than View because layout 1 stores a StoreLogoBinding here, while layout 0
     * stores a Button, layout 3 a plain View, and layouts 2 and 4 a TagContainerView.
     */
    @NonNull
    public final Object actionSendCode;

    /**
     * Also Object: layout 2 stores a StoreLogoBinding here, layout 0 an AppCompatCheckBox, layout
     * 3 a TagContainerView, and layouts 1 and 4 an ImageView.
     */
    @NonNull
    public final Object cbStoreMarketing;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final View scrollView;

    @NonNull
    public final TextView title;

    @NonNull
    public final View userEmail;

    @NonNull
    public final TextView userEmailLabel;

    /**
     * Declared as ViewGroup so it can hold the ConstraintLayout of layouts 0, 1, 3 and 4 as well
     * as the RelativeLayout that layout 2 uses as its root.
     */
    @NonNull
    public final ViewGroup userEmailLayout;

    @NonNull
    public final View viewLoading;

    @NonNull
    public final TextView wavAction;

    @NonNull
    public final TextView wavPrivacyPolicy;

    // selects which of the bound layouts this instance holds
    public final int layoutId;

    public ProfileFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton actionDone,
            @NonNull Button actionSendCode, @NonNull AppCompatCheckBox cbStoreMarketing,
            @NonNull LinearLayout formLayout, @NonNull ScrollView scrollView, @NonNull TextView title,
            @NonNull TextInputEditText userEmail, @NonNull TextView userEmailLabel,
            @NonNull ConstraintLayout userEmailLayout, @NonNull TGTGLoadingView viewLoading, @NonNull TextView wavAction,
            @NonNull TextView wavPrivacyPolicy) {
        // Layout 0: each argument goes into the field of the same name, with a ScrollView, a
        // TextInputEditText and a TGTGLoadingView in the scroll, email and loading slots.
        this.layoutId = 0;
        this.rootView = rootView;
        this.actionDone = actionDone;
        this.actionSendCode = actionSendCode;
        this.cbStoreMarketing = cbStoreMarketing;
        this.formLayout = formLayout;
        this.scrollView = scrollView;
        this.title = title;
        this.userEmail = userEmail;
        this.userEmailLabel = userEmailLabel;
        this.userEmailLayout = userEmailLayout;
        this.viewLoading = viewLoading;
        this.wavAction = wavAction;
        this.wavPrivacyPolicy = wavPrivacyPolicy;
    }

    public ProfileFormBinding(@NonNull ConstraintLayout rootView, @NonNull TagContainerView actionDone,
            @NonNull StoreLogoBinding actionSendCode, @NonNull TextView title,
            @NonNull TextView userEmailLabel, @NonNull ImageView cbStoreMarketing,
            @NonNull ConstraintLayout userEmailLayout, @NonNull RelativeLayout scrollView, @NonNull TextView wavAction,
            @NonNull LinearLayout formLayout, @NonNull ConstraintLayout userEmail, @NonNull TextView wavPrivacyPolicy,
            @NonNull TextView viewLoading) {
        // Layout 1: the argument order differs from the field order, and slots hold other kinds of
        // view than in layout 0, such as a RelativeLayout in scrollView, a ConstraintLayout in
        // userEmail and a TextView in viewLoading.
        this.layoutId = 1;
        this.rootView = rootView;
        this.actionDone = actionDone;
        this.actionSendCode = actionSendCode;
        this.title = title;
        this.userEmailLabel = userEmailLabel;
        this.cbStoreMarketing = cbStoreMarketing;
        this.userEmailLayout = userEmailLayout;
        this.scrollView = scrollView;
        this.wavAction = wavAction;
        this.formLayout = formLayout;
        this.userEmail = userEmail;
        this.wavPrivacyPolicy = wavPrivacyPolicy;
        this.viewLoading = viewLoading;
    }

    public ProfileFormBinding(@NonNull RelativeLayout userEmailLayout, @NonNull ImageView actionDone,
            @NonNull TagContainerView actionSendCode, @NonNull StoreLogoBinding cbStoreMarketing,
            @NonNull TextView title, @NonNull TextView userEmailLabel, @NonNull ImageView scrollView,
            @NonNull RelativeLayout userEmail, @NonNull TextView wavAction, @NonNull LinearLayout formLayout,
            @NonNull ConstraintLayout rootView, @NonNull TextView wavPrivacyPolicy, @NonNull TextView viewLoading) {
        // Layout 2: the RelativeLayout passed first goes to userEmailLayout, and rootView takes
        // the ConstraintLayout passed eleventh; getRoot returns userEmailLayout for this layout.
        this.layoutId = 2;
        this.userEmailLayout = userEmailLayout;
        this.actionDone = actionDone;
        this.actionSendCode = actionSendCode;
        this.cbStoreMarketing = cbStoreMarketing;
        this.title = title;
        this.userEmailLabel = userEmailLabel;
        this.scrollView = scrollView;
        this.userEmail = userEmail;
        this.wavAction = wavAction;
        this.formLayout = formLayout;
        this.rootView = rootView;
        this.wavPrivacyPolicy = wavPrivacyPolicy;
        this.viewLoading = viewLoading;
    }

    public ProfileFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionDone,
            @NonNull View actionSendCode, @NonNull TagContainerView cbStoreMarketing, @NonNull TextView title,
            @NonNull TextView userEmailLabel, @NonNull TextView wavAction, @NonNull TextView wavPrivacyPolicy,
            @NonNull LinearLayout formLayout, @NonNull ImageView scrollView,
            @NonNull ConstraintLayout userEmailLayout, @NonNull RelativeLayout userEmail,
            @NonNull ConstraintLayout viewLoading) {
        // Layout 3: viewLoading holds a ConstraintLayout, userEmail a RelativeLayout and
        // scrollView an ImageView; getRoot returns rootView.
        this.layoutId = 3;
        this.rootView = rootView;
        this.actionDone = actionDone;
        this.actionSendCode = actionSendCode;
        this.cbStoreMarketing = cbStoreMarketing;
        this.title = title;
        this.userEmailLabel = userEmailLabel;
        this.wavAction = wavAction;
        this.wavPrivacyPolicy = wavPrivacyPolicy;
        this.formLayout = formLayout;
        this.scrollView = scrollView;
        this.userEmailLayout = userEmailLayout;
        this.userEmail = userEmail;
        this.viewLoading = viewLoading;
    }

    public ProfileFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView actionDone,
            @NonNull ConstraintLayout userEmailLayout, @NonNull TagContainerView actionSendCode,
            @NonNull TextView title, @NonNull TextView userEmailLabel, @NonNull TextView wavAction,
            @NonNull TextView wavPrivacyPolicy, @NonNull LinearLayout formLayout,
            @NonNull ImageView cbStoreMarketing, @NonNull RelativeLayout scrollView, @NonNull TextView userEmail,
            @NonNull ConstraintLayout viewLoading) {
        // Layout 4 differs from layout 3 in several slots: userEmail is a TextView, scrollView a
        // RelativeLayout, cbStoreMarketing an ImageView and actionSendCode a TagContainerView.
        this.layoutId = 4;
        this.rootView = rootView;
        this.actionDone = actionDone;
        this.userEmailLayout = userEmailLayout;
        this.actionSendCode = actionSendCode;
        this.title = title;
        this.userEmailLabel = userEmailLabel;
        this.wavAction = wavAction;
        this.wavPrivacyPolicy = wavPrivacyPolicy;
        this.formLayout = formLayout;
        this.cbStoreMarketing = cbStoreMarketing;
        this.scrollView = scrollView;
        this.userEmail = userEmail;
        this.viewLoading = viewLoading;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Only layout 2 returns userEmailLayout, cast to RelativeLayout because its constructor
        // takes one there. Layout 3 and any other value, including an unknown one, fall through to
        // the ConstraintLayout rootView.
        switch (this.layoutId) {
        case 2:
            return (RelativeLayout) userEmailLayout;
        case 3:
            return rootView;
        default:
            return rootView;
        }
    }
}
