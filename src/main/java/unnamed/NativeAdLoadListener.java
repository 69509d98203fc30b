/*
 * Watches the home screen's native ad load and hides the ad's container when the SDK reports an
 * error, so an empty ad slot is not left on screen. A successful load does nothing here.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Main_Activity;

/** The home screen's native ad: when it can't be had, its container is hidden. */
public class NativeAdLoadListener implements NativeAdListener {
    public final NAV_Main_Activity activity;
    public final NativeAdLayout nativeAdLayout;

    public NativeAdLoadListener(NAV_Main_Activity activity, NativeAdLayout nativeAdLayout) {
        this.activity = activity;
        this.nativeAdLayout = nativeAdLayout;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // GONE rather than INVISIBLE also gives back the container's layout space, so the screen
        // closes the gap where the ad would have been.
        nativeAdLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }
}
