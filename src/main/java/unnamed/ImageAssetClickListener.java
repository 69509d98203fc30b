package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_ImageEditor_Activity;

import java.io.IOException;
import java.io.InputStream;

public class ImageAssetClickListener implements AdapterView.OnItemClickListener {

    public final NAV_ImageEditor_Activity activity;

    public ImageAssetClickListener(NAV_ImageEditor_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The asset is opened and decoded twice, so backgroundBitmap and the shown image are
        // separate bitmaps of the same file at that position.
        try (InputStream first = activity.getAssets().open(NAV_ImageEditor_Activity.getBackgroundPaths(activity).get(position));
             InputStream second = activity.getAssets().open(NAV_ImageEditor_Activity.getBackgroundPaths(activity).get(position))) {
            activity.backgroundBitmap = BitmapFactory.decodeStream(first);
            activity.backgroundImage.setImageBitmap(BitmapFactory.decodeStream(second));
        } catch (IOException e) {
            // If either opening fails, the background stays as it was; the error is only printed.
            e.printStackTrace();
        }
    }
}
