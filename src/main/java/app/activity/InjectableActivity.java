/*
 * Shared base that fills dependency fields for seventeen screen classes, casting itself to
 * whichever one its index names. The constructor stores the index and registers an
 * InjectionListener whose number is derived from it. injectOnce later switches on the same index
 * to choose the subclass cast and the fields to set. Most branches set only authTokens. The
 * tracking consent branch also sets an event tracking manager, and the default branch also builds
 * a sharing service. The injected3 flag, shared by both methods, lets each instance run its branch
 * once unless the flag is reset.
 */
package app.activity;

import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity;
import com.app.tgtg.activities.tabmepage.legal.LegalActivity;
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity;
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentActivity;
import com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent.TrackingConsentDetailActivity;
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity;
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.AccountDetailsActivity;
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity;
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity;
import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsActivity;
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.VoucherClaimedActivity;
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity;
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity;
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity;
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity;

import accountdetails.AccountDetailsActivityInjector;
import addvoucher.AddVoucherActivityInjector;
import app.AuthTokens;
import app.activities.base.BaseActivity;
import app.dordanex.InjectionListener;
import app.di.ActivityComponentImpl;
import app.di.AppSingletonProvider;
import app.invitefriends.InviteFriendsActivityInjector;
import app.payment.detail.PaymentDetailActivityInjector;
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity;
import app.privacy.listeners.PrivacyActionActivityInjector;
import app.ui.consent.TrackingConsentActivityInjector;
import app.ui.consent.TrackingConsentDetailActivityInjector;
import editaddress.EditAddressActivityInjector;
import editdata.EditDataActivityInjector;
import hiddenstores.HiddenStoresActivityInjector;
import legal.LegalActivityInjector;
import notificationsettings.NotificationSettingsActivityInjector;
import settings.SettingsActivityInjector;
import sharing.SharingService;
import storelogin.StoreLoginActivityInjector;
import tracking.EventTrackingManager;
import voucher.VoucherClaimedActivityInjector;
import voucher.detail.VoucherDetailActivityInjector;

// One base for several activities; the index picks which activity's fields get injected.
public abstract class InjectableActivity extends BaseActivity {
    /**
     * Fixed per subclass: it picks the InjectionListener number in the constructor and the branch
     * in injectOnce. A subclass must pass the index whose branch casts to its own class, for
     * example 5 for SettingsActivity; a mismatched value fails at that cast with
     * ClassCastException.
     */
    public final int index;
    /**
     * Set to true by the matching injectOnce branch before any lookup; every branch checks it
     * first, so later calls leave the fields as they are.
     */
    public boolean injected3;

    /**
     * Registers the listener here, in the constructor, so it is in place before the activity gets
     * its context. The listener number is index plus five for indexes 1 to 16, and 5 for every
     * other index.
     */
    public InjectableActivity(int index) {
        this.index = index;
        // Worked example: index 3 reaches the case that passes 8, while index 0 falls to default
        // and passes 5, as does any index above 16 or below 0.
        switch (index) {
            case 1:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 6));
                return;
            case 2:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 7));
                return;
            case 3:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 8));
                return;
            case 4:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 9));
                return;
            case 5:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 10));
                return;
            case 6:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 11));
                return;
            case 7:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 12));
                return;
            case 8:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 13));
                return;
            case 9:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 14));
                return;
            case 10:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 15));
                return;
            case 11:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 16));
                return;
            case 12:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 17));
                return;
            case 13:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 18));
                return;
            case 14:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 19));
                return;
            case 15:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 20));
                return;
            case 16:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 21));
                return;
            default:
                this.injected3 = false;
                addOnContextAvailableListener(new InjectionListener(this, 5));
                return;
        }
    }

    /**
     * Fills the subclass's fields from generatedComponent(), with the branch picked by the index
     * given to the constructor. Each branch casts the component first to that screen's injector
     * interface and then to ActivityComponentImpl. The component must be both, or the cast throws
     * ClassCastException.
     */
    @Override
    public final void injectOnce() {
        // Cases 0 to 15 each name one screen class; default covers 16 and every other value, and
        // assumes the InviteFriendsActivity subclass.
        switch (this.index) {
            case 0:
                if (!this.injected3) {
                    // Set before the lookups, so if a provider's get() throws, later calls still
                    // skip this block and the fields stay unset.
                    this.injected3 = true;
                    // The value actually used is the singletonProvider field of
                    // ActivityComponentImpl, reached by the second cast; the injector type only
                    // narrows the component first.
                    OrderListActivityInjector component = (OrderListActivityInjector) generatedComponent();
                    ((OrderListActivity) this).authTokens =
                            (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                // Reached whether or not the guarded block ran, so a repeated call exits here
                // without touching any field.
                break;
            case 1:
                if (!this.injected3) {
                    this.injected3 = true;
                    LegalActivityInjector component = (LegalActivityInjector) generatedComponent();
                    ((LegalActivity) this).authTokens =
                            (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                break;
            case 2:
                if (!this.injected3) {
                    this.injected3 = true;
                    PrivacyActionActivityInjector component = (PrivacyActionActivityInjector) generatedComponent();
                    ((PrivacyActionActivity) this).authTokens =
                            (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                break;
            case 3:
                if (!this.injected3) {
                    this.injected3 = true;
                    TrackingConsentActivityInjector component = (TrackingConsentActivityInjector) generatedComponent();
                    // This screen gets two fields, both read from one AppSingletonProvider kept in
                    // a local so the component casts happen once.
                    TrackingConsentActivity activity = (TrackingConsentActivity) this;
                    AppSingletonProvider singletons = ((ActivityComponentImpl) component).singletonProvider;
                    activity.authTokens = (AuthTokens) singletons.authTokensProvider.get();
                    // Only this branch sets the tracking manager; the other screens get authTokens
                    // alone, apart from the sharing service in the default branch.
                    activity.eventTrackingManager = (EventTrackingManager) singletons.eventTrackingManagerProvider.get();
                }
                break;
            case 4:
                if (!this.injected3) {
                    this.injected3 = true;
                    TrackingConsentDetailActivityInjector component =
                            (TrackingConsentDetailActivityInjector) generatedComponent();
                    ((TrackingConsentDetailActivity) this).authTokens =
                            (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                break;
            case 5:
                if (!this.injected3) {
                    this.injected3 = true;
                    // Settings is index 5 in this switch, while the constructor turns index 5 into
                    // listener 10: the plus-five offset applies only to the listener number.
                    SettingsActivityInjector component = (SettingsActivityInjector) generatedComponent();
                    ((SettingsActivity) this).authTokens =
                            (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                break;
            case 6:
                if (!this.injected3) {
                    this.injected3 = true;
                    AccountDetailsActivityInjector component = (AccountDetailsActivityInjector) generatedComponent();
                    ((AccountDetailsActivity) this).authTokens =
                            (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                break;
            case 7:
                if (!this.injected3) {
                    this.injected3 = true;
                    EditDataActivityInjector component = (EditDataActivityInjector) generatedComponent();
                    ((EditDataActivity) this).authTokens =
                            (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                break;
            case 8:
                if (!this.injected3) {
                    this.injected3 = true;
                    EditAddressActivityInjector component = (EditAddressActivityInjector) generatedComponent();
                    ((EditAddressActivity) this).authTokens =
                            (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                break;
            case 9:
                if (!this.injected3) {
                    this.injected3 = true;
                    HiddenStoresActivityInjector component = (HiddenStoresActivityInjector) generatedComponent();
                    ((HiddenStoresActivity) this).authTokens =
                            (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                break;
            case 10:
                if (!this.injected3) {
                    this.injected3 = true;
                    NotificationSettingsActivityInjector component =
                            (NotificationSettingsActivityInjector) generatedComponent();
                    ((NotificationSettingsActivity) this).authTokens =
                            (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                break;
            case 11:
                if (!this.injected3) {
                    this.injected3 = true;
                    PaymentDetailActivityInjector component = (PaymentDetailActivityInjector) generatedComponent();
                    ((PaymentDetailActivity) this).authTokens =
                            (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                break;
            case 12:
                if (!this.injected3) {
                    this.injected3 = true;
                    VoucherClaimedActivityInjector component = (VoucherClaimedActivityInjector) generatedComponent();
                    ((VoucherClaimedActivity) this).authTokens =
                            (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                break;
            case 13:
                if (!this.injected3) {
                    this.injected3 = true;
                    AddVoucherActivityInjector component = (AddVoucherActivityInjector) generatedComponent();
                    ((AddVoucherActivity) this).authTokens =
                            (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                break;
            case 14:
                if (!this.injected3) {
                    this.injected3 = true;
                    VoucherDetailActivityInjector component = (VoucherDetailActivityInjector) generatedComponent();
                    ((VoucherDetailActivity) this).authTokens =
                            (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                break;
            case 15:
                if (!this.injected3) {
                    this.injected3 = true;
                    // Index 15 is the last listed case; its constructor branch passes 20, the
                    // highest listener number.
                    StoreLoginActivityInjector component = (StoreLoginActivityInjector) generatedComponent();
                    ((StoreLoginActivity) this).authTokens =
                            (AuthTokens) ((ActivityComponentImpl) component).singletonProvider.authTokensProvider.get();
                }
                break;
            default:
                if (!this.injected3) {
                    this.injected3 = true;
                    // Reached by any index not listed above, so a subclass other than
                    // InviteFriendsActivity that passes such an index fails at the cast below.
                    InviteFriendsActivityInjector component = (InviteFriendsActivityInjector) generatedComponent();
                    InviteFriendsActivity activity = (InviteFriendsActivity) this;
                    ActivityComponentImpl activityComponent = (ActivityComponentImpl) component;
                    activity.authTokens = (AuthTokens) activityComponent.singletonProvider.authTokensProvider.get();
                    // Unlike the other fields, this is a new SharingService built here from the
                    // component's activity field, not read from a provider.
                    activity.sharingService = new SharingService(activityComponent.activity);
                }
                break;
        }
    }
}
