/*
 * Listens to the editor's Facebook banner. On a load error it hides the editor's banner container
 * with GONE so it takes no space, and it does nothing when the ad loads.
 */
package unnamed;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_ImageEditor_Activity;

/** The editor's banner: when it can't be had, its container is hidden. */
public class BannerAdListener implements AdListener {
    public final NAV_ImageEditor_Activity activity;

    public BannerAdListener(NAV_ImageEditor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        activity.bannerContainer.setVisibility(View.GONE);
    }

    /**
     * Nothing is done on success; the container stays as laid out.
     */
    @Override
    public void onAdLoaded(Ad ad) {
    }
}
