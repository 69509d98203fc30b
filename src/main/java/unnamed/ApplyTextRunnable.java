/*
 * Finishes the text screen once the delayed ad step runs. It dismisses the ad loading dialog and
 * hides the keyboard. If the edit text is not empty, it copies that text with the selected
 * typeface, color and the edit text's gravity onto the owner's text view. It renders the text view
 * to a bitmap, passes that through cropToContent into NAV_Text_Activity.cachedBitmap, sets
 * RESULT_OK, closes the dialog, finishes the activity and shows the interstitial ad. Empty text
 * only shows a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Text_Activity;

public class ApplyTextRunnable implements Runnable {

    public final TextEditorClickListener owner;
    public final View view;

    public ApplyTextRunnable(TextEditorClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        // The loading dialog is dismissed even when the text turns out to be empty.
        owner.activity.adLoadingDialog.dismiss();
        owner.activity.imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        String txt = NAV_Text_Activity.getEditText(owner.activity).getText().toString();
        // Empty input stops here, before any result is set, so the activity stays open.
        if (txt.isEmpty()) {
            Toast.makeText(owner.activity, "Please Add Text...", Toast.LENGTH_SHORT).show();
            return;
        }
        owner.textView.setText(txt);
        owner.textView.setTypeface(NAV_Text_Activity.getSelectedTypeface(owner.activity));
        owner.textView.setTextColor(NAV_Text_Activity.getSelectedColor(owner.activity));
        owner.textView.setGravity(NAV_Text_Activity.getEditText(owner.activity).getGravity());
        ImageView tempTextImageView = new ImageView(owner.activity);
        // The drawing cache must be built before getDrawingCache reads it below; it is disabled
        // again once the bitmap has been captured.
        owner.textView.buildDrawingCache();
        // Show the text view's drawing cache in the image view
        tempTextImageView.setImageBitmap(owner.textView.getDrawingCache());
        NAV_Text_Activity.cachedBitmap = NAV_Text_Activity.captureViewBitmap(tempTextImageView);
        // Replaces the captured bitmap with what cropToContent returns for it.
        NAV_Text_Activity.cachedBitmap = owner.activity.cropToContent(NAV_Text_Activity.cachedBitmap);
        owner.textView.setDrawingCacheEnabled(false);
        InputMethodManager immhide = (InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        immhide.hideSoftInputFromWindow(NAV_Text_Activity.getEditText(owner.activity).getWindowToken(), 0);
        owner.activity.setResult(Activity.RESULT_OK);
        NAV_Text_Activity.getDialog(owner.activity).dismiss();
        owner.activity.finish();
        // The interstitial is shown after finish has already been called on the activity.
        NAV_Text_Activity.getInterstitialAd(owner.activity).show();
    }
}
