/*
 * Drives the home screen and the screens it opens under Robolectric, chaining them by taking each
 * intent the current activity starts and building the next activity from it. Static state links
 * the screens: NAV_Main_Activity.bitmap holds the picked photo, AppState.defaultBitmap carries the
 * crop to the editor, and AppState.savedImagePath carries a chosen file to the save screen. The
 * png and pickFromGallery helpers feed real encoded pictures through a shadow content resolver.
 * Further tests cover permission denial, the store link, the saved-pictures list, the ad delay and
 * the crop view's geometry.
 */
package com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.galremex.deluxe.NavratriPhotoEditor.NAV_Views.NAV_CropView;
import com.galremex.deluxe.NavratriPhotoEditor.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class NAV_Main_ActivityTest {

    /**
     * Builds a solid-colour bitmap of the given size and returns it PNG-encoded, so the app
     * decodes real image bytes as it would from a gallery or a file; PNG is lossless, so the
     * quality argument has no effect.
     */
    static byte[] png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Answers the gallery intent that the activity started last with a picture. */
    static ShadowActivity.IntentForResult pickFromGallery(Activity activity, byte[] picture) {
        // Takes the oldest pending for-result intent off the queue, which must be the gallery
        // pick; a later call returns the one after it.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The shadow resolver serves these bytes for the fixed Uri, so the activity can open the
        // Uri it gets back as if it were a stored picture.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Once the result is handled, the next for-result intent is whatever the activity launched
        // in response, which is the cropper in the main test.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /**
     * Permissions are granted before setup so the activity holds them from its first lifecycle
     * call; without the grant, tapping start goes through the runtime request instead. setup
     * drives create, start and resume.
     */
    private static NAV_Main_Activity openHome(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(NAV_Main_Activity.permissions);
        }
        return Robolectric.buildActivity(NAV_Main_Activity.class).setup().get();
    }

    @Test
    public void aGalleryPhotoGoesThroughTheCropperToTheEditor() {
        NAV_Main_Activity home = openHome(true);
        home.startButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter options = dialog.getListView().getAdapter();
        // The chooser has three entries, and index 1, between "Take Photo" and "Cancel", is the
        // one that leads to the ACTION_PICK that pickFromGallery checks.
        assertEquals(3, options.getCount());
        assertEquals("Take Photo", options.getItem(0).toString());
        assertEquals("Cancel", options.getItem(2).toString());
        shadowOf(dialog).clickOnItem(1);

        ShadowActivity.IntentForResult crop = pickFromGallery(home, png(400, 300, 0xFF336699));
        // The cropper is started for a result, with request code 8.
        assertEquals(8, crop.requestCode);
        assertEquals(NAV_CropImage_Activity.class.getName(), crop.intent.getComponent().getClassName());
        // The main activity keeps the decoded gallery picture in this static field, read here as
        // the reference size for the crop.
        Bitmap photo = NAV_Main_Activity.bitmap;

        NAV_CropImage_Activity cropper = Robolectric.buildActivity(NAV_CropImage_Activity.class, crop.intent).setup().get();
        // Done is tapped with the untouched default crop rectangle, which spans the middle 80% on
        // each axis (40 to 360 of a 400-wide photo in the crop-view test), so a 400 by 300 photo
        // yields about 320 by 240, allowing one pixel of rounding.
        cropper.findViewById(R.id.iv_crop_done).performClick();
        Intent editor = shadowOf(cropper).getNextStartedActivity();
        assertEquals(NAV_ImageEditor_Activity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Math.round(photo.getWidth() * 0.8f), AppState.defaultBitmap.getWidth(), 1);
        assertEquals(Math.round(photo.getHeight() * 0.8f), AppState.defaultBitmap.getHeight(), 1);

        NAV_ImageEditor_Activity opened = Robolectric.buildActivity(NAV_ImageEditor_Activity.class, editor).setup().get();
        // The editor shows the very same bitmap instance that is stored in AppState.defaultBitmap.
        assertSame(AppState.defaultBitmap, ((BitmapDrawable) opened.editImage.getDrawable()).getBitmap());
    }

    @Test
    public void deniedPermissionOpensNothing() {
        // With no permissions granted, tapping start asks for them with request code 102 instead
        // of opening the chooser.
        NAV_Main_Activity home = openHome(false);
        home.startButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        // Three results of -1, the value of PackageManager.PERMISSION_DENIED, answer the request
        // as if every permission were refused; the activity then shows a toast and opens no
        // dialog.
        home.onRequestPermissionsResult(102, request.requestedPermissions, new int[]{-1, -1, -1});
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateOpensTheStorePage() {
        NAV_Main_Activity home = openHome(false);
        home.rateButton.performClick();
        // The rate button starts a plain ACTION_VIEW on the store's market URI for this package.
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.galremex.deluxe.NavratriPhotoEditor", store.getDataString());

        // With no app store to open the page, the tap tells the user instead of crashing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.rateButton.performClick();
        assertEquals("No app store found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedPicturesAreListedNewestFirstAndOpenInTheSaveScreen() throws IOException {
        // The creations screen reads its pictures from this folder in external storage.
        File folder = new File(Environment.getExternalStorageDirectory(), "Navratri Photo Editor");
        folder.mkdirs();
        File older = new File(folder, "20260101_000000.png");
        File newer = new File(folder, "20260102_000000.png");
        // The newer file is 30 pixels wide and the older one 20, so the save screen's image width
        // later shows which file was opened.
        for (File file : new File[]{older, newer}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(png(file == newer ? 30 : 20, 10, 0xFFAA0000));
            }
        }
        // Modification times, in milliseconds, put the newer file last; the file names sort the
        // same way, so the test holds whichever key the list orders by.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);

        NAV_Main_Activity home = openHome(true);
        home.creationButton.performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        NAV_CreationList_Activity creations = Robolectric.buildActivity(NAV_CreationList_Activity.class, list).setup().get();
        assertEquals(2, creations.gridView.getAdapter().getCount());
        // Position 0 must be the newer picture, since the list is newest first; the click stores
        // its absolute path in AppState.savedImagePath and starts the save screen.
        creations.gridView.performItemClick(null, 0, 0);
        assertEquals(newer.getAbsolutePath(), AppState.savedImagePath);

        Intent save = shadowOf(creations).getNextStartedActivity();
        NAV_ImageSave_Activity saved = Robolectric.buildActivity(NAV_ImageSave_Activity.class, save).setup().get();
        // Width 30 confirms that the save screen decoded the newer file.
        assertEquals(30, ((BitmapDrawable) saved.savedImage.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aLoadedInterstitialDelaysTheCreationListBehindTheAdDialog() {
        NAV_Main_Activity home = openHome(true);
        // Marks the interstitial as loaded, which makes the activity show a waiting dialog before
        // it navigates.
        home.interstitialAd.setAdLoadedForTest(true);
        home.creationButton.performClick();
        assertTrue(home.adLoadingDialog.isShowing());
        // Nothing has started yet, because the navigation waits on the main looper.
        assertNull(shadowOf(home).getNextStartedActivity());
        // Advancing the paused main looper by three seconds runs the delayed task, which dismisses
        // the dialog and starts the list; any delay longer than three seconds would fail here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(home.adLoadingDialog.isShowing());
        assertEquals(NAV_CreationList_Activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCropRectangleMovesAndResizesWithinThePhoto() {
        // The 200 by 100 photo has a single green pixel at (150, 50), which is looked for in the
        // crop at the end.
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.setPixel(150, 50, 0xFF00FF00);
        NAV_CropView view = new NAV_CropView(RuntimeEnvironment.getApplication(), null);
        view.setBitmap(photo);
        // In a 400 by 400 view the photo scales by 2 to fill the width, giving 400 by 200 centred
        // vertically from 100 to 300; the crop starts inset 10% per side, 40 to 360 across and 120
        // to 280 down.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 400);
        assertEquals(new RectF(0, 100, 400, 300), view.photoRect);
        assertEquals(new RectF(40, 120, 360, 280), view.cropRect);

        // A drag from inside the rectangle moves it whole: moving 800 pixels right would
        // overshoot, so it stops with its right edge on the photo's right at 400 and keeps its
        // width of 320.
        drag(view, 200, 200, 1000, 200);
        assertEquals(new RectF(80, 120, 400, 280), view.cropRect);
        // Grabbing the bottom-right corner at (400, 280) moves only that corner: right becomes
        // 300, and a bottom of 330 is clamped to the photo's bottom at 300.
        drag(view, 400, 280, 300, 330);
        assertEquals(new RectF(80, 120, 300, 300), view.cropRect);
        // Dragging the top-left corner past the opposite corner stops it one handle size short of
        // the right and bottom edges at 300, so the rectangle never shrinks below handle by
        // handle.
        drag(view, 80, 120, 500, 500);
        assertEquals(300 - view.handle, view.cropRect.left, 0.01f);
        assertEquals(300 - view.handle, view.cropRect.top, 0.01f);
        // A touch that starts outside the rectangle and its handles changes nothing.
        drag(view, 10, 10, 50, 50);
        assertEquals(300 - view.handle, view.cropRect.left, 0.01f);

        // View coordinates map back at half scale: 280 to 320 across becomes 140 to 160 in the
        // photo, a 20-pixel square whose pixel (10, 10) is photo pixel (150, 50).
        view.cropRect.set(280, 180, 320, 220);
        Bitmap crop = view.getCroppedBitmap();
        assertEquals(20, crop.getWidth());
        assertEquals(0xFF00FF00, crop.getPixel(10, 10));
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // Sends one down, one move and one up, all at time zero, so a single move event carries
        // the whole displacement.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void noSavedFolderShowsAnEmptyList() {
        // Built without an intent, and with nothing written to the pictures folder in this test,
        // the grid adapter has zero items.
        NAV_CreationList_Activity creations = Robolectric.buildActivity(NAV_CreationList_Activity.class).setup().get();
        assertEquals(0, creations.gridView.getAdapter().getCount());
    }
}
