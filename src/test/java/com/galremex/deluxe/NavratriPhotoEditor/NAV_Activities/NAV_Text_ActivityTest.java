/*
 * Checks the text screen, which shows an input dialog with panels for colour, font and alignment.
 * On done it renders the typed text into a bitmap cropped to its visible pixels, stores that in
 * the static NAV_Text_Activity.cachedBitmap and finishes with RESULT_OK. Empty input keeps the
 * dialog open, back closes both the dialog and the screen, and a loaded interstitial delays the
 * result behind a waiting dialog.
 */
package com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.galremex.deluxe.NavratriPhotoEditor.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NAV_Text_ActivityTest {

    private static NAV_Text_Activity open() {
        return Robolectric.buildActivity(NAV_Text_Activity.class).setup().get();
    }

    /** Whether the bitmap has a pixel of exactly this colour, and visible pixels on all four edges. */
    private static void assertTextCroppedIn(Bitmap bitmap, int color) {
        // Every non-transparent pixel sets the flag of any edge it lies on, so a bitmap with a
        // transparent margin on any side fails; this is how the crop to the text is verified.
        boolean found = false, top = false, bottom = false, left = false, right = false;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int pixel = bitmap.getPixel(x, y);
                // Fully transparent pixels are background and are skipped, so only drawn text
                // decides the colour match and the edges.
                if (Color.alpha(pixel) == 0) {
                    continue;
                }
                // The match must be exact: anti-aliased edge pixels won't match, but the solid
                // inside of a glyph will.
                found |= pixel == color;
                top |= y == 0;
                bottom |= y == h - 1;
                left |= x == 0;
                right |= x == w - 1;
            }
        }
        assertTrue(found);
        assertTrue(top && bottom && left && right);
    }

    @Test
    public void typedTextBecomesACroppedBitmapInTheChosenColour() {
        NAV_Text_Activity activity = open();
        activity.colorButton.performClick();
        assertEquals(View.VISIBLE, activity.colorContainer.getVisibility());
        // The first swatch in the colour row is red, which the check on the cached bitmap below
        // relies on.
        activity.colorListView.row.getChildAt(0).performClick();
        activity.editText.setText("Hi");
        activity.doneButton.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // Done closes both the dialog and the activity.
        assertFalse(activity.dialog.isShowing());
        assertTextCroppedIn(NAV_Text_Activity.cachedBitmap, Color.RED);
    }

    @Test
    public void emptyTextKeepsTheDialogOpen() {
        NAV_Text_Activity activity = open();
        // With no text typed, done shows a toast and keeps everything open.
        activity.doneButton.performClick();
        assertEquals("Please Add Text...", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theBackKeyClosesTheDialogAndTheScreen() {
        NAV_Text_Activity activity = open();
        // A single down event is enough to close the dialog and finish the screen.
        activity.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fontTapsSetTheTypefaceAndButtonsSwitchPanels() {
        NAV_Text_Activity activity = open();
        activity.fontStyleButton.performClick();
        // Opening the font panel hides the colour panel.
        assertEquals(View.VISIBLE, activity.fontListLayout.getVisibility());
        assertEquals(View.GONE, activity.colorContainer.getVisibility());
        assertNull(activity.selectedTypeface);
        // No typeface is chosen until a font is tapped; grid position 4 then sets one and applies
        // it to the input.
        activity.gridView.performItemClick(null, 4, 4);
        assertNotNull(activity.selectedTypeface);
        assertEquals(activity.selectedTypeface, activity.editText.getTypeface());
        Typeface fromGrid = activity.selectedTypeface;
        // The font row is a second source of typefaces; its entry 5 yields a different object,
        // which is applied in the same way.
        activity.fontListView.row.getChildAt(5).performClick();
        assertNotSame(fromGrid, activity.selectedTypeface);
        assertEquals(activity.selectedTypeface, activity.editText.getTypeface());
        // The keyboard button hides the font panel.
        activity.keyboardButton.performClick();
        assertEquals(View.GONE, activity.fontListLayout.getVisibility());
    }

    @Test
    public void alignmentCyclesRightLeftCenter() {
        NAV_Text_Activity activity = open();
        int[] gravities = {Gravity.RIGHT, Gravity.LEFT, Gravity.CENTER_HORIZONTAL};
        int[] icons = {R.drawable.nav_alignright, R.drawable.nav_alignleft, R.drawable.nav_center};
        // Each tap moves to the next alignment in the order right, left, centre, applies it to
        // both the input and the preview, and swaps the button's icon.
        for (int i = 0; i < 3; i++) {
            activity.gravityButton.performClick();
            // Gravity also carries vertical bits, so the mask keeps only the horizontal part for
            // the comparison.
            assertEquals(gravities[i], activity.editText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            assertEquals(gravities[i], activity.previewView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            assertEquals(icons[i], ((ShadowDrawable) shadowOf(activity.gravityButton.getDrawable())).getCreatedFromResId());
        }
    }

    @Test
    public void aLoadedInterstitialDelaysTheTextBehindTheAdDialog() {
        NAV_Text_Activity activity = open();
        // No colour is picked, so the text is drawn in the default white, as the final check
        // shows.
        activity.interstitialAd.setAdLoadedForTest(true);
        activity.editText.setText("Ad");
        activity.doneButton.performClick();
        assertTrue(activity.adLoadingDialog.isShowing());
        assertFalse(activity.isFinishing());

        // Three seconds of main-looper time runs the delayed finish, which dismisses the ad dialog
        // and sets the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(activity.adLoadingDialog.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertTextCroppedIn(NAV_Text_Activity.cachedBitmap, Color.WHITE);
    }
}
