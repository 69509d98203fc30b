package unnamed;

import android.graphics.Bitmap;
import android.widget.SeekBar;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_ImageEditor_Activity;

/** The blur bar: shows the background picture blurred by the bar's value; 0 shows it sharp. */
public class BlurSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final NAV_ImageEditor_Activity activity;

    public BlurSeekListener(NAV_ImageEditor_Activity activity) {
        this.activity = activity;
    }

    /** Shrinks the picture by 1 + radius and stretches it back, both filtered: a blur. */
    public static Bitmap blur(Bitmap source, int radius) {
        if (radius <= 0) {
            return source;
        }
        int w = Math.max(1, source.getWidth() / (radius + 1));
        int h = Math.max(1, source.getHeight() / (radius + 1));
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (activity.backgroundBitmap != null) {
            activity.backgroundImage.setImageBitmap(blur(activity.backgroundBitmap, progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
