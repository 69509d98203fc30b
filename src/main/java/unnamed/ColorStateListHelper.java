package unnamed;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

/**
* A set of helper functions to create Color State Lists for use in keeping track of different button, container, etc. states
*/
public class ColorStateListHelper {
    
    /**
     * This is evaluated once when the class loads.
     */
    public static final boolean LOLLIPOP_OR_LATER = Build.VERSION.SDK_INT >= 21;
    public static final int[] STATE_PRESSED = new int[] {android.R.attr.state_pressed};
    public static final int[] STATE_HOVERED_FOCUSED = new int[] {android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] STATE_FOCUSED = new int[] {android.R.attr.state_focused};
    public static final int[] STATE_HOVERED = new int[] {android.R.attr.state_hovered};
    public static final int[] STATE_SELECTED_PRESSED = new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] STATE_SELECTED_HOVERED_FOCUSED = new int[] {android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
    public static final int[] STATE_SELECTED_FOCUSED = new int[] {android.R.attr.state_selected, android.R.attr.state_focused};
    public static final int[] STATE_SELECTED_HOVERED = new int[] {android.R.attr.state_selected, android.R.attr.state_hovered};
    public static final int[] STATE_SELECTED = new int[] {android.R.attr.state_selected};
    
    /**
    * Creates a ColorStateList that takes a color for each view state from the provided one<br>
    *<br>
    * On API 21 and later the result consists of:<br>
    *<br>
    * - Selected mode: the selected and pressed color<br>
    * - Default: the pressed color<br>
    *<br>
    * Before API 21 the result consists of:<br>
    *<br>
    * - Selected and pressed<br>
    * - Selected, hovered, and focused<br>
    * - Selected and focused<br>
    * - Selected and hovered<br>
    * - Selected mode: transparent<br>
    * - Pressed mode<br>
    * - Hovered and focused<br>
    * - Focused mode<br>
    * - Hovered mode<br>
    * - Default: transparent
    * 
    * @param colorList the ColorStateList to use for each view state used by the result
    * @return a ColorStateList with pressed, hovered, focused, selected, etc state choices
    */
    public static ColorStateList createColorStateList(ColorStateList colorList) {
        if (LOLLIPOP_OR_LATER) {
            // Only two entries: selected, then a catch-all.
            int[][] states = new int[2][];
            int[] colors = new int[2];
            states[0] = STATE_SELECTED;
            colors[0] = getStateColor(colorList, STATE_SELECTED_PRESSED);
            // NOTHING matches every state, so it must stay last. Entries after it would never be
            // reached.
            states[1] = StateSet.NOTHING;
            colors[1] = getStateColor(colorList, STATE_PRESSED);
            return new ColorStateList(states, colors);
        } else {
            // ColorStateList uses the first entry whose state set matches. So the combined
            // selected states must stay ahead of STATE_SELECTED, and each combined state ahead of
            // its single states.
            int[][] states = new int[10][];
            int[] colors = new int[10];
            states[0] = STATE_SELECTED_PRESSED;
            colors[0] = getStateColor(colorList, states[0]);
            states[1] = STATE_SELECTED_HOVERED_FOCUSED;
            colors[1] = getStateColor(colorList, states[1]);
            states[2] = STATE_SELECTED_FOCUSED;
            colors[2] = getStateColor(colorList, states[2]);
            states[3] = STATE_SELECTED_HOVERED;
            colors[3] = getStateColor(colorList, states[3]);
            states[4] = STATE_SELECTED;
            // 0 is fully transparent, so selected with no pressed, hover or focus gets no tint.
            colors[4] = 0;
            states[5] = STATE_PRESSED;
            colors[5] = getStateColor(colorList, states[5]);
            states[6] = STATE_HOVERED_FOCUSED;
            colors[6] = getStateColor(colorList, states[6]);
            states[7] = STATE_FOCUSED;
            colors[7] = getStateColor(colorList, states[7]);
            states[8] = STATE_HOVERED;
            colors[8] = getStateColor(colorList, states[8]);
            states[9] = StateSet.NOTHING;
            colors[9] = 0;
            return new ColorStateList(states, colors);
        }
    }
    
    /**
    * Returns the color for a given state from the provided ColorStateList
    * 
    * @param colorList the ColorStateList to get the requested state color from, may be null
    * @param state the view state for which we are trying to get the state color
    * @return the state color, 0 if the list is null; on API 21 and later with its alpha doubled
    */
    public static int getStateColor(ColorStateList colorList, int[] state) {
        // Falls back to the list's default color when no entry matches. A null list gives 0
        // (transparent).
        final int rgb = colorList != null ? colorList.getColorForState(state, colorList.getDefaultColor()) : 0;
        // This checks the same condition as LOLLIPOP_OR_LATER. On API 21 and later, both branches
        // of createColorStateList get alpha doubled through this call.
        return Build.VERSION.SDK_INT >= 21 ? adjustAlpha(rgb) : rgb;
    }
    
    /**
    * Doubles the alpha of the given color, capped at 255
    */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int adjustAlpha(int rgb) {
        // Example: alpha 64 becomes 128. Alpha 144 would become 288, so it is capped at 255.
        return ColorUtils.setAlphaComponent(rgb, Math.min(Color.alpha(rgb) * 2, 255));
    }
}
