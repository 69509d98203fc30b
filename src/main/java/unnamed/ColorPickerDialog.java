package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The dialog that holds the picker; its OK button hands the colour on. */
public class ColorPickerDialog extends AlertDialog {
    public final ColorPickerView picker;

    public ColorPickerDialog(Context context, ColorPickerView picker) {
        super(context);
        this.picker = picker;
        picker.dialog = this;
        setView(picker);
        setButton(BUTTON_POSITIVE, "OK", new ColorPickerOkListener(this));
    }
}
