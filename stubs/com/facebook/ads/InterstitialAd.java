/*
 * Stand-in for the ad network's SDK, which is not served here and is not rebuilt: only the members
 * that the project calls. No ad ever loads; every load reports a network error to its listener.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public final String placementId;
    public final LoadAdConfig<InterstitialAdListener> config = new LoadAdConfig<>(this);
    public boolean adLoaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig<InterstitialAdListener> buildLoadAdConfig() {
        return config;
    }

    public void loadAd(LoadAdConfig<InterstitialAdListener> loadAdConfig) {
        loadAdConfig.load();
    }

    public void loadAd() {
        config.load();
    }

    /** False unless a test marks the ad loaded through setAdLoadedForTest. */
    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void setAdLoadedForTest(boolean adLoaded) {
        this.adLoaded = adLoaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    /** Displays nothing. */
    public boolean show() {
        return false;
    }

    @Override
    public void destroy() {
    }
}
