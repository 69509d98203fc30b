/*
 * Adapter over asset font file paths that shows a white 20 sp "Abc" sample, centred, in each font.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** Each font file of the assets, drawn in its own font. */
public class FontAdapter extends ArrayAdapter<String> {

    public FontAdapter(Context context, String[] fontFiles) {
        super(context, 0, fontFiles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView that is already a TextView is reused; every property is set again below,
        // so it shows only the current font.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
        textView.setText("Abc");
        textView.setTextSize(20);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(16, 16, 16, 16);
        // The typeface is loaded from the assets on each call.
        textView.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem(position)));
        return textView;
    }
}
