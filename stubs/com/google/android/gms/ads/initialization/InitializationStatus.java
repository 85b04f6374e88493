// Stand-in for the Mobile Ads SDK's InitializationStatus (see MobileAds): no adapter to report on.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
