package unnamed;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_ImageEditor_Activity;

/** The listener of a sticker picked in the sticker screen: the same as a text sticker's. */
public class StickerAddListener extends StickerOperationListener {
    public StickerAddListener(NAV_ImageEditor_Activity activity, StickerView stickerView) {
        super(activity, stickerView);
    }
}
