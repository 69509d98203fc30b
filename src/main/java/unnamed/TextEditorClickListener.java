/*
 * Handles the apply click on the text screen. If no interstitial exists, or it is not loaded, or
 * it is loaded but invalidated, the text is applied at once. The keyboard is hidden and empty text
 * is rejected with a toast. Otherwise the edit text's text, the selected typeface and color, and
 * the edit text's gravity go onto textView, which is rendered through a temporary ImageView into
 * NAV_Text_Activity.cachedBitmap and passed through cropToContent. The activity then finishes with
 * RESULT_OK. With a loaded, valid ad it shows the ad dialog and, 3000 ms later, ApplyTextRunnable
 * runs the same steps and then shows the ad.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities.NAV_Text_Activity;

public class TextEditorClickListener implements View.OnClickListener {

    public final NAV_Text_Activity activity;
    public final TextView textView;

    public TextEditorClickListener(NAV_Text_Activity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // The null check comes before isAdLoaded. A missing or unloaded ad takes the last branch,
        // which applies the text without any ad.
        if (NAV_Text_Activity.getInterstitialAd(activity) != null && NAV_Text_Activity.getInterstitialAd(activity).isAdLoaded()) {
            // An invalidated ad is never shown. The text is applied right away and the activity
            // finishes without it.
            if (NAV_Text_Activity.getInterstitialAd(activity).isAdInvalidated()) {
                activity.imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                String txt = NAV_Text_Activity.getEditText(activity).getText().toString();
                // Returning on empty text leaves the activity open with no result set.
                if (txt.isEmpty()) {
                    Toast.makeText(activity, "Please Add Text...", Toast.LENGTH_SHORT).show();
                    return;
                }
                textView.setText(txt);
                textView.setTypeface(NAV_Text_Activity.getSelectedTypeface(activity));
                textView.setTextColor(NAV_Text_Activity.getSelectedColor(activity));
                textView.setGravity(NAV_Text_Activity.getEditText(activity).getGravity());
                ImageView tempTextImageView = new ImageView(activity);
                // buildDrawingCache must come before getDrawingCache so the image view gets the
                // rendered text; the cache is disabled again after capture.
                textView.buildDrawingCache();
                // Show the text view's drawing cache in the image view
                tempTextImageView.setImageBitmap(textView.getDrawingCache());
                NAV_Text_Activity.cachedBitmap = NAV_Text_Activity.captureViewBitmap(tempTextImageView);
                // cachedBitmap is static, so the cropped bitmap stays reachable after this
                // activity finishes.
                NAV_Text_Activity.cachedBitmap = activity.cropToContent(NAV_Text_Activity.cachedBitmap);
                textView.setDrawingCacheEnabled(false);
                InputMethodManager immhide = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // A second keyboard hide uses the edit text's window token, not just the clicked
                // view's.
                immhide.hideSoftInputFromWindow(NAV_Text_Activity.getEditText(activity).getWindowToken(), 0);
                activity.setResult(Activity.RESULT_OK);
                NAV_Text_Activity.getDialog(activity).dismiss();
                activity.finish();

            } else {
                // The ad dialog stays up for 3000 ms. The Handler is bound to the calling thread's
                // looper, so ApplyTextRunnable later runs on that same thread.
                activity.showAdDialog();
                Handler handler = new Handler();
                handler.postDelayed(new ApplyTextRunnable(this, view), 3000);

            }
        } else {
            // Runs the same steps as the invalidated-ad branch, for when there is no loaded ad.
            activity.imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            String txt = NAV_Text_Activity.getEditText(activity).getText().toString();
            if (txt.isEmpty()) {
                Toast.makeText(activity, "Please Add Text...", Toast.LENGTH_SHORT).show();
                return;
            }
            textView.setText(txt);
            textView.setTypeface(NAV_Text_Activity.getSelectedTypeface(activity));
            textView.setTextColor(NAV_Text_Activity.getSelectedColor(activity));
            textView.setGravity(NAV_Text_Activity.getEditText(activity).getGravity());
            ImageView tempTextImageView = new ImageView(activity);
            textView.buildDrawingCache();
            // Show the text view's drawing cache in the image view
            tempTextImageView.setImageBitmap(textView.getDrawingCache());
            NAV_Text_Activity.cachedBitmap = NAV_Text_Activity.captureViewBitmap(tempTextImageView);
            NAV_Text_Activity.cachedBitmap = activity.cropToContent(NAV_Text_Activity.cachedBitmap);
            textView.setDrawingCacheEnabled(false);
            InputMethodManager immhide = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            immhide.hideSoftInputFromWindow(NAV_Text_Activity.getEditText(activity).getWindowToken(), 0);
            activity.setResult(Activity.RESULT_OK);
            NAV_Text_Activity.getDialog(activity).dismiss();
            activity.finish();

        }
    }
}
