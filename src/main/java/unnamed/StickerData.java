/*
 * Static state shared by the sticker picker and the editor. initStickers builds six categories of
 * three drawables each, and selectCategory copies one of them into currentStickers, whose order
 * the grid positions index into. Taps append to selectedStickers, and Done copies that list into
 * stickers for the editor to read. initStickers must run before a category is selected, because
 * the category fields stay null until then.
 */
package unnamed;

import com.galremex.deluxe.NavratriPhotoEditor.R;

import java.util.ArrayList;
import java.util.List;

/** The sticker picker's categories, the current selection and what the editor receives. */
public class StickerData {
    /**
     * The list handed to the editor when Done is pressed; each Done replaces it with a fresh copy
     * of the selection.
     */
    public static ArrayList<Sticker> stickers = new ArrayList<>();
    /**
     * The picker's running selection, capped at nine entries by the item click listener; the same
     * sticker may appear more than once.
     */
    public static ArrayList<Sticker> selectedStickers = new ArrayList<>();
    /**
     * The stickers the grid is showing now; a tapped grid position is looked up here, so it must
     * match the adapter's order.
     */
    public static ArrayList<Sticker> currentStickers = new ArrayList<>();
    /**
     * Null until initStickers runs; passing one of them to selectCategory before then fails in the
     * ArrayList copy constructor.
     */
    public static List<Sticker> categoryOne, categoryTwo, categoryThree, categoryFour, categoryFive, categorySix;

    public static class Sticker {
        public final int resId;

        public Sticker(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }

    public static void initStickers() {
        categoryOne = category(R.drawable.nav_sticker1_1, R.drawable.nav_sticker1_2, R.drawable.nav_sticker1_3);
        categoryTwo = category(R.drawable.nav_sticker2_1, R.drawable.nav_sticker2_2, R.drawable.nav_sticker2_3);
        categoryThree = category(R.drawable.nav_sticker3_1, R.drawable.nav_sticker3_2, R.drawable.nav_sticker3_3);
        categoryFour = category(R.drawable.nav_sticker4_1, R.drawable.nav_sticker4_2, R.drawable.nav_sticker4_3);
        categoryFive = category(R.drawable.nav_sticker5_1, R.drawable.nav_sticker5_2, R.drawable.nav_sticker5_3);
        categorySix = category(R.drawable.nav_sticker6_1, R.drawable.nav_sticker6_2, R.drawable.nav_sticker6_3);
    }

    /**
     * Wraps each resource id in a Sticker, keeping the order the ids were given in.
     */
    private static List<Sticker> category(int... resIds) {
        List<Sticker> list = new ArrayList<>();
        for (int resId : resIds) {
            list.add(new Sticker(resId));
        }
        return list;
    }

    public static void selectCategory(List<Sticker> category) {
        // A copy, so later changes to the current list never alter the category list it came from.
        currentStickers = new ArrayList<>(category);
    }
}
