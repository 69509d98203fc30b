/*
 * Adapter over drawable resource ids that returns a padded 56 dp square ImageView showing each
 * effect's icon.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/** One icon for each effect. */
public class EffectAdapter extends ArrayAdapter<Integer> {

    public EffectAdapter(Context context, List<Integer> ids) {
        super(context, 0, ids);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView icon = new ImageView(getContext());
        int size = (int) (56 * getContext().getResources().getDisplayMetrics().density);
        icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        // Padding is in raw pixels, while the size above is in dp.
        icon.setPadding(6, 6, 6, 6);
        // getItem is the Integer resource id of the icon.
        icon.setImageResource(getItem(position));
        return icon;
    }
}
