/*
 * Shows one of four web pages in a data-bound WebView. The page is picked by the int extra
 * "TYPE_KEY", matched against the TypeTarget constants. onCreate inflates the layout, resolves the
 * type and hands it to loadWebView, which sets up zoom and JavaScript before loading the page.
 */
package com.calretra.thundernote.ui.terms;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.calretra.thundernote.BaseActivity;
import com.calretra.thundernote.R;
import com.calretra.thundernote.databinding.TermsBinding;

public class TermsActivity extends BaseActivity {
    TermsBinding mTermsBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mTermsBinding = DataBindingUtil.setContentView(this, R.layout.terms);
        // Defaults to TypeTarget.TERMS, so a launch without extras or without TYPE_KEY shows the
        // terms page.
        int type = TypeTarget.TERMS;
        if (getIntent().getExtras()!=null) {
            type = getIntent().getExtras().getInt("TYPE_KEY", TypeTarget.TERMS);
        }
        loadWebView(type);
    }

    private void loadWebView(int type) {
        WebSettings webSettings = mTermsBinding.webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an outside browser.
        mTermsBinding.webView.setWebViewClient(new WebViewClient());
        // These are separate ifs, so a type matching none of the four constants loads nothing and
        // the WebView stays blank.
        if (type == TypeTarget.TERMS) mTermsBinding.webView.loadUrl("https://app-site.example/terms.html");
        if (type == TypeTarget.PRIVACITY) mTermsBinding.webView.loadUrl("https://app-site.example/privacity.html");
        if (type == TypeTarget.COPYRIGHT) mTermsBinding.webView.loadUrl("https://app-site.example/copyright.html");
        if (type == TypeTarget.WEBSITE) mTermsBinding.webView.loadUrl("https://app-site.example");
    }

}
