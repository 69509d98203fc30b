/*
 * Passes each seek bar position change to the image editor's brightness update for the activity's
 * current edit image; touch start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_ImageEditor_Activity;

public class EditorSeekBarListener implements SeekBar.OnSeekBarChangeListener{
    
    public final NAV_ImageEditor_Activity activity;
    
    public EditorSeekBarListener(NAV_ImageEditor_Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user and programmatic changes alike, since fromUser is unused. Progress is
        // shifted by 50, so position 0 passes 50 and 30 passes 80.
        NAV_ImageEditor_Activity.updateBrightness(activity, activity.editImage,progress + 50);
    }
    
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}
    
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {}
}
