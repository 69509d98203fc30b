package unnamed;

import android.content.Intent;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_ImageEditor_Activity;
import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_ImageSave_Activity;

/** Runs 3 s after the ad dialog at save: opens the save screen, then the interstitial. */
public class AdDelayRunnable implements Runnable {
    public final NAV_ImageEditor_Activity.SaveImageTask task;

    public AdDelayRunnable(NAV_ImageEditor_Activity.SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        NAV_ImageEditor_Activity editor = task.getEditor();
        editor.adDialog.dismiss();
        editor.startActivity(new Intent(editor, NAV_ImageSave_Activity.class));
        NAV_ImageEditor_Activity.getInterstitialAd(editor).show();
    }
}
