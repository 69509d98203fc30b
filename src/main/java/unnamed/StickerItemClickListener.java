/*
 * Adds the tapped grid sticker to the shared selection and updates the counter text, as long as
 * the selection is still below its limit of nine.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Sticker_Activity;

/** A tap on a sticker adds it to the selection while fewer than 9 are selected. */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public final NAV_Sticker_Activity activity;

    public StickerItemClickListener(NAV_Sticker_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // At nine the tap is ignored silently; the same sticker tapped twice is added twice.
        if (StickerData.selectedStickers.size() < 9) {
            // The position is looked up in currentStickers, so the grid must be showing that list
            // in the same order.
            StickerData.selectedStickers.add(StickerData.currentStickers.get(position));
            // With three stickers chosen the label reads "3/9 Stickers Selected".
            activity.tv_Stickers.setText(StickerData.selectedStickers.size() + "/9 Stickers Selected");
        }
    }
}
