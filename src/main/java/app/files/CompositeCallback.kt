/*
 * Adapts one object to many callback interfaces: each method casts the untyped delegate to the
 * type it needs, so an instance only works for the methods that match what it was built with, and
 * any other call throws ClassCastException. The type value picks the branch in createTask and, in
 * the int constructor, which collection backs the delegate. PDF text extraction is the one
 * sequence that spans several calls: beginLine resets the line buffer, appendChar fills it and
 * endLine flushes it into the page text. The connection callbacks all change the client's fields
 * while holding its l lock, and the billing result resumes a waiting coroutine at most once.
 */
package app.files

import com.google.firebase.analytics.connector.AnalyticsConnector
import app.background.ContextHolder
import app.billing.IapLogger
import app.billing.SkuDetailsQuery
import kotlin.coroutines.Continuation
import app.dialog.DialogListener
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.Encoder
import events.PurchaseEvent
import app.iap.IapListener
import app.image.io.StringDecoder
import app.inject.CachingProvider
import app.inject.InstanceProvider
import model.FileItem
import permission.PermissionChecker
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import app.preview.DispatchRunnable
import app.review.Reviewer
import ui.callback.ItemListener
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.solrelix.iaplib.IapRepo
import com.solrelix.iaplib.helper.IapHelper
import com.solrelix.iaplib.util.IapException
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener
import com.google.android.gms.ads.nonagon.signalgeneration.zzbk
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.zabz
import com.google.android.gms.internal.ads.zzaqh
import com.google.android.gms.internal.ads.zzaqm
import com.google.android.gms.internal.ads.zzcak
import com.google.android.gms.internal.ads.zzdes
import com.google.android.gms.internal.ads.zzgdj
import com.google.android.play.core.assetpacks.B0_2
import com.google.android.play.core.assetpacks.D_2
import com.google.android.play.core.assetpacks.M
import com.google.android.play.core.assetpacks.M0_2
import com.google.android.play.core.assetpacks.P0_2
import com.google.android.play.core.assetpacks.T0_2
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.ToolsFilesFragment
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.ui.tools.fileimport.FileImportFragment
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.ThreadUtil
import lib.pdfeditor.view.PDFPageView
import lib.pdfeditor.view.RangeClickListener
import lib.pdfeditor.view.TextChar
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import okhttp3.y_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.LinkedHashSet
import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Shared callback implementing many interfaces; each method treats [delegate]
 * as the object it works on, and [type] picks the variant where one method serves several uses.
 */
class CompositeCallback(
        @JvmField val delegate: Any?,
        val type: Int,
) : Resolver, IapListener,
        Reviewer, zzgdj<Any?>, zabz, InstanceProvider, D_2, zzaqh, DialogListener, OnApplyWindowInsetsListener,
        ItemListener, CustomEventInterstitialListener, RangeClickListener, Encoder<Any> {

    /**
     * Ignores the adapter and keeps only the mediation listener as the delegate, with type 15.
     */
    constructor(
            listener: CustomEventAdapter,
            listener2: MediationInterstitialListener
    ) : this(
            listener2,
            15
    )

    /**
     * Type 5 gets a SparseArray delegate and every other type gets a mutable set, which Kotlin
     * backs with a LinkedHashSet; removeListener needs the set, so it fails on a type-5 instance.
     */
    constructor(type: Int) : this(
            if (type == 5) SparseArray<Any>() else mutableSetOf<Any?>(), type)


    /**
     * Picks a value from the offset and from whether n finds the name, with an IOException
     * counting as not found. Traced: (4, missing) gives 8; (2, found) gives 4; (4, found) keeps 4;
     * (2, missing) keeps 2.
     */
    override fun a(localOffset: Int, viewPager: String): Int {
        val variableScrollAdapter = (delegate as P0_2).a
        var aligned = try {
            variableScrollAdapter.n(viewPager) != null
        } catch (exception: IOException) {
            false
        }

        var newVar = localOffset
        if (!aligned && localOffset == 4) {
            newVar = 8
        } else {
            // Looks the name up a second time, so n must give the same answer on both calls for
            // the cases above to hold.
            aligned = try {
                variableScrollAdapter.n(viewPager) != null && localOffset != 4
            } catch (e: IOException) {
                false
            }
            if (aligned) {
                newVar = 4
            }
        }
        return newVar
    }

    /**
     * Type 8 expects an M0_2 delegate and wraps it in a kind-16 ContextHolder inside a
     * CachingProvider; every other type expects a ContextHolder whose target is a T0_2.
     */
    fun createTask(): Any {
        return if (type != 8) {
            val d = (delegate as ContextHolder).target as T0_2
            B0_2(d.a)
        } else {
            val packSource = delegate as M0_2
            M(CachingProvider(ContextHolder(packSource, 16)))
        }
    }

    override fun onItemSelected(fileItem: FileItem) {
        StringDecoder.decode("OmkddBdyNkQydGE=", "PqkyDTd5")
    }

    /**
     * A newline goes in only when the page already holds text, so lines are joined with no leading
     * newline.
     */
    override fun endLine() {
        val pDFPageView = delegate as PDFPageView
        val mLineStr = pDFPageView.pageText

        if (mLineStr.length > 0) {
            mLineStr.append('\n')
        }
        // lineText is not cleared here, so beginLine must run before the next line or this line is
        // appended again.
        mLineStr.append(pDFPageView.lineText)
    }

    /**
     * Puts a space before every character but the first, so 'a' then 'b' builds "a b".
     */
    override fun appendChar(tc: TextChar) {
        val pDFPageView = delegate as PDFPageView
        if (pDFPageView.lineText.length > 0) {
            pDFPageView.lineText.append(' ')
        }
        pDFPageView.lineText.append(tc.c)
    }

    /**
     * Copies the stream into the file in chunks of up to 65536 bytes, using a buffer borrowed from
     * the pool. It returns true only when the copy and the close both finish, and false after an
     * IOException. The source stream is left open for the caller to close.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val source = data as InputStream
        val pool = delegate as ArrayPool
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        var os: OutputStream? = null
        try {
            os = FileOutputStream(file)

            var len: Int
            while (source.read(buffer).also { len = it } != -1) {
                os.write(buffer, 0, len)
            }
            os.close()
            success = true
        } catch (e: IOException) {
            Log.isLoggable("StreamEncoder", 3)
        } finally {
            // Closes the file again on every path; this close does the real work only when an
            // exception skipped the one in the try.
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    // Ignored: the stream is being released anyway.
                }
            }
            // The buffer goes back to the pool even after a failure, so a pooled array is never
            // held past this call.
            pool.put(buffer)
        }
        return success
    }

    /**
     * Setting permissionRequested before reloading makes a later onFinish skip its dispatch.
     */
    override fun onReset() {
        val localFileImportFragment = (delegate as FileImportFragment)
        if (localFileImportFragment.isReadyToLoad()) {
            localFileImportFragment.permissionRequested = true
            localFileImportFragment.reloadData()
        }
    }

    override fun get(): Any? {
        return delegate
    }

    // Interstitial custom-event callbacks: the kind-15 constructor keeps no adapter to report with, and no
    // custom event of the app calls them, so they do nothing.
    override fun onAdLoaded() {
    }

    override fun onAdFailedToLoad(errorCode: Int) {
    }

    override fun onAdOpened() {
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
    }

    override fun onAdLeftApplication() {
    }

    /**
     * Records a success result and runs k, all under the l lock; the finally block releases the
     * lock even if k throws.
     */
    override fun zab(bundle: Bundle?) {

        val client = delegate as com.google.android.gms.common.api.internal.a_2
        val lock = client.l
        client.l.lock()

        try {
            client.j = ConnectionResult.RESULT_SUCCESS
            com.google.android.gms.common.api.internal.a_2.k(client)
        } finally {
            lock.unlock()
        }
    }

    override fun onReady() {
    }

    /**
     * Sets top and bottom padding to the inset values of mask 7 and keeps the view's left and
     * right padding. It returns the insets unconsumed, so child views still receive them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val barInsets = insets.getInsets(7)
        val top = barInsets.top
        val bottom = barInsets.bottom

        val localView = (delegate as View)
        localView.setPadding(localView.paddingLeft, top, localView.paddingRight, bottom)
        return insets
    }

    /**
     * Dispatches work only when the fragment is ready to load and onReset has not already set
     * permissionRequested.
     */
    override fun onFinish() {
        val localFileImportFragment = (delegate as FileImportFragment)
        if (localFileImportFragment.isReadyToLoad()) {
            if (!localFileImportFragment.permissionRequested) {
                StringDecoder.decode("bD5QPhduHGg8dxRvOWQdblUoKQ==", "H6hLLhp5")
                synchronized(SyncLock::class.java) {}
                ThreadUtil.execute(DispatchRunnable(localFileImportFragment, 17))
            }
        }
    }

    /**
     * Toggles k under the lock. When k is set, it is cleared, the call goes on to b, and j and i
     * are cleared. Otherwise k is set and c is told the connection was suspended with this code.
     */
    override fun zac(code: Int, reason: Boolean) {

        val client = delegate as com.google.android.gms.common.api.internal.a_2
        val lock = client.l
        client.l.lock()

        try {
            if (client.k) {
                client.k = false
                client.b.zac(code, reason)
                client.j = null
                client.i = null
            } else {
                client.k = true
                client.c.onConnectionSuspended(code)
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * Stores the given result and runs k under the same lock as zab, so the two calls never
     * interleave.
     */
    override fun zaa(connectionResult: ConnectionResult) {

        val client = delegate as com.google.android.gms.common.api.internal.a_2
        val lock = client.l
        client.l.lock()

        try {
            client.j = connectionResult
            com.google.android.gms.common.api.internal.a_2.k(client)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Logs the "_ae" event with origin "clx" through the Firebase Analytics connector.
     */
    override fun publishEvent(bundle: Bundle?) {
        (delegate as AnalyticsConnector).logEvent("clx", "_ae", bundle)
    }

    /** The name under which crashlytics' blocking event logger (DialogConfig) hands an event on. */
    fun logEvent(bundle: Bundle?) {
        publishEvent(bundle)
    }

    /**
     * A fresh builder is needed for each line, because endLine reads lineText without clearing it.
     */
    override fun beginLine() {
        val sb = StringBuilder()
        (delegate as PDFPageView).lineText = sb
    }

    /**
     * Synchronized on this instance, so removals made through the same callback never overlap.
     */
    @Synchronized fun removeListener(ouvinte: y_2) {
        (delegate as LinkedHashSet<Any?>).remove(ouvinte)
    }

    /**
     * Any null result or nonzero response code counts as a failure. The failure path logs the
     * code, ends the billing connection and resumes the continuation with IapException 3002. The
     * resumed flag allows at most one resume, since a coroutine continuation throws if it is
     * resumed twice.
     */
    fun onSkuDetailsResponse(queryResult: com.android.billingclient.api.BillingResult?, skuList: ArrayList<*>?) {
        val iAB = (delegate as SkuDetailsQuery)
        if (queryResult == null || queryResult.responseCode != 0) {
            val msg = if (queryResult == null) {
                "querySkuDetails error:queryResult == null"
            } else {
                "querySkuDetails error:${queryResult.responseCode} # ${IapLogger.responseCodeName(queryResult.responseCode)}"
            }
            IapLogger.log(iAB.tag, msg)
            val callback = iAB.callback
            (callback.helper as IapHelper).endConnection()
            val resumed = callback.resumed as BooleanRef
            if (!resumed.element) {
                resumed.element = true
                (callback.continuation as Continuation<Any?>).resumeWith(Result.failure(IapException(3002, RuntimeException(msg))))
            }
        } else {
            // On success the connection is left open, and the continuation gets skuList as given,
            // which may be null.
            IapLogger.log(iAB.tag, "querySkuDetails OK")
            val callback = iAB.callback
            val continuation = callback.continuation as Continuation<Any?>
            val resumed = callback.resumed as BooleanRef
            if (!resumed.element) {
                resumed.element = true
                continuation.resumeWith(Result.success(skuList))
            }
        }

    }

    /**
     * Does its work only when shouldUpdateUI is false: it calls refreshPurchases, then reads
     * isPurchased and posts that value in a PurchaseEvent on the default EventBus.
     */
    override fun onRestoreResult(shouldUpdateUI: Boolean) {
        StringDecoder.decode("PmQCPkY-IG4RaTRsMW4TNWF1N3BZcjtSXXM8bCcgBSA=", "8IS8Bqva")
        synchronized(SyncLock::class.java) {}
        if (!shouldUpdateUI) {
            val bus = EventBus.getDefault()
            (delegate as IapRepo).refreshPurchases()
            val purchased = (delegate as IapRepo).isPurchased
            bus.post(PurchaseEvent(purchased))
        }
    }

    /**
     * Asks for all-files access, then posts pollMessageId to the poll handler 500 ms later.
     */
    override fun scheduleRefresh() {
        val localToolsFilesFragment = (delegate as ToolsFilesFragment)
        PermissionChecker.requestAllFilesAccessFromFragment(localToolsFilesFragment)
        localToolsFilesFragment.pollHandler.sendEmptyMessageDelayed(localToolsFilesFragment.pollMessageId, 500)
    }

    /**
     * Passes the response unchanged to the zzcak delegate.
     */
    override fun zza(response: zzaqm) {
        (delegate as zzcak).zzd(response)
    }

    /**
     * Only the throwable's message is passed on, which may be null; the stack trace is dropped.
     */
    override fun zza(thr: Throwable) {
        (delegate as zzdes).zzb(thr.message);
    }

    /**
     * Casts the signals to zzbk, so any other non-null type throws here.
     */
    override fun zzb(signalsBundle: Any?) {
        (delegate as zzdes).zza(signalsBundle as zzbk?);
    }

}
