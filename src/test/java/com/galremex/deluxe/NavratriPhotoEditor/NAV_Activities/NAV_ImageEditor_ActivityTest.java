/*
 * Drives the photo editor screen under Robolectric through its tools: asset, colour and gallery
 * backgrounds with cropping and blur, brightness, colour-matrix effects, picked stickers and text
 * stickers, and saving with and without an ad. Each test starts from a fresh editor built over a
 * 120×90 green default photo, clicks the real buttons and reads results back from the activity's
 * fields. Screens started for a result are built on their own and their result is fed back with
 * receiveResult; work posted to the main looper or to an AsyncTask runs only when a test idles it.
 */
package com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.galremex.deluxe.NavratriPhotoEditor.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;
import unnamed.ColorPickerDialog;
import unnamed.EffectItemClickListener;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
public class NAV_ImageEditor_ActivityTest {
    /**
     * A new editor is built before every test, so no view state is carried over between tests.
     */
    private NAV_ImageEditor_Activity editor;

    @Before
    public void openEditor() {
        // Set before the activity is built, so the editor has a photo to show from its creation.
        AppState.defaultBitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        AppState.defaultBitmap.eraseColor(Color.GREEN);
        editor = Robolectric.buildActivity(NAV_ImageEditor_Activity.class).setup().get();
    }

    private Bitmap shownBackground() {
        // Casts and dereferences the drawable, so it returns null only when the view holds a
        // BitmapDrawable without a bitmap.
        return ((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap();
    }

    private void idle() {
        // Runs tasks queued on the main looper, such as posted dialog dismissals and AsyncTask
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void assetBackgroundsAndNone() {
        editor.findViewById(R.id.backgrounds).performClick();
        // The background row is expected to hold four entries.
        assertEquals(4, editor.backgroundList.row.getChildCount());
        editor.backgroundList.row.getChildAt(1).performClick();
        // The expected colour is the one asset 1 is filled with; it must reach both the stored
        // bitmap and the view.
        assertEquals(0xFF2A9D8F, editor.backgroundBitmap.getPixel(0, 0));
        assertEquals(0xFF2A9D8F, shownBackground().getPixel(0, 0));
        editor.findViewById(R.id.img_non).performClick();
        // The none button keeps a BitmapDrawable in place but with no bitmap in it.
        assertNull(shownBackground());
    }

    @Test
    public void thePickersColourBecomesTheBackground() {
        editor.findViewById(R.id.color).performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // Blue is never set, so the expected 255 is the blue bar's starting value.
        picker.picker.redSeekBar.setProgress(200);
        picker.picker.greenSeekBar.setProgress(0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the posted dismissal and background update run before checking.
        idle();
        assertFalse(picker.isShowing());
        assertNull(shownBackground());
        // A picked colour replaces the photo background with a plain view background colour.
        assertEquals(Color.rgb(200, 0, 255), ((ColorDrawable) editor.backgroundImage.getBackground()).getColor());
    }

    @Test
    public void aGalleryBackgroundIsCroppedThenBlurred() throws Exception {
        // A 200×200 picture, red on the left half and blue on the right, so any scaling shows as a
        // moved boundary.
        Bitmap halves = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        halves.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(halves).drawRect(100, 0, 200, 200, blue);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        halves.compress(Bitmap.CompressFormat.PNG, 100, png);

        editor.findViewById(R.id.img_gallary).performClick();
        ShadowActivity.IntentForResult crop = NAV_Main_ActivityTest.pickFromGallery(editor, png.toByteArray());
        // 9 is the request code the editor uses for cropping a gallery picture.
        assertEquals(9, crop.requestCode);
        NAV_CropImage_Activity cropper = Robolectric.buildActivity(NAV_CropImage_Activity.class, crop.intent).setup().get();
        cropper.findViewById(R.id.iv_crop_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The pending request is found by its intent, so request code 9 reaches the editor with a
        // null data intent.
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, null);
        Bitmap background = editor.backgroundBitmap;
        // The crop comes back 160 wide, so the boundary at x = 100 lands at 100 × 160 / 200 = 80,
        // hence red at 79 and blue at 80.
        assertEquals(160, background.getWidth());
        assertEquals(Color.RED, background.getPixel(79, 80));
        assertEquals(Color.BLUE, background.getPixel(80, 80));

        editor.findViewById(R.id.blur).performClick();
        editor.blurSeekBar.setProgress(6);
        int edge = shownBackground().getPixel(80, 80);
        // Blurring by 6 mixes the two halves at the boundary, so both channels are above zero
        // there.
        assertTrue(Color.red(edge) > 0 && Color.blue(edge) > 0);
        editor.blurSeekBar.setProgress(0);
        // A blur of 0 shows the very same unblurred bitmap object, not a copy.
        assertSame(background, shownBackground());
    }

    @Test
    public void brightnessShiftsThePhotosColours() {
        editor.findViewById(R.id.brightness).performClick();
        // No filter until the bar moves.
        assertNull(editor.editImage.getColorFilter());
        SeekBar bar = editor.brightnessSeekBar;
        bar.setProgress(bar.getMax());
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) editor.editImage.getColorFilter()).getColorMatrix(matrix);
        // Index 4 of a ColorMatrix array is the red channel's added offset; at full progress it is
        // 205.
        assertEquals(205f, matrix.getArray()[4], 0f);
        bar.setProgress(205);
        ((ColorMatrixColorFilter) editor.editImage.getColorFilter()).getColorMatrix(matrix);
        // Progress 205 is the neutral point, giving the identity matrix.
        assertEquals(new ColorMatrix(), matrix);
    }

    @Test
    public void effectsAreDistinctAndZeroTakesThemOff() {
        editor.findViewById(R.id.effect).performClick();
        // Eighteen entries, where entry 0 stands for no effect.
        assertEquals(18, editor.effectList.row.getChildCount());
        editor.effectList.row.getChildAt(3).performClick();
        ColorMatrix applied = new ColorMatrix();
        ((ColorMatrixColorFilter) editor.editImage.getColorFilter()).getColorMatrix(applied);
        // The applied filter must carry exactly the matrix effect(3) produces.
        assertArrayEquals(EffectItemClickListener.effect(3).getArray(), applied.getArray(), 0f);
        editor.effectList.row.getChildAt(0).performClick();
        // Entry 0 removes the filter altogether instead of applying an identity matrix.
        assertNull(editor.editImage.getColorFilter());

        // Each of effects 1 to 17 must differ from identity and from every earlier one; j < i
        // checks each pair once, 136 pairs in all.
        for (int i = 1; i < 18; i++) {
            assertNotEquals(new ColorMatrix(), EffectItemClickListener.effect(i));
            for (int j = 1; j < i; j++) {
                assertNotEquals(EffectItemClickListener.effect(j), EffectItemClickListener.effect(i));
            }
        }
    }

    @Test
    public void pickedStickersAppearAndOneIsDeleted() {
        editor.findViewById(R.id.sticker).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // 12 is the sticker picker's request code.
        assertEquals(12, pick.requestCode);
        NAV_Sticker_Activity picker = Robolectric.buildActivity(NAV_Sticker_Activity.class, pick.intent).setup().get();
        // Grid positions 0 and 2 are picked; the view argument is unused by the click listener, so
        // null is passed.
        picker.gridView_StickerList.performItemClick(null, 0, 0);
        picker.gridView_StickerList.performItemClick(null, 2, 2);
        picker.iv_Done.performClick();
        // The picker's own result code is forwarded, so the editor sees the RESULT_OK that Done
        // set.
        shadowOf(editor).receiveResult(pick.intent, shadowOf(picker).getResultCode(), null);
        // Lets sticker views posted to the main looper be added and laid out before counting.
        idle();
        assertEquals(2, editor.stickerLayer.getChildCount());
        StickerView last = (StickerView) editor.stickerLayer.getChildAt(1);
        // The last added sticker becomes the active one and the only selected one.
        assertSame(last, editor.activeSticker);
        assertTrue(last.selectedState);
        assertFalse(((StickerView) editor.stickerLayer.getChildAt(0)).selectedState);

        RectF bounds = last.mappedBounds();
        // A down exactly on the top-left corner is at distance 0 from the delete circle's centre,
        // so it deletes rather than selects.
        last.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bounds.left, bounds.top, 0));
        assertEquals(1, editor.stickerLayer.getChildCount());
        // Deleting must update both the layer and the editor's list.
        assertEquals(1, editor.stickerViews.size());
    }

    @Test
    public void aTextFromTheTextScreenBecomesASticker() {
        editor.findViewById(R.id.text).performClick();
        ShadowActivity.IntentForResult text = shadowOf(editor).getNextStartedActivityForResult();
        // 100 is the text screen's request code.
        assertEquals(100, text.requestCode);
        NAV_Text_Activity screen = Robolectric.buildActivity(NAV_Text_Activity.class, text.intent).setup().get();
        screen.editText.setText("Garba");
        screen.doneButton.performClick();
        shadowOf(editor).receiveResult(text.intent, shadowOf(screen).getResultCode(), null);
        StickerView sticker = (StickerView) editor.stickerLayer.getChildAt(0);
        // The text screen's bitmap is handed over as the same object, not redrawn.
        assertSame(NAV_Text_Activity.cachedBitmap, sticker.bitmap);
        assertSame(sticker, editor.activeSticker);
    }

    private File save() {
        // Runs AsyncTask background work on the calling thread, so the write is done by the time
        // the click returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor.findViewById(R.id.iv_save).performClick();
        // Delivers the task's posted result, which records the path and starts the next screen.
        idle();
        // A failed save would leave the path null and make this constructor throw.
        return new File(AppState.savedImagePath);
    }

    @Test
    public void saveWritesThePngOfTheFrameAndOpensTheSaveScreen() {
        File saved = save();
        // The PNG goes into a folder named "Navratri Photo Editor".
        assertTrue(saved.getParentFile().getName().equals("Navratri Photo Editor"));
        Bitmap png = BitmapFactory.decodeFile(saved.getAbsolutePath());
        assertEquals(editor.frameMain.getWidth(), png.getWidth());
        // The PNG matches the frame's laid-out size, so the whole frame is captured.
        assertEquals(editor.frameMain.getHeight(), png.getHeight());
        // The expected value is the colour the frame shows at (1, 1).
        assertEquals(0xFFF4A261, png.getPixel(1, 1));
        Intent next = shadowOf(editor).getNextStartedActivity();
        // After a save without an ad the save screen is started at once.
        assertEquals(NAV_ImageSave_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFailedWriteRecordsNoPathAndOpensNoSaveScreen() throws Exception {
        // A file where the picture folder should be makes the PNG unwritable.
        File folder = new File(Environment.getExternalStorageDirectory(), "Navratri Photo Editor");
        // createNewFile returns true only if nothing was there, so the test really starts from a
        // plain file in the folder's place.
        assertTrue(folder.createNewFile());
        // Cleared first so that a path left over from another test cannot satisfy the check below.
        AppState.savedImagePath = null;
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor.findViewById(R.id.iv_save).performClick();
        idle();
        assertNull(AppState.savedImagePath);
        assertNull(shadowOf(editor).getNextStartedActivity());
        // The user is told by a toast instead of being taken to the save screen.
        assertEquals("Image not saved.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLoadedInterstitialDelaysTheSaveScreenBehindTheAdDialog() {
        // Makes the interstitial report itself as loaded without any network.
        editor.interstitialAd.setAdLoadedForTest(true);
        save();
        assertTrue(editor.adDialog.isShowing());
        // While the ad dialog shows, the save screen has not been started yet.
        assertNull(shadowOf(editor).getNextStartedActivity());
        // Advancing the clock by three seconds runs the delayed step that closes the dialog and
        // opens the save screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(editor.adDialog.isShowing());
        assertNotNull(shadowOf(editor).getNextStartedActivity());
    }
}
