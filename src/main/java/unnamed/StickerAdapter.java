/*
 * Backs the sticker grid with a list of StickerData.Sticker entries and turns each one into a
 * fixed-size square ImageView that shows the sticker's drawable resource, reusing a recycled cell
 * when the grid offers one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/** The sticker grid's adapter: each cell shows its sticker's drawable. */
public class StickerAdapter extends ArrayAdapter<StickerData.Sticker> {

    public StickerAdapter(Context context, List<StickerData.Sticker> stickers) {
        // Layout resource 0 is passed because getView is overridden and builds its own views, so
        // the adapter never inflates a layout.
        super(context, 0, stickers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only if it is already an ImageView; anything else is replaced
        // by a new one.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
        // 96 dp in pixels, e.g. 192 px at density 2.0 or 288 px at 3.0, so cells keep the same
        // physical size on every screen.
        int size = (int) (96 * getContext().getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(getItem(position).getResId());
        return imageView;
    }
}
