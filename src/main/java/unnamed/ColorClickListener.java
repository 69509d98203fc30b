package unnamed;

import android.view.View;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Text_Activity;

/** The colour button: shows the colours and hides the soft keyboard and the font grid. */
public class ColorClickListener implements View.OnClickListener {
    public final NAV_Text_Activity activity;

    public ColorClickListener(NAV_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imm.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        activity.fontListLayout.setVisibility(View.GONE);
        activity.colorContainer.setVisibility(View.VISIBLE);
    }
}
