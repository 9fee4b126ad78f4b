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
import logging.Logger2 as Logger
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





            10 -> {
                // A null target throws NullPointerException at run.
                val runnable = target as Runnable?
                runnable!!.run()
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

        }
    }

    fun loadList(): List<*> = when (tag) {
        22 -> target as List<*>

        // Each certificate must be an X509Certificate, or the cast throws.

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


        5, 14, 17 -> createLoadingPopup()






        else -> loadList()
    }
}
