package app.discover.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Vibrator
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.activity.OrderItemsAdapter
import app.callbacks.TaggedCallback
import app.checkout.overview.EmbeddedCheckoutDialog
import app.checkout.overview.LoadingPopup
import app.common.CallbackTarget
import app.discover2.DiscoverViewHolder
import app.discover2.ItemWrapperCard
import app.discover2.SwitchBuilderLambda
import app.http.PingingConnection
import logging.Logger2 as Logger
import app.net.DelegatingSupplier
import app.resources.ResourceEntryFilter
import app.storelogin.StoreLoginFragment
import app.tgtg.PopupBoxHelper
import app.tls.PeerHandshake
import tracking.TrackingEvent
import app.util.ValueHolder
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
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.hashCodeImpl
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath
import okio.ZipFileSystem
import okio.buffer
import okio.internal.EocdRecord
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import okio.internal.buildIndex
import okio.internal.hex
import okio.internal.readEntry

/**
 * Shared lambda that dispatches on [tag] to the work bound to [target].
 */
class SwitchLambda(
    val tag: Int,
    val target: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Any tag other than 5 or 14 (17 from invoke) requires an EmbeddedCheckoutDialog target.
     */
    fun createLoadingPopup(): LoadingPopup = when (tag) {
        5 -> LoadingPopup(target as MoneySavedActivity)
        14 -> LoadingPopup(target as InviteFriendsActivity)
        else -> LoadingPopup((target as EmbeddedCheckoutDialog).context)
    }

    /**
     * Unlisted tags, reached here as 25, require a PingingConnection target. Any mismatch between
     * tag and target throws ClassCastException.
     */
    fun runAction() {
        when (tag) {
            3 -> {
                val holder = target as DiscoverViewHolder
                // The click is logged even when no listener is set or the item is not an
                // ItemWrapperCard, in which case nothing else happens.
                Logger.log("DiscoverItemAdapter, favorite Click")
                val listener = holder.adapter.favoriteListener
                if (listener != null) {
                    val item = holder.item
                    if (item is ItemWrapperCard) {
                        listener.onFavoriteClick(item.item)
                    }
                }
            }

            6 -> (target as OrderItemsAdapter).refreshAfterChange.invoke()

            7 -> {
                val activity = target as SettingsActivity
                val model = activity.viewModel
                model.analytics.track(TrackingEvent.ACTION_LOG_OUT)
                val logoutModel = activity.viewModel
                // logOut runs in the coroutine, and the login screen starts without waiting for
                // it.
                logoutModel.viewModelScope.launch { logoutModel.logOut() }
                val intent = Intent(activity, LoginActivity::class.java)
                // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK, and 67108864
                // adds FLAG_ACTIVITY_CLEAR_TOP, so the back stack is dropped.
                intent.flags = 268468224
                intent.addFlags(67108864)
                intent.putExtra("unauthorized", false)
                intent.putExtra("deleted", false)
                intent.putExtra("fromLogout", true)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out)
                activity.finish()
            }

            8 -> {
                val activity = target as EditAddressActivity
                val model = activity.viewModel
                // This captures the list before userAddresses is overwritten, so AddressesUpdate
                // receives the prior value.
                val previousAddresses = model.addresses
                // Keep one address per type, then drop the one being edited.
                val addressesByType = (model.addresses ?: emptyList()).filterNotNull()
                    .associateBy { it.userAddressType }
                    .toMutableMap()
                addressesByType.remove(model.addressType)
                // associateBy keeps the last address of each type, placed at the position where
                // that type first appears.
                model.userRepository.user.userAddresses = addressesByType.values.toList()
                model.saveUser(AddressesUpdate(model, previousAddresses, 1))
            }

            9 -> {
                val activity = target as HiddenStoresActivity
                // 0 is View.VISIBLE, so the loading view shows before the refresh starts.
                activity.binding.loadingView.visibility = 0
                activity.binding.searchInput.text.clear()
                activity.viewModel.refresh()
            }

            10 -> {
                // A null target throws NullPointerException at run.
                val runnable = target as Runnable?
                runnable!!.run()
            }

            12 -> {
                val model = (target as StoreSignupFragment).viewModel
                // The loading state is set before either coroutine starts.
                model.loadingState.i(ValueHolder(true))
                val repository = model.userRepository
                val user = repository.user
                // The user is changed and updateUser launched only when email, phone number or
                // country code differs. signUpStore is launched separately and does not wait for
                // it.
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
                intent.data = Uri.fromParts("package", view.context.packageName, null)
                // This throws ClassCastException if the context does not resolve to an Activity.
                // 223 is the request code returned with the result.
                val context = g_2.b(view.context)
                (context as Activity).startActivityForResult(intent, 223)
            }

            18 -> (target as Vibrator).cancel()

            else -> {
                val connection = target as PingingConnection
                try {
                    connection.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    // A failed ping is reported through fail instead of propagating to the caller.
                    connection.fail(e)
                }
            }
        }
    }

    fun loadList(): List<*> = when (tag) {
        22 -> target as List<*>

        // Each certificate must be an X509Certificate, or the cast throws.
        24 -> (target as PeerHandshake).peerCertificates().map { certificate -> certificate as X509Certificate }

        else -> {
            val resourceFileSystem = target as ResourceFileSystem
            val classLoader = resourceFileSystem.classLoader
            // Directory roots come from the empty resource name. Only file: URLs can be opened as
            // plain directories.
            val fileRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                if (url.protocol != "file") {
                    null
                } else {
                    resourceFileSystem.systemFileSystem to File(url.toURI()).toOkioPath()
                }
            }
            val jarRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                val urlString = url.toString()
                if (!urlString.startsWith("jar:file:")) return@mapNotNull null
                // For "jar:file:/a/b.jar!/META-INF/MANIFEST.MF", suffixStart is 17 and the
                // substring is "file:/a/b.jar".
                val suffixStart = urlString.lastIndexOf("!")
                if (suffixStart == -1) return@mapNotNull null
                // Strip the "jar:" prefix and the "!/..." entry suffix to get the archive's file URI.
                val zipPath = File(URI.create(urlString.substring(4, suffixStart))).toOkioPath()
                openZip(zipPath, resourceFileSystem.systemFileSystem, ResourceEntryFilter.DEFAULT) to
                    ResourceFileSystem.ROOT
            }
            // Jar roots come before directory roots in the result.
            jarRoots + fileRoots
        }
    }

    /**
     * Spanned archives are rejected. Only the central directory is read, not file contents.
     */
    private fun openZip(
        zipPath: Path,
        fileSystem: FileSystem,
        predicate: (ZipEntry) -> Boolean,
    ): ZipFileSystem {
        fileSystem.openReadOnly(zipPath).use { fileHandle ->
            // The end of central directory record is 22 bytes, followed by a comment of up to 64 KiB.
            var scanOffset = fileHandle.size() - 22
            // A file under 22 bytes cannot hold an end of central directory record.
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=${fileHandle.size()}")
            }
            // The scan walks backwards one byte at a time from the last place a 22-byte record
            // fits, at most 64 KiB further. For a 100000-byte file it starts at 99978 and gives up
            // below 34442.
            val stopOffset = maxOf(scanOffset - 65536L, 0L)
            var record: EocdRecord
            while (true) {
                val source = fileHandle.source(scanOffset).buffer()
                try {
                    // End of central directory signature.
                    if (source.readIntLe() == 101010256) {
                        // Zip fields are unsigned little-endian, and the 0xffff mask stops values
                        // above 32767 from reading as negative.
                        val diskNumber = source.readShortLe().toInt() and 0xffff
                        val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                        val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                        if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        // This skips the 4-byte central directory size, which is not needed to
                        // list entries.
                        source.skip(4L)
                        // The mask keeps the 32-bit offset unsigned, so offsets of 2 GiB and above
                        // do not turn negative.
                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                        val commentByteCount = source.readShortLe().toInt() and 0xffff
                        record = EocdRecord(
                            entryCount = entryCount,
                            centralDirectoryOffset = centralDirectoryOffset,
                            commentByteCount = commentByteCount,
                        )
                        // The comment is read and discarded. A candidate whose declared comment
                        // runs past the end of the file throws EOFException here.
                        source.readUtf8(record.commentByteCount.toLong())
                        break
                    }
                } finally {
                    source.close()
                }
                scanOffset--
                if (scanOffset < stopOffset) {
                    throw IOException("not a zip: end of central directory signature not found")
                }
            }

            // The Zip64 locator is exactly 20 bytes and sits directly before the classic record.
            // At offset 0 there is no room for it.
            val zip64LocatorOffset = scanOffset - 20
            if (zip64LocatorOffset > 0L) {
                fileHandle.source(zip64LocatorOffset).buffer().use { locatorSource ->
                    // Zip64 end of central directory locator signature.
                    if (locatorSource.readIntLe() == 117853008) {
                        val diskWithCentralDir = locatorSource.readIntLe()
                        val zip64EocdRecordOffset = locatorSource.readLongLe()
                        val numDisks = locatorSource.readIntLe()
                        if (numDisks != 1 || diskWithCentralDir != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        fileHandle.source(zip64EocdRecordOffset).buffer().use { zip64Source ->
                            // Zip64 end of central directory record signature.
                            val signature = zip64Source.readIntLe()
                            if (signature != 101075792) {
                                throw IOException("bad zip: expected ${101075792.hex} but was ${signature.hex}")
                            }
                            // This skips the 8-byte record size and the two 2-byte version fields.
                            zip64Source.skip(12L)
                            val diskNumber = zip64Source.readIntLe()
                            val zip64DiskWithCentralDir = zip64Source.readIntLe()
                            val entryCount = zip64Source.readLongLe()
                            if (entryCount != zip64Source.readLongLe() || diskNumber != 0 || zip64DiskWithCentralDir != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            // This skips the 8-byte central directory size.
                            zip64Source.skip(8L)
                            val centralDirectoryOffset = zip64Source.readLongLe()
                            // The 64-bit count and offset replace the classic ones, but the
                            // comment length is kept from the classic record.
                            record = EocdRecord(
                                entryCount = entryCount,
                                centralDirectoryOffset = centralDirectoryOffset,
                                commentByteCount = record.commentByteCount,
                            )
                        }
                    }
                }
            }

            val entries = ArrayList<ZipEntry>()
            fileHandle.source(record.centralDirectoryOffset).buffer().use { source ->
                var index = 0L
                while (index < record.entryCount) {
                    val entry = source.readEntry()
                    // A local header at or past the central directory cannot belong to a
                    // well-formed archive.
                    if (entry.offset >= record.centralDirectoryOffset) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    // Every entry is read so the stream stays aligned, but only those the
                    // predicate accepts are indexed.
                    if (predicate(entry)) {
                        entries.add(entry)
                    }
                    index++
                }
            }
            // The handle is closed by use on return, so ZipFileSystem gets the path and file
            // system rather than the open handle.
            return ZipFileSystem(zipPath, fileSystem, buildIndex(entries))
        }
    }

    /**
     * Unlisted tags fall through to loadList, whose default branch requires a ResourceFileSystem
     * target.
     */
    override fun invoke(): Any? = when (tag) {
        0 -> {
            // This throws if the view is not yet attached under a ViewModelStoreOwner. get returns
            // the owner's existing instance when there is one.
            val owner = (target as CareersCardView).findViewTreeViewModelStoreOwner()!!
            ViewModelProvider(owner).get(CareersCardViewModel::class.java)
        }

        2 -> {
            val owner = (target as NotLiveHereView).findViewTreeViewModelStoreOwner()!!
            ViewModelProvider(owner).get(NotLiveHereViewModel::class.java)
        }

        // Action tags return Unit as their result.
        3, 6, 7, 8, 9, 10, 12, 13, 16, 18, 25 -> {
            runAction()
            Unit
        }

        4 -> PopupBoxHelper(target as AutoRefundActivity)

        5, 14, 17 -> createLoadingPopup()

        11 -> (target as StoreLoginFragment).defaultViewModelProviderFactory

        19 -> TaggedCallback(2, target as CallbackTarget)

        20 -> {
            val serializer = target as PolymorphicSerializer<*>
            val descriptor = buildSerialDescriptor(
                "kotlinx.serialization.Polymorphic",
                PolymorphicKind.OPEN,
                builder = SwitchBuilderLambda(15, serializer),
            )
            ContextDescriptor(descriptor, serializer.baseClass)
        }

        21 -> {
            val descriptor = target as SerialDescriptorImpl
            descriptor.hashCodeImpl(descriptor.typeParametersDescriptors)
        }

        23 -> (target as DelegatingSupplier).delegate.get()

        else -> loadList()
    }
}
