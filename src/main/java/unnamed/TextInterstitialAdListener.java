/*
 * Receives the text screen's interstitial ad callbacks from the ad SDK. A failed load is written
 * to the debug log with the SDK's message, and a successful load needs nothing from this listener.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Text_Activity;

/** The text screen's interstitial: the Done button reads its state when pressed. */
public class TextInterstitialAdListener implements InterstitialAdListener {
    public final NAV_Text_Activity activity;

    public TextInterstitialAdListener(NAV_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Logging only: a missing ad does not block the text screen's Done action.
        Log.d("TextInterstitialAd", "No interstitial: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }
}
