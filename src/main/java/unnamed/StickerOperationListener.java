/*
 * Connects one StickerView to the image editor: a delete request removes the view from the
 * editor's sticker layer and its list and clears the active sticker when it was this one, and a
 * select request makes the given view the editor's active sticker.
 */
package unnamed;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_ImageEditor_Activity;

/** A sticker's requests to the editor: delete takes it off the picture, select makes it active. */
public class StickerOperationListener implements StickerView.OperationListener {
    public final NAV_ImageEditor_Activity activity;
    public final StickerView stickerView;

    public StickerOperationListener(NAV_ImageEditor_Activity activity, StickerView stickerView) {
        this.activity = activity;
        this.stickerView = stickerView;
    }

    @Override
    public void onDelete() {
        // The view leaves the screen first and then the editor's own list, so the list no longer
        // refers to a view that is gone.
        activity.stickerLayer.removeView(stickerView);
        NAV_ImageEditor_Activity.getStickerViews(activity).remove(stickerView);
        // Only the deleted sticker's own active status is cleared; deleting another sticker leaves
        // the current selection as it is.
        if (NAV_ImageEditor_Activity.getActiveSticker(activity) == stickerView) {
            NAV_ImageEditor_Activity.assignActiveSticker(activity, null);
        }
    }

    @Override
    public void onSelect(StickerView stickerView) {
        // The view passed in is used, not the stored field, though for a touch on this view they
        // are the same one.
        activity.setActiveSticker(stickerView);
    }
}
