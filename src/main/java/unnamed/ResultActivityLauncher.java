/*
 * Dismisses the editor's ad dialog, starts NAV_Text_Activity for a result with request code 100,
 * then shows the interstitial ad.
 */
package unnamed;

import android.content.Intent;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_ImageEditor_Activity;
import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Text_Activity;

public class ResultActivityLauncher implements Runnable {

    public final NAV_ImageEditor_Activity activity;

    public ResultActivityLauncher(NAV_ImageEditor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adDialog.dismiss();
        // The result arrives in the activity's onActivityResult under request code 100.
        activity.startActivityForResult(new Intent(activity, NAV_Text_Activity.class), 100);
        NAV_ImageEditor_Activity.getInterstitialAd(activity).show();
    }
}
