/*
 * Unit checks for small helpers: an encoder registry over Glide's Encoder type, an asset fetcher
 * that feeds Glide's DataFetcher callback, two Lottie classes, rounded-corner padding maths, an
 * elevation animator, a colour-state-list alpha helper, a coordinator-layout offset behavior and a
 * colour blend. Each test builds its subject directly on the Robolectric application context and
 * checks one rule with worked numbers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.ValueKeyframeAnimation;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.model.layer.EmptyContentLayer;
import com.airbnb.lottie.value.Keyframe;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.data.DataFetcher;
import com.galremex.deluxe.NavratriPhotoEditor.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Application context shared by the tests that need assets or resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void encoderRegistryPicksTheEarliestMatchingSupertype() {
        EncoderRegistry registry = new EncoderRegistry();
        Encoder<Object> forObject = (data, file, options) -> true;
        Encoder<CharSequence> forText = (data, file, options) -> true;
        // String is both a CharSequence and an Object and gets the CharSequence encoder, which was
        // registered first, while Integer matches only Object; a registry with nothing registered
        // returns null.
        registry.register(CharSequence.class, forText);
        registry.register(Object.class, forObject);
        assertSame(forText, registry.getEncoder(String.class));
        assertSame(forObject, registry.getEncoder(Integer.class));
        assertNull(new EncoderRegistry().getEncoder(String.class));
    }

    /**
     * Minimal concrete fetcher that opens the asset path as a stream and records every stream it
     * is asked to close, so the test can see what cleanup closed.
     */
    static class StreamFetcher extends AssetFetcher<InputStream> {
        final List<InputStream> closed = new ArrayList<>();

        StreamFetcher(AssetManager manager, String path) {
            super(manager, path);
        }

        @Override
        public InputStream loadData(AssetManager manager, String path) throws IOException {
            return manager.open(path);
        }

        @Override
        public void closeData(InputStream data) throws IOException {
            closed.add(data);
            data.close();
        }

        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }
    }

    /**
     * Collects the fetcher's callbacks in lists instead of acting on them.
     */
    static class Callback implements DataFetcher.DataCallback<InputStream> {
        final List<Object> ready = new ArrayList<>();
        final List<Exception> failed = new ArrayList<>();

        @Override
        public void onDataReady(InputStream data) {
            ready.add(data);
        }

        @Override
        public void onLoadFailed(Exception e) {
            failed.add(e);
        }
    }

    @Test
    public void assetFetcherHandsTheAssetOnAndClosesOnlyLoadedData() throws IOException {
        StreamFetcher fetcher = new StreamFetcher(context.getAssets(), "NAV_background/nav_bg1.png");
        Callback callback = new Callback();
        // Loading reports at once: the stream is in the callback as soon as loadData returns.
        fetcher.loadData(Priority.NORMAL, callback);
        assertTrue(callback.failed.isEmpty());
        InputStream data = (InputStream) callback.ready.get(0);
        byte[] head = new byte[4];
        assertEquals(4, data.read(head));
        // Bytes 1 to 3 of every PNG file spell PNG, which shows that the stream reads the real
        // asset.
        assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
        // cleanup closes the loaded stream once, through closeData.
        fetcher.cleanup();
        assertEquals(Collections.singletonList(data), fetcher.closed);

        StreamFetcher missing = new StreamFetcher(context.getAssets(), "no/such.png");
        Callback missed = new Callback();
        // A missing asset reports one failure and no data, and cleanup then closes nothing because
        // nothing was loaded.
        missing.loadData(Priority.NORMAL, missed);
        assertTrue(missed.ready.isEmpty());
        assertEquals(1, missed.failed.size());
        missing.cleanup();
        assertTrue(missing.closed.isEmpty());
    }

    @Test
    public void emptyContentLayerReportsEmptyBounds() {
        // Smallest composition with a single layer, enough to construct a layer from.
        String json = "{\"v\":\"5.5.0\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,"
                + "\"layers\":[{\"ty\":3,\"nm\":\"n\",\"ind\":1,\"ip\":0,\"op\":60,\"st\":0,\"ks\":{}}]}";
        LottieDrawable drawable = new LottieDrawable();
        drawable.setComposition(LottieCompositionFactory.fromJsonStringSync(json, null).getValue());
        EmptyContentLayer layer = new EmptyContentLayer(drawable, drawable.getComposition().getLayers().get(0));
        // The rectangle starts non-empty, so the check shows that getBounds overwrites it with an
        // empty rectangle rather than leaving it as it was.
        RectF bounds = new RectF(1, 2, 30, 40);
        layer.getBounds(bounds, new Matrix(), true);
        assertEquals(new RectF(), bounds);
    }

    @Test
    public void valueKeyframeAnimationHoldsTheStartValue() {
        // The two text documents differ only in their text.
        DocumentData start = new DocumentData("a", "f", 10, DocumentData.Justification.CENTER, 0, 1, 0, 0, 0, 0, false);
        DocumentData end = new DocumentData("b", "f", 10, DocumentData.Justification.CENTER, 0, 1, 0, 0, 0, 0, false);
        Keyframe<DocumentData> keyframe = new Keyframe<>(null, start, end, null, 0f, 10f);
        ValueKeyframeAnimation animation = new ValueKeyframeAnimation(Collections.singletonList(keyframe));
        // At progress 0.9 the animation still returns the start value itself, not a blend, so this
        // keyframe animation holds its start value.
        assertSame(start, animation.getValue(keyframe, 0.9f));
    }

    @Test
    public void roundedCornerPaddingsAddTheCornerDepthOnlyWhenAsked() {
        // With radius 10 the corner adds about 2.93: vertical padding 4 becomes 6.93, and
        // horizontal padding, which is 1.5 times the padding, goes from 6 to 8.93.
        assertEquals(6.93f, RoundedCornerDrawable.calculateVerticalPadding(4, 10, true), 0.01f);
        assertEquals(4f, RoundedCornerDrawable.calculateVerticalPadding(4, 10, false), 0f);
        assertEquals(8.93f, RoundedCornerDrawable.calculateHorizontalPadding(4, 10, true), 0.01f);
        assertEquals(6f, RoundedCornerDrawable.calculateHorizontalPadding(4, 10, false), 0f);
    }

    @Test
    public void elevationAnimatorHelperRaisesAnEnabledViewAndLowersADisabledOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        // After a second of main-looper time the enabled view sits at the given elevation of 8;
        // disabling it animates the view back to 0.
        ElevationAnimatorHelper.applyElevationAnimator(view, 8f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(8f, view.getElevation(), 0.01f);
        view.setEnabled(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, view.getElevation(), 0.01f);
    }

    @Test
    public void drawableLoaderLoadsADrawableResource() {
        // A drawable resource id resolves to a non-null drawable.
        assertNotNull(DrawableLoader.loadDrawable(context, R.drawable.nav_icon, null));
    }

    @Test
    public void colorStateListHelperDoublesTheAlphaOfSelectedAndDefault() {
        // The source's first entry needs selected and pressed together, and the second is the
        // default.
        ColorStateList source = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected, android.R.attr.state_pressed}, new int[]{}},
                new int[]{Color.argb(64, 255, 0, 0), Color.argb(144, 0, 0, 255)});
        // The result doubles each alpha and caps it at 255: 64 becomes 128 for selected, which now
        // matches on selected alone, and 144 would be 288, so the default goes to 255.
        ColorStateList result = ColorStateListHelper.createColorStateList(source);
        assertEquals(Color.argb(128, 255, 0, 0), result.getColorForState(new int[]{android.R.attr.state_selected}, 0));
        assertEquals(Color.argb(255, 0, 0, 255), result.getColorForState(new int[0], 0));
    }

    @Test
    public void viewOffsetBehaviorAppliesPendingOffsetAtLayoutAndLaterOnesAtOnce() {
        CoordinatorLayout parent = new CoordinatorLayout(context);
        View child = new View(context);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(50, 50);
        ViewOffsetBehavior<View> behavior = new ViewOffsetBehavior<>();
        params.setBehavior(behavior);
        parent.addView(child, params);
        // Before any layout, the offset is only stored and false is returned; the layout then
        // places the child 30 down.
        assertFalse(behavior.setTopAndBottomOffset(30));
        parent.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 200, 200);
        assertEquals(30, child.getTop());
        // After layout, a new offset takes effect at once and returns true, and a later layout
        // keeps it at 10 rather than resetting it.
        assertTrue(behavior.setTopAndBottomOffset(10));
        assertEquals(10, child.getTop());
        assertEquals(10, behavior.getTopAndBottomOffset());
        parent.requestLayout();
        parent.layout(0, 0, 200, 200);
        assertEquals(10, child.getTop());
    }

    @Test
    public void gammaBlendKeepsItsEndsAndEqualColors() {
        int red = 0xFFFF0000;
        int blue = 0x800000FF;
        // Fractions 0 and 1 give the end colours exactly, and blending a colour with itself
        // returns it unchanged, with no drift.
        assertEquals(red, GammaColorUtils.blendColor(0f, red, blue));
        assertEquals(blue, GammaColorUtils.blendColor(1f, red, blue));
        assertEquals(0x12345678, GammaColorUtils.blendColor(0.5f, 0x12345678, 0x12345678));
    }
}
