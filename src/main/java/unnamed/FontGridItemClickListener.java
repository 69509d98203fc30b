package unnamed;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Text_Activity;

/** The font grid's taps: the same as the font list's. */
public class FontGridItemClickListener extends FontListItemClickListener {
    public FontGridItemClickListener(NAV_Text_Activity activity) {
        super(activity);
    }
}
