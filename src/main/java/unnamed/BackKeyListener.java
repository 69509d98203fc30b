package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Text_Activity;

/** The back key in the text dialog closes the dialog and the screen. */
public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final NAV_Text_Activity activity;

    public BackKeyListener(NAV_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        dialog.dismiss();
        activity.finish();
        return true;
    }
}
