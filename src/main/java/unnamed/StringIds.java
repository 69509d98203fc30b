/*
 * Holds string resource identifiers as int constants in ascending value order. Most are inline
 * compile-time constants that javac copies into the classes that use them. The three error entries
 * are blank finals assigned in the static block, so they are read from this class at run time and
 * cannot be switch case labels.
 */
package unnamed;

/**
* A class that contains identifiers for a selection of string resources as found in R.string
*/
public final class StringIds {
    /**
     * Values start at 2131689472 and skip 2131689473 before B; these four single-letter fields are
     * ordinary inline constants.
     */
    public static final int A = 2131689472;
    public static final int B = 2131689474;
    public static final int G = 2131689475;
    public static final int R = 2131689476;
    /**
     * Assigned 2131689477 in the static block, the value right after R and right before
     * abc_action_bar_home_description.
     */
    public static final int aahex_error;
    public static final int abc_action_bar_home_description = 2131689478;
    public static final int abc_action_bar_up_description = 2131689479;
    public static final int abc_action_menu_overflow_description = 2131689480;
    public static final int abc_action_mode_done = 2131689481;
    public static final int abc_activity_chooser_view_see_all = 2131689482;
    public static final int abc_activitychooserview_choose_application = 2131689483;
    public static final int abc_capital_off = 2131689484;
    /**
     * After abc_capital_on at 2131689485 the next value is 2131689496, so the ten values between
     * them have no field here.
     */
    public static final int abc_capital_on = 2131689485;
    public static final int abc_search_hint = 2131689496;
    public static final int abc_searchview_description_clear = 2131689497;
    public static final int abc_searchview_description_query = 2131689498;
    public static final int abc_searchview_description_search = 2131689499;
    public static final int abc_searchview_description_submit = 2131689500;
    public static final int abc_searchview_description_voice = 2131689501;
    public static final int abc_shareactionprovider_share_with = 2131689502;
    public static final int abc_shareactionprovider_share_with_application = 2131689503;
    public static final int abc_toolbar_collapse_description = 2131689504;
    public static final int amber_name = 2131689505;
    public static final int app_name = 2131689506;
    public static final int blueGrey_name = 2131689509;
    public static final int blue_name = 2131689510;
    public static final int brown_name = 2131689512;
    public static final int cyan_name = 2131689516;
    public static final int darkGrey_name = 2131689517;
    public static final int deepOrange_name = 2131689518;
    public static final int deepPurple_name = 2131689519;
    public static final int green_name = 2131689522;
    public static final int grey_name = 2131689523;
    public static final int hashtag = 2131689524;
    public static final int hex = 2131689525;
    /**
     * Assigned 2131689526 in the static block, between hex at 2131689525 and indigo_name at
     * 2131689528.
     */
    public static final int hex_error;
    public static final int indigo_name = 2131689528;
    public static final int lightBlue_name = 2131689530;
    public static final int lightGreen_name = 2131689531;
    public static final int lime_name = 2131689532;
    public static final int orange_name = 2131689535;
    public static final int palette = 2131689536;
    public static final int pink_name = 2131689542;
    public static final int purple_name = 2131689543;
    public static final int red_name = 2131689544;
    public static final int rgb = 2131689545;
    /**
     * Assigned 2131689546 in the static block, filling the single value between rgb and
     * search_menu_title.
     */
    public static final int rgb_error;
    public static final int search_menu_title = 2131689547;
    public static final int status_bar_notification_info_overflow = 2131689548;
    public static final int teal_name = 2131689549;
    public static final int yellow_name = 2131689550;

    static {
        // Each blank final must be assigned exactly once here before the class finishes
        // initialising, and the order among them does not matter. Dropping any of these lines is a
        // compile error.
        aahex_error = 2131689477;
        hex_error = 2131689526;
        rgb_error = 2131689546;
    }
}
