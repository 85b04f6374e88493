/*
 * Shows a URL in a full-screen bottom-sheet dialog holding a JavaScript-enabled WebView, and fills
 * the sheet's ad container with a native ad on a schedule while it is open. open builds the
 * dialog, schedules the ad attempts, loads the page and then shows the sheet. All attempts share
 * one main-thread Handler and are posted with the dialog's root view as token, so closing one
 * dialog removes only its own pending attempts. Each attempt reads the main activity's ad loader
 * from SingleContext and does nothing while it is absent or still loading.
 */
package com.calretra.thundernote.ui.web;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.calretra.thundernote.AppUtils;
import com.calretra.thundernote.R;
import com.calretra.thundernote.SingleContext;
import com.calretra.thundernote.ui.BaseFragment;
import com.calretra.thundernote.ui.ads.AdsUtils;

import org.apache.commons.lang3.ObjectUtils;

public class WebBrowserHelper {
    private static final String TAG = WebBrowserHelper.class.getName();
    /**
     * Static and bound to the main looper, so attempts run on the UI thread and stay queued across
     * dialogs until removed.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void open(String url, final BaseFragment context) {

        final BottomSheetDialog dialog = new BottomSheetDialog(context.getContext());

        final View view = context.getLayoutInflater().inflate(R.layout.alert_dialog_web_browser, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);

        // Raw display height in pixels, used both as peek height and as content height so the
        // sheet opens at full screen height; the Long is only converted back to int.
        Long sizeScreen = (long) Resources.getSystem().getDisplayMetrics().heightPixels;
        int screenHeight = sizeScreen.intValue();

        // The content view's parent is the sheet container created by setContentView, so this
        // lookup must come after that call.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight(screenHeight);
        // With dragging off, the sheet can't be swiped closed; it closes through the back button
        // or cancel.
        behavior.setDraggable(false);

        final LinearLayout mainLayout = view.findViewById(R.id.popup);
        FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenHeight);
        mainLayout.setLayoutParams(newParams);

        view.findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // Ad attempts run at 0, 1, 5 and 10 minutes after opening. Pending attempts are removed
        // when the dialog is closed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Drops every callback posted with this view as token, which includes all attempts
                // scheduled below.
                HANDLER.removeCallbacksAndMessages(view);
            }
        });
        loadAds(0, context, view);
        loadAds(60000, context, view);
        loadAds(300000, context, view);
        loadAds(600000, context, view);

        loadWebView(view.findViewById(R.id.webView), url);

        dialog.show();
    }

    /**
     * Installing a plain WebViewClient keeps clicked links loading inside this WebView instead of
     * handing them to another app.
     */
    private static void loadWebView(WebView webView, String url) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    /**
     * postAtTime runs on the uptime clock, so time in deep sleep does not count: at uptime 2000 ms
     * with timeDelay 60000 the attempt runs at uptime 62000 ms or later.
     */
    public static void loadAds(long timeDelay, final BaseFragment context, final View view) {
        HANDLER.postAtTime(
                new Runnable() {
                    @Override
                    public void run() {
                        // An exception is logged and swallowed so a failed attempt can't crash the
                        // main thread and later attempts still run.
                        try {
                            loadAds(context, view);
                        } catch (Exception e) {
                            AppUtils.dLog(TAG, "error to loadAds" + e.getMessage());
                        }
                    }
                }, view, SystemClock.uptimeMillis() + timeDelay);
    }

    private static void loadAds(final BaseFragment context, final View view) {
        // When a check fails the attempt is skipped, not retried.
        if (ObjectUtils.isNotEmpty(SingleContext.getMainActivity())
                && ObjectUtils.isNotEmpty(SingleContext.getMainActivity().getAdLoader())
                && !SingleContext.getMainActivity().getAdLoader().isLoading()) {
            Log.d(TAG, "ads availables");
            // A fresh ad view is inflated for each attempt and passed with the container to
            // AdsUtils, which does the populating.
            NativeAdView adView = (NativeAdView) context.getLayoutInflater().inflate(R.layout.ad_unified, null);
            View adsContainer = view.findViewById(R.id.adsContainer);
            AdsUtils.populateUnifiedNativeAdViewSmall(SingleContext.getMainActivity().getAd(),
                    adView, (LinearLayout) adsContainer);
            SingleContext.getMainActivity().refreshAds();
        }
    }
}
