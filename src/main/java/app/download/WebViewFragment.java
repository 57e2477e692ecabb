/*
 * Shows a web page whose URL comes in the "edttext" argument, with JavaScript and DOM storage on
 * and file-URL cross access off. Links followed inside the page load in the same view through
 * WebPageClient. That client shows the progress bar while a link loads and hides it when the page
 * finishes.
 */
package app.download;

public class WebViewFragment extends androidx.fragment.app.Fragment {

    public android.webkit.WebView webView;
    public android.widget.ProgressBar progressBar;

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        android.view.View inflate = inflater.inflate(ixsano.photoeditor.photomontage.R.layout.fragment_web, container, false);
        // Without arguments the layout is returned empty and webView and progressBar stay null.
        if (getArguments() != null) {
            java.lang.String string = getArguments().getString("edttext");
            webView = inflate.findViewById(ixsano.photoeditor.photomontage.R.id.main_webview);
            progressBar = inflate.findViewById(ixsano.photoeditor.photomontage.R.id.progress);
            // The client is set before loadUrl, so later link taps go through
            // shouldOverrideUrlLoading.
            webView.setWebViewClient(new WebPageClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.loadUrl(string);
            webView.setWebChromeClient(new android.webkit.WebChromeClient());
        }
        return inflate;
    }

    // Keeps navigation inside the view and shows the progress bar while a page loads.
    public final class WebPageClient extends android.webkit.WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView webView, java.lang.String str) {
            // The bar is shown here and hidden in onPageFinished.
            progressBar.setVisibility(android.view.View.VISIBLE);
            webView.loadUrl(str);
            // Returning true tells the WebView the host loaded the URL itself.
            return true;
        }

        @Override
        public void onPageStarted(android.webkit.WebView webView, java.lang.String str, android.graphics.Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
        }

        @Override
        public void onPageFinished(android.webkit.WebView webView, java.lang.String str) {
            super.onPageFinished(webView, str);
            progressBar.setVisibility(android.view.View.GONE);
        }
    }
}
