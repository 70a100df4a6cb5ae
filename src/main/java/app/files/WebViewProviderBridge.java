package app.files;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/** The app side of the WebView support-library factory: hands out the provider's objects in their boundary types. */
public interface WebViewProviderBridge {
    String[] getSupportedFeatures();

    /**
     * Returns the provider's object behind webView, typed as its boundary interface.
     */
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();
}
