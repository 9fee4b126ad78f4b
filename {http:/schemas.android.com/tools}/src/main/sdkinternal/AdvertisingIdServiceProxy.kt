package sdkinternal

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException

/**
 * Binder client whose interface token and transaction codes must match the remote service.
 */
class AdvertisingIdServiceProxy(private val mRemote: IBinder) : IInterface {
    override fun asBinder(): IBinder {
        return mRemote
    }

    @Throws(RemoteException::class)
    fun getId(): String? {
        var data: Parcel? = null
        var reply: Parcel? = null
        val id: String?
        try {
            data = Parcel.obtain()
            reply = Parcel.obtain()
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
            // Flags 0 make this a blocking two-way call, and transaction 1 replies with the id
            // string.
            mRemote.transact(1, data, reply, 0)
            // Rethrows an exception reported by the remote side before the reply is read.
            reply.readException()
            id = reply.readString()
        } finally {
            // Both parcels are recycled in finally, even when transact or readException throws.
            reply?.recycle()
            data?.recycle()
        }
        return id
    }

    @get:Throws(RemoteException::class)
    val isLimitAdTrackingEnabled: Boolean
        get() {
            var data: Parcel? = null
            var reply: Parcel? = null
            val isLimitAdTrackingEnabled: Boolean
            try {
                data = Parcel.obtain()
                reply = Parcel.obtain()
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                // The int is part of the transaction 2 request. A nonzero reply int means limiting
                // is enabled.
                data.writeInt(1)
                mRemote.transact(2, data, reply, 0)
                reply.readException()
                isLimitAdTrackingEnabled = 0 != reply.readInt()
            } finally {
                reply?.recycle()
                data?.recycle()
            }
            return isLimitAdTrackingEnabled
        }
}
