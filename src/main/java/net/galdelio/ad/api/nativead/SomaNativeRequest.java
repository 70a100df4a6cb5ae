/*
 * Requests one native ad and keeps the last successful result for later tracking calls.
 * requestNativeAd builds form-style parameters and hands them to SomaHttpFunction, which calls
 * back on a worker thread. Both callbacks are posted to the main looper, so the listener always
 * runs on the UI thread. On success the JSON is parsed into SomaNativeAdBean and wrapped in a
 * SomaNativeResponse stored in a field. The report methods act on that stored response and do
 * nothing until a load has succeeded.
 */
package net.galdelio.ad.api.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import net.galdelio.ad.api.SomaSdk;
import net.galdelio.ad.api.listener.NativeAdListener;
import net.galdelio.ad.api.listener.NetRequestListener;
import net.galdelio.ad.api.model.SomaNativeAdBean;
import net.galdelio.ad.api.utils.SomaHttpFunction;

public class SomaNativeRequest {
    private Context mContext;
    private SomaNativeResponse nativeResponse;
    /**
     * Bound to the main looper, so listener calls happen on the UI thread whichever thread
     * delivers the HTTP result.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The ad-space id is appended as given, without URL encoding. For example, "42" yields
     * "adspace=42&format=native&dimension=full_320x480&googlednt=false" followed by the shared SDK
     * parameters.
     */
    private String getRequestParams(Context context, String adspaceId){
        StringBuilder builder = new StringBuilder();
        builder.append("adspace=").append(adspaceId);
        builder.append("&format=native&dimension=full_320x480&googlednt=false");
        builder.append(SomaSdk.getCommonRequestParams(context));
        return builder.toString();
    }

    /**
     * Opens the click target with the context from the most recent requestNativeAd call, then
     * reports the click trackers, in that order.
     */
    public void reportClickTrackers(){
        if (nativeResponse == null){
            return;
        }
        nativeResponse.jumpToLandingPage(mContext);
        nativeResponse.reportClickTrackers();
    }

    public void reportImpressTrackers(){
        if (nativeResponse == null){
            return;
        }
        nativeResponse.reportImpressTrackers();
    }

    public void requestNativeAd(final Context context, String adspaceId, final NativeAdListener listener) {
        // Kept for the later click call; each new request replaces it.
        mContext = context;
        final String requestParams = getRequestParams(context, adspaceId);
        SomaHttpFunction.request(context, requestParams,new NetRequestListener() {
            @Override
            public void onSuccess(final String json) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        SomaNativeAdBean responseBean;
                        // A malformed body is reported through onNativeAdFailed and leaves any
                        // earlier stored response in place.
                        try {
                            responseBean = new Gson().fromJson(json, SomaNativeAdBean.class);
                        } catch (JsonParseException e) {
                            if (listener != null){
                                listener.onNativeAdFailed(e.getMessage());
                            }
                            return;
                        }
                        // Replaces the response from any earlier request, so the report methods
                        // always act on the latest loaded ad.
                        nativeResponse = new SomaNativeResponse(responseBean);
                        if (listener != null){
                            listener.onNativeAdLoaded(nativeResponse);
                        }
                    }
                });
            }

            @Override
            public void onError(final String errMsg) {
                // Transport and non-200 failures arrive here with the message built by
                // SomaHttpFunction, which may be null for exceptions without a message.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null){
                            listener.onNativeAdFailed(errMsg);
                        }
                    }
                });
            }
        });
    }
}
