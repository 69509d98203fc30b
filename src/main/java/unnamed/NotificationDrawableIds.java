/*
 * Holds the notification drawable identifiers plus abc_vector_test as constants. Their values
 * equal the fields of the same name in DrawableIds, but they are kept as separate copies.
 */
package unnamed;

/**
* A class that contains identifiers for a selection of drawable resources as found in R.drawable related to notification styles
*/
public final class NotificationDrawableIds {
    /**
     * Blank final set to 2131230812 in the static block below. Unlike the inline fields, it is not
     * a compile-time constant and is read from this class at run time.
     */
    public static final int abc_vector_test;
    public static final int notification_action_background = 2131230912;
    public static final int notification_bg = 2131230913;
    public static final int notification_bg_low = 2131230914;
    public static final int notification_bg_low_normal = 2131230915;
    public static final int notification_bg_low_pressed = 2131230916;
    public static final int notification_bg_normal = 2131230917;
    public static final int notification_bg_normal_pressed = 2131230918;
    public static final int notification_icon_background = 2131230919;
    public static final int notification_template_icon_bg = 2131230920;
    public static final int notification_template_icon_low_bg = 2131230921;
    public static final int notification_tile_bg = 2131230922;
    public static final int notify_panel_notification_icon_bg = 2131230923;
    
    static {
        abc_vector_test = 2131230812;
    }
}
