package com.calretra.thundernote.ui.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calretra.thundernote.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows a native ad in a screen's container. The ad views (ad_unified, ad_unified_small) carry the
 * ids ad_app_icon, ad_headline, ad_body, ad_call_to_action and, in the large one, ad_media.
 * Some containers also hold the screen's content, so only ad views are ever removed from them.
 */
public class AdsUtils {

    public static void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView, LinearLayout container) {
        populate(nativeAd, adView, container);
    }

    public static void populateUnifiedNativeAdViewSmall(NativeAd nativeAd, NativeAdView adView, LinearLayout container) {
        populate(nativeAd, adView, container);
    }

    /**
     * With an ad: fills the asset views and puts adView in place of any earlier ad. Without one:
     * takes earlier ads out and hides the container when nothing else is left in it.
     */
    private static void populate(NativeAd nativeAd, NativeAdView adView, LinearLayout container) {
        if (container == null) {
            return;
        }
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (container.getChildAt(i) instanceof NativeAdView) {
                container.removeViewAt(i);
            }
        }
        if (nativeAd == null || adView == null) {
            if (container.getChildCount() == 0) {
                container.setVisibility(View.GONE);
            }
            return;
        }
        setText(adView, R.id.ad_headline, nativeAd.getHeadline());
        setText(adView, R.id.ad_body, nativeAd.getBody());
        setText(adView, R.id.ad_call_to_action, nativeAd.getCallToAction());
        setImage(adView, R.id.ad_app_icon, nativeAd.getIcon());
        setImage(adView, R.id.ad_media, nativeAd.getImages() != null && !nativeAd.getImages().isEmpty() ? nativeAd.getImages().get(0) : null);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setImageView(adView.findViewById(R.id.ad_media));
        adView.setNativeAd(nativeAd);
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    private static void setText(NativeAdView adView, int id, String text) {
        TextView view = adView.findViewById(id);
        if (view != null) {
            view.setText(text);
            view.setVisibility(text != null ? View.VISIBLE : View.GONE);
        }
    }

    private static void setImage(NativeAdView adView, int id, NativeAd.Image image) {
        ImageView view = adView.findViewById(id);
        if (view != null) {
            view.setImageDrawable(image != null ? image.getDrawable() : null);
            view.setVisibility(image != null ? View.VISIBLE : View.GONE);
        }
    }
}
