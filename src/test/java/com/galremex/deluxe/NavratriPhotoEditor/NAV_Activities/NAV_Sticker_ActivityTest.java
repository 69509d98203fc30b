/*
 * Checks the sticker picker. Choosing a category in the navigation drawer swaps the stickers in
 * the grid, and each tap adds one sticker to a selection capped at nine, with a running counter
 * label. Done hands the selection to StickerData.stickers in tap order.
 */
package com.galremex.deluxe.NavratriPhotoEditor.NAV_Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import com.galremex.deluxe.NavratriPhotoEditor.R;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.StickerData;

@RunWith(RobolectricTestRunner.class)
public class NAV_Sticker_ActivityTest {

    private static int stickerAt(GridView grid, int position) {
        // The grid adapter's items are StickerData.Sticker objects; this returns the drawable
        // resource of the one at the given position.
        return ((StickerData.Sticker) grid.getAdapter().getItem(position)).getResId();
    }

    @Test
    public void pickingStickersFromACategoryHandsThemToTheEditor() {
        NAV_Sticker_Activity activity = Robolectric.buildActivity(NAV_Sticker_Activity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridStickerList);
        assertEquals("0/9 Stickers Selected", activity.tv_Stickers.getText().toString());
        assertEquals(R.drawable.nav_sticker1_1, stickerAt(grid, 0));

        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.category3, 0);
        // The grid is looked up again after the switch, so the assertions read whatever grid is on
        // screen now.
        grid = activity.findViewById(R.id.gridStickerList);
        assertEquals(R.drawable.nav_sticker3_1, stickerAt(grid, 0));
        assertEquals(3, grid.getAdapter().getCount());

        grid.performItemClick(null, 1, 1);
        assertEquals("1/9 Stickers Selected", activity.tv_Stickers.getText().toString());
        // Ten taps on one sticker after one earlier pick: eight are accepted to reach nine, the
        // last two are ignored, and repeats of the same sticker count as separate picks.
        for (int i = 0; i < 10; i++) {
            grid.performItemClick(null, 0, 0);
        }
        assertEquals("9/9 Stickers Selected", activity.tv_Stickers.getText().toString());

        activity.iv_Done.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertEquals(9, StickerData.stickers.size());
        // The first sticker tapped, 3_2, comes first and 3_1 fills the other eight places, so the
        // order follows the taps.
        assertEquals(R.drawable.nav_sticker3_2, StickerData.stickers.get(0).getResId());
        assertEquals(R.drawable.nav_sticker3_1, StickerData.stickers.get(8).getResId());
    }
}
