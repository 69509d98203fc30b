package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_ImageEditor_Activity;

import java.io.IOException;

public class ImageAssetClickListener implements AdapterView.OnItemClickListener {

    public final NAV_ImageEditor_Activity activity;

    public ImageAssetClickListener(NAV_ImageEditor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Each line opens and decodes the asset again, so backgroundBitmap and the shown image
            // are separate bitmaps of the same file at that position.
            activity.backgroundBitmap = BitmapFactory.decodeStream(activity.getAssets().open(NAV_ImageEditor_Activity.getBackgroundPaths(activity).get(position)));
            activity.backgroundImage.setImageBitmap(BitmapFactory.decodeStream(activity.getAssets().open(NAV_ImageEditor_Activity.getBackgroundPaths(activity).get(position))));
        } catch (IOException e) {
            // If opening fails first, the background stays as it was; the error is only printed.
            e.printStackTrace();
        }
    }
}
