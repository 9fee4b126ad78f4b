package app.discover.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Vibrator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.activity.OrderItemsAdapter
import app.checkout.overview.EmbeddedCheckoutDialog
import app.checkout.overview.LoadingPopup
import app.discover2.DiscoverViewHolder
import app.discover2.ItemWrapperCard
import app.discover2.SwitchBuilderLambda
import logging.Logger2 as Logger
import tracking.TrackingEvent
import app.util.ValueHolder
import app.browse2.i
import app.callbacks.UiCallback as TaggedCallback
import app.contactus.ContactUsConfirmPopup as PopupBoxHelper
import app.locationpicker.LocationPickerFragment as CallbackTarget
import app.net.DelegatingSupplier
import okhttp3.Handshake as PeerHandshake
import okhttp3.internal.http2.Http2Connection as PingingConnection
import storelogin.StoreLoginBaseFragment as StoreLoginFragment
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.tabdiscover.discoverbuckets.CareersCardViewModel
import com.app.tgtg.activities.tabdiscover.discoverbuckets.NotLiveHereViewModel
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragment
import com.app.tgtg.activities.tabmepage.storelogin.StoreSignupFragmentWeb
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.customview.GenericErrorView
import dagger.hilt.android.internal.managers.g_2
import editdata.AddressesUpdate
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.buffer

/**
 * Shared lambda that dispatches on [tag] to the work bound to [target].
 */
class SwitchLambda(
    val tag: Int,
    val target: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Tags 5 and 14 pass the activity itself to LoadingPopup. Every other tag, which from invoke
     * is only 17, casts the target to EmbeddedCheckoutDialog and passes its context instead.
     */
    fun createLoadingPopup(): LoadingPopup = when (tag) {
        5 -> LoadingPopup(target as MoneySavedActivity)
        14 -> LoadingPopup(target as InviteFriendsActivity)
        else -> LoadingPopup((target as EmbeddedCheckoutDialog).context)
    }

    /**
     * Runs the side-effecting work for the tags that invoke sends here; invoke then returns Unit.
     * From invoke, tag 25 has no branch of its own, so it lands in the else branch and its target
     * must be a PingingConnection.
     */
    fun runAction() {
        when (tag) {
            3 -> {
                val holder = target as DiscoverViewHolder
                Logger.log("DiscoverItemAdapter, favorite Click")
                val listener = holder.adapter.secondaryClickListener
                // The favorite click is forwarded only when the adapter has a secondary click
                // listener and the holder's view is an ItemWrapperCard. Otherwise the click is
                // logged and goes no further.
                if (listener != null) {
                    val item = holder.discoverItemView
                    if (item is ItemWrapperCard) {
                        listener.onAction(item.item)
                    }
                }
            }

            6 -> (target as OrderItemsAdapter).refreshAfterChange.invoke()

            7 -> {
                val activity = target as SettingsActivity
                val model = activity.viewModel
                // Tracking is called before logOut is launched, so the event call does not depend
                // on the coroutine having run.
                model.analytics.track(TrackingEvent.ACTION_LOG_OUT)
                val logoutModel = activity.viewModel
                // logOut runs asynchronously on the view model scope, so the LoginActivity start
                // and finish below do not wait for it to complete.
                logoutModel.viewModelScope.launch { logoutModel.logOut() }
                val intent = Intent(activity, LoginActivity::class.java)
                intent.flags = 268468224
                intent.addFlags(67108864)
                // These extras mark the LoginActivity start as coming from log-out, with
                // unauthorized and deleted both false.
                intent.putExtra("unauthorized", false)
                intent.putExtra("deleted", false)
                intent.putExtra("fromLogout", true)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out)
                // finish removes SettingsActivity once the login screen has been started and the
                // transition animations set.
                activity.finish()
            }

            8 -> {
                val activity = target as EditAddressActivity
                val model = activity.viewModel
                // This list is taken before the user's addresses are replaced, so AddressesUpdate
                // receives the prior list next to the model.
                val previousAddresses = model.addresses
                // Keep one address per type, then drop the one being edited.
                val addressesByType = (model.addresses ?: emptyList()).filterNotNull()
                    .associateBy { it.userAddressType }
                    .toMutableMap()
                // associateBy keeps the last address of each type, so [home A, home B, work C]
                // becomes {home: B, work: C}. If addressType is home, only C remains. A null
                // address list leaves the user with no addresses.
                addressesByType.remove(model.addressType)
                model.userRepository.user.userAddresses = addressesByType.values.toList()
                model.saveUser(AddressesUpdate(model, previousAddresses, 1))
            }

            9 -> {
                val activity = target as HiddenStoresActivity
                activity.binding.loadingView.visibility = 0
                activity.binding.searchInput.text.clear()
                activity.viewModel.refresh()
            }

            10 -> {
                // A null target throws NullPointerException at the !! instead of being skipped.
                val runnable = target as Runnable?
                runnable!!.run()
            }

            12 -> {
                val model = (target as StoreSignupFragment).viewModel
                // The loading state is set to true before either coroutine is launched.
                model.loadingState.i(ValueHolder(true))
                val repository = model.userRepository
                val user = repository.user
                // updateUser is launched only when the email, phone number or country code differ
                // from the repository's user, and the user object is changed in place first.
                // signUpStore is launched either way and does not wait for the update to finish.
                if (repository.user.email != model.email || repository.user.phoneNumber != model.phoneNumber ||
                    user.phoneCountryCode != model.phoneCountryCode
                ) {
                    user.email = model.email
                    user.phoneCountryCode = model.phoneCountryCode
                    user.phoneNumber = model.phoneNumber
                    model.viewModelScope.launch { model.updateUser(user) }
                }
                model.country?.iso
                model.viewModelScope.launch { model.signUpStore() }
            }

            13 -> {
                val model = (target as StoreSignupFragmentWeb).viewModel
                model.viewModelScope.launch { model.loadSignupUrl() }
            }

            16 -> {
                val view = target as GenericErrorView
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                // The package URI aims the settings screen at this app's own package name.
                intent.data = Uri.fromParts("package", view.context.packageName, null)
                // The context returned by g_2.b is cast to Activity. A context of any other type
                // makes the cast throw ClassCastException before the settings screen opens.
                val context = g_2.b(view.context)
                (context as Activity).startActivityForResult(intent, 223)
            }

            18 -> (target as Vibrator).cancel()

            else -> {
                // An IOException from the ping write is not passed to the caller; it is handed to
                // fail on the same connection.
                val connection = target as PingingConnection
                try {
                    connection.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    connection.fail(e)
                }
            }
        }
    }

    // Handshake's peerCertificates() is its Java name; Kotlin sees only the deprecated twin.
    @Suppress("DEPRECATION_ERROR")
    fun loadList(): List<*> = when (tag) {
        // Tag 22 returns the target list itself, only cast.
        22 -> target as List<*>

        // Each peer certificate is cast to X509Certificate, so a certificate of any other type
        // makes the map throw ClassCastException.
        24 -> (target as PeerHandshake).peerCertificates().map { certificate -> certificate as X509Certificate }

        else -> throw UnsupportedOperationException("kind left out of this build")
    }

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? = when (tag) {
        0 -> {
            // The !! throws if the view has no ViewModelStoreOwner in its tree. ViewModelProvider
            // returns the owner's existing CareersCardViewModel or creates one, so repeated calls
            // share one instance per owner.
            val owner = (target as CareersCardView).findViewTreeViewModelStoreOwner()!!
            ViewModelProvider(owner).get(CareersCardViewModel::class.java)
        }

        2 -> {
            // This is the same lookup as tag 0, scoped to the NotLiveHereView's owner and
            // returning NotLiveHereViewModel.
            val owner = (target as NotLiveHereView).findViewTreeViewModelStoreOwner()!!
            ViewModelProvider(owner).get(NotLiveHereViewModel::class.java)
        }

        // Each tag listed here needs matching handling in runAction. Tag 25 relies on runAction's
        // else branch.
        3, 6, 7, 8, 9, 10, 12, 13, 16, 18, 25 -> {
            runAction()
            Unit
        }

        4 -> PopupBoxHelper(target as AutoRefundActivity)

        // Tag 17 has no branch in createLoadingPopup and takes its else path.
        5, 14, 17 -> createLoadingPopup()

        11 -> (target as StoreLoginFragment).defaultViewModelProviderFactory

        // The 2 is passed to TaggedCallback as that callback's own tag.
        19 -> TaggedCallback(2, target as CallbackTarget)

        20 -> {
            val serializer = target as PolymorphicSerializer<*>
            // The descriptor uses the fixed polymorphic serial name with OPEN kind. Its element
            // setup is delegated to a SwitchBuilderLambda with tag 15 that holds the same
            // serializer.
            val descriptor = buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN,
                builder = SwitchBuilderLambda(15, serializer),
            )
            // The built descriptor is paired with the serializer's base class.
            ContextDescriptor(descriptor, serializer.baseClass)
        }

        // Each call asks the delegate for a value again; nothing is cached here.
        23 -> (target as DelegatingSupplier).delegate.get()

        else -> loadList()
    }
}
