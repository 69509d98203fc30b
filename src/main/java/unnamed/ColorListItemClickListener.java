/*
 * Applies a tapped swatch's colour to the text screen's edit field and keeps it in selectedColor.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Text_Activity;

/** A tap on a swatch makes its colour the text's colour. */
public class ColorListItemClickListener implements AdapterView.OnItemClickListener {
    public final NAV_Text_Activity activity;

    public ColorListItemClickListener(NAV_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes a fresh palette from buildColorPalette, so it matches the tapped swatch
        // only if the swatches were built in that same order.
        activity.selectedColor = NAV_Text_Activity.buildColorPalette().get(position);
        activity.editText.setTextColor(activity.selectedColor);
    }
}
