package app.network;

import app.common.Logger;

import app.dispatch.StringUtils;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpRequest {
    public final String url;

    public final HashMap params;

    public final HashMap headers;

    public HttpRequest(String url, HashMap params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    public static String buildUrl(String url, HashMap params) throws UnsupportedEncodingException {
        StringBuilder urlParams = new StringBuilder();
        boolean flag = true;
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            if (!flag) {
                urlParams.append("&");
            } else {
                flag = false;
            }
            urlParams.append((String) entry.getKey())
                    .append("=")
                    .append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        }
        String paramsString = urlParams.toString();
        if (paramsString.isEmpty()) return url;
        if (url.contains("?")) {
            if (!url.endsWith("&")) paramsString = "&".concat(paramsString);
            return Logger.concat(url, paramsString);
        }
        return StringUtils.concatThree(url, "?", paramsString);
    }

    public final CropResultCallback execute() throws IOException {
        InputStream is = null;
        HttpsURLConnection connection = null;
        try {
            String urlString = buildUrl(this.url, this.params);
            Log.isLoggable("FirebaseCrashlytics", 2);
            connection = (HttpsURLConnection) new URL(urlString).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            connection.connect();
            int responseCode = connection.getResponseCode();
            is = connection.getInputStream();
            String responseString = null;
            if (is != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder sb = new StringBuilder();
                int read;
                while ((read = reader.read(buffer)) != -1) {
                    sb.append(buffer, 0, read);
                }
                responseString = sb.toString();
            }
            return new CropResultCallback(responseCode, responseString);
        } finally {
            if (is != null) is.close();
            if (connection != null) connection.disconnect();
        }
    }
}
