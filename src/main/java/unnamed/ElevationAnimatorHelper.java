/*
 * Gives a view a StateListAnimator that animates its elevation property according to its state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

import com.google.android.material.R;

public class ElevationAnimatorHelper {

  public static final int[] STATE_LIST_ANIMATOR_ATTRS = { android.R.attr.stateListAnimator };

  public static void applyElevationAnimator(View appBarLayout, float targetElevation) {
    final int duration = appBarLayout.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
    StateListAnimator sla = new StateListAnimator();
    // States are matched in the order they are added. Enabled, liftable and not lifted (the
    // negative attribute means that state must be absent) drops elevation to 0 over the resource
    // duration. Any other enabled state rises to targetElevation.
    int[] stateRefresh = new int[] {
      android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted};
    Animator idle = ObjectAnimator.ofFloat(appBarLayout, "elevation", 0f)
      .setDuration(duration);
    sla.addState(stateRefresh, idle);

    Animator enabled = ObjectAnimator.ofFloat(appBarLayout, "elevation", targetElevation)
      .setDuration(duration);
    sla.addState(new int[] {android.R.attr.state_enabled}, enabled);

    Animator idleEnabled = ObjectAnimator.ofFloat(appBarLayout, "elevation", 0f)
      .setDuration(0);
    // The empty state set matches every state, so it must stay last. It is the fallback that snaps
    // elevation to 0 with no animation.
    sla.addState(new int[] {}, idleEnabled);

    appBarLayout.setStateListAnimator(sla);
  }
}
