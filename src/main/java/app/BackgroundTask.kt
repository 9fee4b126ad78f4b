/*
 * Wraps one of several jobs in a Callable chosen by an integer kind, and casts the payload to the
 * type that kind expects. For kinds 0, 1 and 2, call delegates to runInTransaction, which empties
 * a database table, and returns Unit. Kind 3 renders a weakly held view to a small Base64 JPEG
 * string. Any other kind passes a PayloadHolder's value to i6.
 */
package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import android.view.View
import app.compose.util.PayloadHolder
import com.google.android.gms.internal.measurement.i6
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

/**
 * A payload that does not match the kind fails with ClassCastException at the cast.
 */
class BackgroundTask(val kind: Int, val payload: Any) : Callable<Any?> {

    /**
     * The weak reference lets the view be garbage-collected while the task waits to run.
     */
    constructor(rootView: View) : this(3, WeakReference<View>(rootView))

    /**
     * Each branch acquires its statement, runs it inside a transaction and releases it in the
     * outer finally, so the statement is returned even if beginTransaction throws. endTransaction
     * commits only when setTransactionSuccessful was reached; otherwise the delete rolls back.
     */
    fun runInTransaction() {
        when (kind) {
            1 -> {
                val db = payload as CacheOwner
                val acquiredStatement = db.deleteWriter.acquire()
                try {
                    db.database.beginTransaction()
                    try {
                        acquiredStatement.executeUpdateDelete()
                        db.database.setTransactionSuccessful()
                    } finally {
                        db.database.endTransaction()
                    }
                } finally {
                    db.deleteWriter.release(acquiredStatement)
                }
            }
            0 -> {
                val db = payload as BriefOrderDao
                val acquiredStatement2 = db.deleteAllQuery.acquire()
                try {
                    db.database.beginTransaction()
                    try {
                        acquiredStatement2.executeUpdateDelete()
                        db.database.setTransactionSuccessful()
                    } finally {
                        db.database.endTransaction()
                    }
                } finally {
                    db.deleteAllQuery.release(acquiredStatement2)
                }
            }
            else -> {
                // Kind 2, and every other kind except 0 and 1, lands here, so the payload must be
                // an OrderDao.
                val db = payload as OrderDao
                val acquiredStatement3 = db.deleteAllOrders.acquire()
                try {
                    db.database.beginTransaction()
                    try {
                        acquiredStatement3.executeUpdateDelete()
                        db.database.setTransactionSuccessful()
                    } finally {
                        db.database.endTransaction()
                    }
                } finally {
                    db.deleteAllOrders.release(acquiredStatement3)
                }
            }
        }
    }

    override fun call(): Any? {
        when (this.kind) {
            0, 1, 2 -> return runInTransaction()
            3 -> {
                // Low-quality JPEG snapshot of the view, Base64 encoded
                val weakReference = this.payload as WeakReference<View>
                val view = weakReference.get()
                // An empty string covers a collected view or one not yet laid out; createBitmap
                // would throw on a zero width or height.
                return if (view != null && view.width != 0 && view.height != 0) {
                    // RGB_565 uses two bytes per pixel, so a 1080 by 1920 view needs about 4.1 MB.
                    val createBitmap = Bitmap.createBitmap(
                        view.width,
                        view.height,
                        Bitmap.Config.RGB_565
                    )
                    view.draw(Canvas(createBitmap))
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // Quality 10 on the 0 to 100 scale keeps the output small.
                    createBitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        10,
                        byteArrayOutputStream
                    )
                    // Flag 2 is Base64.NO_WRAP, so the string has no line breaks.
                    Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2)
                } else ""
            }
            else -> {
                return i6((this.payload as PayloadHolder).value)
            }
        }
    }
}
