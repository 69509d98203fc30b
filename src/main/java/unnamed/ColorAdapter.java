/*
 * Adapter over ARGB colour ints that returns a plain 40 dp square View filled with each colour.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** A square swatch for each colour. */
public class ColorAdapter extends ArrayAdapter<Integer> {

    public ColorAdapter(Context context, ArrayList<Integer> colors) {
        super(context, 0, colors);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = new View(getContext());
        int size = (int) (40 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        // Margins are raw pixels, not scaled by density.
        params.setMargins(4, 4, 4, 4);
        swatch.setLayoutParams(params);
        // getItem returns an Integer that unboxes to the colour int; a null entry would throw
        // here.
        swatch.setBackgroundColor(getItem(position));
        return swatch;
    }
}
