package unnamed;

import android.content.Intent;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_CreationList_Activity;
import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Main_Activity;

/** Runs 3 s after the home screen's ad dialog: opens the creation list, then the interstitial. */
public class AdDismissTask implements Runnable {
    public final NAV_Main_Activity activity;

    public AdDismissTask(NAV_Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adLoadingDialog.dismiss();
        activity.startActivity(new Intent(activity, NAV_CreationList_Activity.class));
        activity.interstitialAd.show();
    }
}
