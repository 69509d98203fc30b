/*
 * Handles the confirm button of the color dialog. It builds one ARGB color from the alpha, red,
 * green and blue seek bars' progress values, passes it with the picker to the picker's listener,
 * then closes the picker.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Color;

public class ColorPickerOkListener implements DialogInterface.OnClickListener {

    public final ColorPickerDialog owner;

    public ColorPickerOkListener(ColorPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ColorPicker.getListener(owner.picker).onColorSelected(owner.picker, Color.argb(
            owner.picker.alphaSeekBar.getProgress(),
            owner.picker.redSeekBar.getProgress(),
            owner.picker.greenSeekBar.getProgress(),
            owner.picker.blueSeekBar.getProgress()));
        owner.picker.closePicker();
    }
}
