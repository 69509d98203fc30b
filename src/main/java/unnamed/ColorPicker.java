package unnamed;

import android.app.Activity;
import android.graphics.Color;

/** Opens the colour picker dialog; the chosen colour goes to the activity that opened it. */
public class ColorPicker {

    /** Implemented by the activity that opens the picker. */
    public interface OnColorPickedListener {
        void onColorPicked(ColorPickerView pickerView, int color);
    }

    public static <A extends Activity & OnColorPickedListener> ColorPickerDialog show(A activity, int mode) {
        return show(activity, mode, Color.WHITE);
    }

    public static <A extends Activity & OnColorPickedListener> ColorPickerDialog show(A activity, int mode, int color) {
        ColorPickerDialog dialog = new ColorPickerDialog(activity, new ColorPickerView(activity, activity, mode, color));
        dialog.show();
        return dialog;
    }

    /** The picker's view hands the colour on to the activity. */
    public static ColorPickerView getListener(ColorPickerView picker) {
        return picker;
    }
}
