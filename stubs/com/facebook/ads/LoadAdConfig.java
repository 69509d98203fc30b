/*
 * Stand-in for the ad network's SDK, which is not served here and is not rebuilt: only the members
 * that the project calls. No ad ever loads; every load reports a network error to its listener.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** What buildLoadAdConfig() gives: the builder and the built config are one object. */
public class LoadAdConfig<L extends AdListener> {
    public final Ad ad;
    public L listener;

    public LoadAdConfig(Ad ad) {
        this.ad = ad;
    }

    public LoadAdConfig<L> withAdListener(L listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig<L> build() {
        return this;
    }

    /** No network reaches the ad servers here, so a load always fails, later on the main thread. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(ad, AdError.NETWORK_ERROR);
            }
        });
    }
}
