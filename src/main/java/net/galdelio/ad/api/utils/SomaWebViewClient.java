/*
 * WebViewClient for ad content that sends most navigations out of the WebView.
 * shouldOverrideUrlLoading first swallows two fixed scheme prefixes, then asks redirectURL to
 * route the URL. Store links and tel/mail/maps/sms links go to SomaIntentHelper, "intent:" URIs go
 * to handleIntentURL, and other web URLs go to SomaIntentHelper as well. The WebView loads a URL
 * itself only when routing fails and the URL is a web URL. On a load error the page is replaced
 * with about:blank.
 */
package net.galdelio.ad.api.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Patterns;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class SomaWebViewClient extends WebViewClient {
    
    /**
     * Every started intent gets FLAG_ACTIVITY_NEW_TASK, so a non-Activity context can launch them.
     */
    private final Context context;

    public SomaWebViewClient(Context context) {
        this.context = context;
    }

    /**
     * Tries in order: the intent's own package if it has a launcher entry, then the
     * browser_fallback_url extra, then the intent's data URI. Returns false if none apply. A parse
     * or start failure falls back to viewing the raw URL.
     */
    private boolean handleIntentURL(String url) {
        
        try {
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            
            if (intent == null) {
                return false;
            }
            
            // Adding the browsable category and clearing the component and selector restricts the
            // parsed intent to activities that accept browsable links, rather than the exact
            // target the URI named.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            
            // A non-null launch intent means the named package is installed and has a launcher
            // entry.
            if (intent.getPackage() != null && 
                context.getPackageManager().getLaunchIntentForPackage(intent.getPackage()) != null) {
                context.startActivity(intent);
                return true;
            }
            
            if (intent.getStringExtra("browser_fallback_url") != null) {
                Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, 
                        Uri.parse(intent.getStringExtra("browser_fallback_url")));
                
                fallbackIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(fallbackIntent);
                return true;
            }
            
            if (intent.getData() != null) {
                Intent data = new Intent(Intent.ACTION_VIEW, intent.getData());
                data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(data);
                return true;
            }
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return true;
            } catch (Exception e2) {
                return false;
            }
        }
        
        return false;
    }

    private boolean isWebURL(String url) {
        return Patterns.WEB_URL.matcher(url).matches();
    }

    private boolean shouldRedirectURLToGooglePlay(String url) {
        boolean isGooglePlayUrl = url.contains("play.google.com");
        boolean isGooglePlayUrl2 = url.contains("market://") && url.contains("details?");
        return isGooglePlayUrl || isGooglePlayUrl2;
    }

    /**
     * These match anywhere in the string, so a web URL carrying "tel:" in a query parameter is
     * also routed here.
     */
    private boolean shouldRedirectURLToSystemApp(String url) {
        boolean isTelUrl = url.contains("tel:");
        boolean isEmailUrl = url.contains("mailto:");
        boolean isMapUrl = url.contains("maps:");
        boolean isSmsUrl = url.contains("sms:");
        return isTelUrl || isEmailUrl || isMapUrl || isSmsUrl;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        
        // Replaces the WebView's error page with an empty page.
        view.loadUrl("about:blank");
    }
 
    /**
     * Returns true when the URL was handed off or deliberately ignored, and false for null, for
     * unrecognised schemes, or when intent handling or opening fails. The store and system-app
     * checks run before the "intent:" test, so an intent URI containing "tel:" goes to
     * SomaIntentHelper.
     */
    public boolean redirectURL(String url) {
        boolean redirected = true;
        if (url != null) {

            if (shouldRedirectURLToGooglePlay(url) || shouldRedirectURLToSystemApp(url)) {
                return SomaIntentHelper.openUrl(context, url);
            }
            
            if (url.startsWith("intent:")) {
                if (handleIntentURL(url))
                    return redirected;
            } else if (isWebURL(url)) {
                try {

                    if (url.equalsIgnoreCase("about:blank")) {
                        return redirected;
                    }
                    return SomaIntentHelper.openUrl(context, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        
        return  false;
    }


    /**
     * Returning true stops the WebView from loading the URL. The final expression equals
     * redirected || !isWeb: a handled URL gives true, an unhandled web URL gives false so the
     * WebView loads it, and an unhandled non-web URL gives true and is dropped.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(url!= null && (url.startsWith("mraid") || url.startsWith("smaato"))){
            return true;
        }

        return !(!redirectURL(url) && isWebURL(url));
    }
}
