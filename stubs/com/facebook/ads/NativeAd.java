/*
 * Stand-in for the ad network's SDK, which is not served here and is not rebuilt: only the members
 * that the project calls. No ad ever loads; every load reports a network error to its listener.
 */
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    public final String placementId;
    public final LoadAdConfig<NativeAdListener> config = new LoadAdConfig<>(this);

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<NativeAdListener> buildLoadAdConfig() {
        return config;
    }

    public void loadAd(LoadAdConfig<NativeAdListener> loadAdConfig) {
        loadAdConfig.load();
    }

    @Override
    public void destroy() {
    }
}
