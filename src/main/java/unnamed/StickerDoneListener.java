/*
 * Handles the sticker screen's Done button: it snapshots the current selection into
 * StickerData.stickers, reports RESULT_OK and closes the screen, which is what lets the editor
 * pick the stickers up in its result handling.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Sticker_Activity;

import java.util.ArrayList;

/** Done hands the selection on to the editor as StickerData.stickers. */
public class StickerDoneListener implements View.OnClickListener {
    public final NAV_Sticker_Activity activity;

    public StickerDoneListener(NAV_Sticker_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A copy, so further changes to selectedStickers after Done do not change what the editor
        // was given.
        StickerData.stickers = new ArrayList<>(StickerData.selectedStickers);
        // The result code must be set before finish so that it is the one delivered to the caller.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
