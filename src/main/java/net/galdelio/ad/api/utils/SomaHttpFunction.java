/*
 * Plain HttpURLConnection helpers for talking to the ad server. getRespCodeFromUrl does a blocking
 * GET on the caller's thread and returns only the status code. request posts the ad parameters
 * from a new background thread per call, reads the whole body on status 200, and reports through
 * the listener on that same background thread. Callers that touch UI must switch threads
 * themselves, as SomaNativeRequest does with its main-thread handler.
 */
package net.galdelio.ad.api.utils;

import android.content.Context;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import net.galdelio.ad.api.SomaSdk;
import net.galdelio.ad.api.listener.NetRequestListener;

public class SomaHttpFunction {

    public SomaHttpFunction() {
    }

    /**
     * Blocks the calling thread, so on Android it must run off the main thread or the platform
     * refuses network access.
     */
    public static int getRespCodeFromUrl(String url){
        // Stays -1 when any step throws, for example a malformed URL or a connection failure.
        int code = -1;
        SomaLogger.d("getRespCodeFromUrl: url=" + url);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("Accept", "application/json");
            connection.setDoInput(true);
            connection.connect();
            code = connection.getResponseCode();
            SomaLogger.d("getRespCodeFromUrl: code=" + code);

        }catch (Exception e){
            e.printStackTrace();
        }finally {
            try {
                if (connection != null) {
                    connection.disconnect();
                }
                if (connection != null && connection.getInputStream() != null) {
                    connection.getInputStream().close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return code;
    }

    /**
     * Returns at once; the result arrives later through exactly one listener call per thread run,
     * except as noted at the catch below.
     */
    public static void request(final Context context, final String params, final NetRequestListener listener){
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection clinet = null;
                InputStreamReader reader = null;
                OutputStream outputStream = null;
                try {
                    // Endpoint fixed here. Both timeouts are 15 000 ms, so a stalled connect or
                    // read fails after about 15 seconds each and is reported through onError.
                    clinet = (HttpURLConnection)new URL("https://api.ad.galdelio.net/oapi/v6/ad").openConnection();
                    clinet.setConnectTimeout(15 * 1000);
                    clinet.setReadTimeout(15 * 1000);
                    clinet.setRequestMethod("POST");
                    clinet.setRequestProperty("User-Agent",SomaSdk.getUserAgent());
                    SomaLogger.d("requestAd: params: " + params);
                    outputStream = clinet.getOutputStream();
                    // Parameters go out as bytes in the platform default charset, with no explicit
                    // content type set.
                    outputStream.write(params.getBytes());
                    int  responseCode = clinet.getResponseCode();
                    SomaLogger.d("responseCode:" +responseCode );
                    // Only status 200 counts as success; any other code, including other 2xx
                    // codes, goes to onError with the number in the message.
                    if(responseCode == 200){
                        reader = new InputStreamReader(clinet.getInputStream());
                        // Reads the body in chunks of up to 8192 chars, appending only the count
                        // actually read each time, so a 20 000-char body takes three reads before
                        // read returns -1.
                        char[] buff = new char[8192];
                        StringBuilder builder = new StringBuilder();
                        int offeset = -1;
                        while ((offeset=reader.read(buff)) != -1){
                            builder.append(buff,0,offeset);
                        }
                        String result = builder.toString();
                        SomaLogger.d("requestAd result: " + result);
                        if(listener != null){
                            listener.onSuccess(result);
                        }
                    }else{
                        if(listener != null){
                            listener.onError("error: responese code is "+responseCode);
                        }
                    }
                    clinet.disconnect();
                }catch (Throwable e){
                    e.printStackTrace();
                    if (listener != null){
                        listener.onError(e.getMessage());
                    }
                }finally {
                    // Cleanup errors are only logged, so they never reach the listener.
                    try {
                        if(outputStream != null ){
                            outputStream.close();
                        }
                        if(clinet != null ){
                            clinet.disconnect();
                        }
                        if(reader!=null ){
                            reader.close();
                        }
                    }catch (Exception e){
                        SomaLogger.d("requestAd finally: "+ e.getMessage());
                    }
                }
            }

        }).start();
    }
}
