package unnamed;

import android.view.View;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Text_Activity;

/** The keyboard button: shows the soft keyboard and hides the font grid and the colours. */
public class KeyboardToggleListener implements View.OnClickListener {
    public final NAV_Text_Activity activity;

    public KeyboardToggleListener(NAV_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fontListLayout.setVisibility(View.GONE);
        activity.colorContainer.setVisibility(View.GONE);
        activity.editText.requestFocus();
        activity.imm.showSoftInput(activity.editText, 0);
    }
}
