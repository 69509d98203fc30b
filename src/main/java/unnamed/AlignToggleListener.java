/*
 * Handles taps on the text screen's alignment button. Each tap reads the activity's stored
 * alignment code and moves it one step. It then applies the matching gravity to the edit field and
 * the preview and puts the matching icon on the button, so the code, the icon and both views stay
 * in step.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Text_Activity;
import com.galremex.deluxe.NavratriPhotoEditor.R;

public class AlignToggleListener implements View.OnClickListener{
    public final NAV_Text_Activity activity;
    
    public AlignToggleListener(NAV_Text_Activity activity) {
        this.activity = activity;
    }
    
    // Cycles the alignment: center (0) -> right (1) -> left (2) -> center
    @Override
    public void onClick(View v) {
        // The branches must stay an else-if chain. The first branch stores 1, so a plain if below
        // it would see 1 and advance again in the same tap. A code outside 0 to 2 matches no
        // branch, and the tap does nothing.
        if(NAV_Text_Activity.getGravity(activity) == 0){
            NAV_Text_Activity.setGravity(activity, 1);
            NAV_Text_Activity.getGravityButton(activity).setImageDrawable(activity.getResources().getDrawable(R.drawable  .nav_alignright));
            NAV_Text_Activity.getEditText(activity).setGravity(Gravity.RIGHT);
            activity.previewView.setGravity(Gravity.RIGHT);
        } else if(NAV_Text_Activity.getGravity(activity) == 1){
            NAV_Text_Activity.getGravityButton(activity).setImageDrawable(activity.getResources().getDrawable(R.drawable.nav_alignleft));
            NAV_Text_Activity.getEditText(activity).setGravity(Gravity.LEFT);
            activity.previewView.setGravity(Gravity.LEFT);
            
            NAV_Text_Activity.setGravity(activity, 2);
        } else if(NAV_Text_Activity.getGravity(activity) == 2) {
            NAV_Text_Activity.setGravity(activity, 0);
            NAV_Text_Activity.getGravityButton(activity).setImageDrawable(activity.getResources().getDrawable(R.drawable.nav_center));
            NAV_Text_Activity.getEditText(activity).setGravity(Gravity.CENTER);
            activity.previewView.setGravity(Gravity.CENTER);
        }
    }
}
