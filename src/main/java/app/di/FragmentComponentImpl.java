/*
 * Per-fragment component, built by ActivityComponentImpl's fragment builder, that keeps its
 * activity component and the singleton component. Its only method reaches back through the
 * activity component to get the view model factory. As a result, a fragment and its activity draw
 * view models from the same set of class names, though each request builds its own holder.
 */
package app.di;

import app.checkout.ui.ActionPopup;
import app.checkout.ui.CheckoutStateHandler;
import app.discover.FragmentProviderLambda;
import app.discover.ListDefaults;
import app.checkout.overview.CheckoutHandler;
import app.checkout.overview.CheckoutOverviewHandler;
import app.itemdetails.ItemDetailsHandler;
import app.wrapper.WrapperHandler;
import app.ui.compose.FragmentComponent;
import app.ui.base.BaseHandler;
import app.browse.BrowseHandler;
import app.browse.map.JalriLinHandler;
import app.browse.list.BrowseListHandler;
import app.mepage.MePageHandler;
import app.mystore.web.MyStoreHandler;
import app.profile.ProfileHandler;
import app.emailprompt.listeners.EmailPromptListenerHandler;
import app.postpurchase.emailexplanation.EmailExplanationHandler;
import app.ui.phoneprompt.PhonePromptHandler;
import app.postpurchase.PostPurchaseHandler;
import app.purchasesuccess.PurchaseSuccessHandler;
import app.storeview.StoreHandler;
import app.serverselector.ServerSelectorHandler;
import app.onboarding.OnboardingStateHandler;
import app.login.terms.TermsStateHandler;
import app.locationpicker.LocationPickerFragmentHandler;
import tracking.consent.ConsentTrackingHandler;
import favorites.FragmentComponentHolder;
import dates.DateHandler;

public final class FragmentComponentImpl implements CheckoutStateHandler, ActionPopup, WrapperHandler, notification.NotificationHandler, FragmentComponent, BaseHandler, LocationPickerFragmentHandler, ConsentTrackingHandler, OnboardingStateHandler, TermsStateHandler, BrowseHandler, JalriLinHandler, BrowseListHandler, FragmentProviderLambda, ListDefaults, FragmentComponentHolder, ItemDetailsHandler, MePageHandler, MyStoreHandler, ProfileHandler, EmailPromptListenerHandler, EmailExplanationHandler, purchase.PurchaseHandler, PhonePromptHandler, PostPurchaseHandler, success.SuccessHandler, PurchaseSuccessHandler, StoreHandler, invitation.InvitationUiHandler, CheckoutHandler, CheckoutOverviewHandler, DateHandler, ServerSelectorHandler, components.ComponentCreatorBuilder, app.itemdetails.ComponentMarker {
    /**
     * The parent activity component, and the only path from here to createViewModelFactory.
     */
    public final ActivityComponentImpl activityC;
    public final AppSingletonProvider singletonC;
    /** The same singleton component as singletonC, under the name some fragments' injectors read. */
    public final AppSingletonProvider singletonComponent;

    /**
     * Both singleton fields receive the same object, so singletonC and singletonComponent always
     * match.
     */
    public FragmentComponentImpl(AppSingletonProvider singletonC, ActivityRetainedComponentImpl activityRetainedC, ActivityComponentImpl activityC) {
        this.singletonC = singletonC;
        this.singletonComponent = singletonC;
        this.activityC = activityC;
    }

    /** The fragment's view models come from its activity's factory, with the fragment's defaults. */
    @Override
    public androidx.lifecycle.ViewModelProvider.Factory getFragmentFactory(androidx.fragment.app.Fragment fragment, androidx.lifecycle.ViewModelProvider.Factory delegate) {
        // Calls createViewModelFactory anew on each request, so every fragment factory comes from
        // a fresh name set and holder; fromFragment receives the fragment and the caller's
        // delegate.
        return activityC.createViewModelFactory().fromFragment(fragment, delegate);
    }
}
