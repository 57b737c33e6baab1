package listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every link tapped inside the web view in that same view instead of handing it to a
 * browser.
 */
public final class LinkWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
