/*
 * Describes a target that takes a drawable and bounds and reports its height and visibility.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHost {
  void setDrawable(Drawable drawable);

  float getHeight();

  void setBounds(int left, int top, int right, int bottom);

  boolean isVisible();
}
