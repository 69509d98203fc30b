/*
 * Receives the home screen's interstitial ad callbacks from the ad SDK. A failed load is written
 * to the debug log with the SDK's own message, and a successful load does nothing here.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Main_Activity;

/** The home screen's interstitial: "mycreation" reads its state when pressed. */
public class MainInterstitialAdListener implements InterstitialAdListener {
    public final NAV_Main_Activity activity;

    public MainInterstitialAdListener(NAV_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only logged, so a failed ad never stops or changes the home screen's flow.
        Log.d("MainInterstitialAd", "No interstitial: " + adError.getErrorMessage());
    }

    /**
     * Left empty: nothing is pushed to the activity when the ad arrives.
     */
    @Override
    public void onAdLoaded(Ad ad) {
    }
}
