package app.revenue

import android.content.Context
import app.ads4.NativeAdHolder
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import imagetopdf.pdfconverter.jpgtopdf.pdfeditor.util.SyncLock

/** Hears the revenue that a native ad slot's ad earned and logs it with the slot's tag. */
class PaidEventListener(private val context: Context, private val holder: NativeAdHolder) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        // valueMicros is in millionths of the currency unit: 1500000 means 1.5 of currencyCode.
        SyncLock.getInstance().log(holder.tag + ":onPaidEvent " + value.valueMicros + " " + value.currencyCode)
    }
}
