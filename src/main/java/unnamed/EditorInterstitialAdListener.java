/*
 * Listens to the editor's Facebook interstitial. A load error is only logged under the tag
 * EditorInterstitialAd, and a successful load triggers nothing here.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_ImageEditor_Activity;

/** The editor's interstitial: the text and save actions read its state when used. */
public class EditorInterstitialAdListener implements InterstitialAdListener {
    public final NAV_ImageEditor_Activity activity;

    public EditorInterstitialAdListener(NAV_ImageEditor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Logging is the only reaction; no field of the activity changes.
        Log.d("EditorInterstitialAd", "No interstitial: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }
}
