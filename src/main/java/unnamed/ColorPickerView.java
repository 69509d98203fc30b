/*
 * Inflates the picker layout and sets its alpha, red, green and blue bars from a starting ARGB
 * colour, keeping the listener and mode it was opened with. ColorPickerDialog assigns dialog in
 * its constructor, so closePicker works only once the view sits in a dialog. onColorSelected
 * forwards a colour to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.galremex.deluxe.NavratriPhotoEditor.R;

/** The picker's four bars (alpha, red, green, blue, each 0 to 255) and the mode it was opened in. */
public class ColorPickerView extends FrameLayout {
    public final ColorPicker.OnColorPickedListener listener;
    /**
     * Not used by this view itself; it is only handed back through getMode.
     */
    public final int mode;
    public final SeekBar alphaSeekBar, redSeekBar, greenSeekBar, blueSeekBar;
    /**
     * Null until ColorPickerDialog's constructor assigns it.
     */
    public ColorPickerDialog dialog;

    public ColorPickerView(Context context, ColorPicker.OnColorPickedListener listener, int mode, int color) {
        super(context);
        this.listener = listener;
        this.mode = mode;
        LayoutInflater.from(context).inflate(R.layout.nav_color_picker, this);
        alphaSeekBar = findViewById(R.id.seek_alpha);
        redSeekBar = findViewById(R.id.seek_red);
        greenSeekBar = findViewById(R.id.seek_green);
        blueSeekBar = findViewById(R.id.seek_blue);
        // Each Color accessor extracts a 0 to 255 channel: for opaque white, 0xFFFFFFFF, all four
        // bars start at 255.
        alphaSeekBar.setProgress(Color.alpha(color));
        redSeekBar.setProgress(Color.red(color));
        greenSeekBar.setProgress(Color.green(color));
        blueSeekBar.setProgress(Color.blue(color));
    }

    public int getMode() {
        return mode;
    }

    public void onColorSelected(ColorPickerView picker, int color) {
        listener.onColorPicked(picker, color);
    }

    public void closePicker() {
        dialog.dismiss();
    }
}
