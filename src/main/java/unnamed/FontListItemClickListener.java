/*
 * Loads the tapped font from the assets, applies it to the text screen's edit field and keeps it
 * in selectedTypeface.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Text_Activity;

/** A tap on a font makes it the text's typeface. */
public class FontListItemClickListener implements AdapterView.OnItemClickListener {
    public final NAV_Text_Activity activity;

    public FontListItemClickListener(NAV_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.fontFiles, so the list has to be built from that same array in
        // the same order.
        activity.selectedTypeface = Typeface.createFromAsset(activity.getAssets(), activity.fontFiles[position]);
        activity.editText.setTypeface(activity.selectedTypeface);
    }
}
