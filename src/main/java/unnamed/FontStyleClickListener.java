package unnamed;

import android.view.View;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Text_Activity;

/** The font button: shows the font grid and hides the soft keyboard and the colours. */
public class FontStyleClickListener implements View.OnClickListener {
    public final NAV_Text_Activity activity;

    public FontStyleClickListener(NAV_Text_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imm.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        activity.colorContainer.setVisibility(View.GONE);
        activity.fontListLayout.setVisibility(View.VISIBLE);
    }
}
