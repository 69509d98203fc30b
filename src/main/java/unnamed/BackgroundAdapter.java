/*
 * Adapter over asset-relative paths of background pictures that decodes each asset stream into a
 * padded 56 dp square thumbnail.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** A thumbnail for each background picture of the assets. */
public class BackgroundAdapter extends ArrayAdapter<String> {

    public BackgroundAdapter(List<String> paths, Context context) {
        super(context, 0, paths);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView thumbnail = new ImageView(getContext());
        // 56 dp in pixels; at density 3.0 that is 168 px.
        int size = (int) (56 * getContext().getResources().getDisplayMetrics().density);
        thumbnail.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        // Padding is in raw pixels, not scaled by density.
        thumbnail.setPadding(4, 4, 4, 4);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The stream is closed after decoding. If opening fails, the IOException is only logged
        // and an empty thumbnail is returned instead of an exception.
        try (InputStream in = getContext().getAssets().open(getItem(position))) {
            thumbnail.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return thumbnail;
    }
}
