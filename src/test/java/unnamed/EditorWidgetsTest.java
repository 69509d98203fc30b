/*
 * Exercises three editor widgets with synthetic touches under Robolectric. A sticker view reports
 * delete and select through its listener and moves its mapped bounds by the drag distance. A
 * colour-picker dialog builds the colour passed to its host activity from four bars. An image
 * touch listener translates its view only while enabled. The touch and layout helpers build events
 * at time zero and lay a view out square at an exact size.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditorWidgetsTest {

    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(0, 0, action, x, y, 0);
    }

    private static void layout(View view, int size) {
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, size, size);
    }

    @Test
    public void stickerTouchesDeleteSelectAndDrag() {
        // Records listener calls in order, so the test can check both which events fired and in
        // what sequence.
        List<String> calls = new ArrayList<>();
        StickerView sticker = new StickerView(RuntimeEnvironment.getApplication());
        sticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDelete() {
                calls.add("delete");
            }

            @Override
            public void onSelect(StickerView stickerView) {
                assertSame(sticker, stickerView);
                calls.add("select");
            }
        });
        sticker.setBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        layout(sticker, 400);
        // A 100 by 100 bitmap starts unscaled and centred in the 400 by 400 view, spanning 150 to
        // 250 on both axes.
        assertEquals(new RectF(150, 150, 250, 250), sticker.mappedBounds());

        // An unselected sticker ignores a touch outside its bounds and returns false, leaving the
        // event to other views.
        assertFalse(sticker.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10)));
        sticker.setSelectedState(true);
        // Once the sticker is selected, a press at (152, 148), just above its top-left corner,
        // hits the delete handle there.
        sticker.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 152, 148));
        assertEquals(List.of("delete"), calls);

        // A press inside and two moves report select only once; the moves add up, +30,+10 and then
        // +20,0, so the bounds shift 50 right and 10 down from the press point.
        sticker.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 200, 200));
        sticker.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 230, 210));
        sticker.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 250, 210));
        assertEquals(List.of("delete", "select"), calls);
        assertEquals(new RectF(200, 160, 300, 260), sticker.mappedBounds());
    }

    /**
     * Activity host that the test passes to ColorPicker.show and that records the mode and colour
     * handed back; mode stays -1 until a colour is picked.
     */
    public static class PickerHost extends Activity implements ColorPicker.OnColorPickedListener {
        int mode = -1;
        int color;

        @Override
        public void onColorPicked(ColorPickerView pickerView, int color) {
            this.mode = pickerView.getMode();
            this.color = color;
        }
    }

    @Test
    public void pickerOkHandsTheBarsColourOnAndCloses() {
        PickerHost host = Robolectric.buildActivity(PickerHost.class).setup().get();
        // Mode 3, given here, comes back through the picker view's getMode; the bars start with
        // alpha and blue at 255.
        ColorPickerDialog dialog = ColorPicker.show(host, 3);
        assertEquals(255, dialog.picker.alphaSeekBar.getProgress());
        assertEquals(255, dialog.picker.blueSeekBar.getProgress());
        dialog.picker.alphaSeekBar.setProgress(200);
        dialog.picker.redSeekBar.setProgress(10);
        dialog.picker.greenSeekBar.setProgress(20);
        dialog.picker.blueSeekBar.setProgress(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper is idled so that any work posted by the click runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, host.mode);
        assertEquals(Color.argb(200, 10, 20, 30), host.color);
        assertFalse(dialog.isShowing());
        // The overload with a starting colour sets each bar from that colour's components, here
        // argb(1, 2, 3, 4).
        ColorPickerView given = ColorPicker.show(host, 1, Color.argb(1, 2, 3, 4)).picker;
        assertEquals(1, given.alphaSeekBar.getProgress());
        assertEquals(2, given.redSeekBar.getProgress());
        assertEquals(4, given.blueSeekBar.getProgress());
    }

    @Test
    public void imageTouchListenerDragsOnlyWhileEnabled() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View image = new View(parent.getContext());
        parent.addView(image, new FrameLayout.LayoutParams(100, 100));
        ImageTouchListener listener = new ImageTouchListener();
        image.setOnTouchListener(listener);
        layout(parent, 400);

        // With the listener still disabled, a press and a move leave the view untranslated.
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 70));
        assertEquals(0f, image.getTranslationX(), 0f);

        listener.setEnabled(true);
        // Translation follows the total offset from the press, 100 minus 50 across and 70 minus 50
        // down, which gives 50 and 20.
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 50));
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 80, 70));
        parent.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100, 70));
        assertEquals(50f, image.getTranslationX(), 0f);
        assertEquals(20f, image.getTranslationY(), 0f);
        // The release is consumed while the listener is enabled.
        assertTrue(listener.onTouch(image, touch(MotionEvent.ACTION_UP, 100, 70)));
    }
}
