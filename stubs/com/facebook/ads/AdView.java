/*
 * Stand-in for the ad network's SDK, which is not served here and is not rebuilt: only the members
 * that the project calls. No ad ever loads; every load reports a network error to its listener.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner: an empty view. */
public class AdView extends View implements Ad {
    public final String placementId;
    public final LoadAdConfig<AdListener> config = new LoadAdConfig<>(this);

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    /** A BANNER_HEIGHT_50 banner is 50dp high. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }

    public LoadAdConfig<AdListener> buildLoadAdConfig() {
        return config;
    }

    public void loadAd(LoadAdConfig<AdListener> loadAdConfig) {
        loadAdConfig.load();
    }

    public void loadAd() {
        config.load();
    }

    @Override
    public void destroy() {
    }
}
