package app.billing

import android.content.Context
import com.android.billingclient.api.Purchase
import com.solrelix.iaplib.util.IapException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * One purchases query of the billing helper: the context it runs in, the request its responses
 * finish, and the syncer that records each purchase found.
 */
class PurchaseSyncTask(
    @JvmField val context: Context,
    @JvmField val handler: Request,
    @JvmField val syncer: Syncer
) {

    /** The suspended caller of the query: its resumed-once flag, its continuation and the billing helper. */
    class Request(@JvmField val iapHelper: Any?, @JvmField val resumed: Any?, @JvmField val continuation: Any?) {

        /** Fails the caller with the message, unless it was already resumed. */
        @Suppress("UNCHECKED_CAST")
        fun failOnce(message: String) {
            // Both casts throw ClassCastException when the fields were built with other types.
            val flag = resumed as Ref.BooleanRef
            if (!flag.element) {
                // Set before resuming, so a later failure finds it true and never resumes the
                // continuation a second time, which would throw.
                flag.element = true
                (continuation as Continuation<Any?>).resumeWith(Result.failure(IapException(3012, Exception(message))))
            }
        }
    }

    /** Records a purchase the query found. */
    fun interface Syncer {
        /**
         * A fun interface, so callers can pass a lambda.
         */
        fun syncPurchase(context: Context, purchase: Purchase)
    }
}
